/*
 * Keeps OkHttp cookies in a thread-safe in-memory map keyed by domain, path and name, and mirrors
 * the persistent ones into a private SharedPreferences file so they survive a restart. The
 * constructor loads every stored string entry through decode. saveFromResponse updates the map and
 * the file together, then calls onCookieSaved for each cookie. loadForRequest returns the
 * unexpired cookies that match the URL and purges expired ones from both stores, and clear wipes
 * both.
 */
package com.pelnetro.support.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 持久化的 CookieJar：Cookie 按 域名|路径|名称 存在 SharedPreferences（app_cookies）中，
 * 进程重启后仍在；过期的 Cookie 不再发送。每保存一个 Cookie 调用 onCookieSaved。
 */
public abstract class AppCookieJar implements CookieJar {

    private static final String PREFS_NAME = "app_cookies";

    private final SharedPreferences prefs;
    /**
     * Holds session and persistent cookies alike, but only persistent ones are written to prefs,
     * so session cookies vanish when the process dies. ConcurrentHashMap lets load and save run on
     * different threads.
     */
    private final Map<String, Cookie> cookies = new ConcurrentHashMap<>();

    public AppCookieJar(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Entries that are not strings or that fail to decode are skipped, and they stay in the
        // file untouched.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Object value = entry.getValue();
            if (!(value instanceof String)) {
                continue;
            }
            Cookie cookie = decode((String) value);
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    /**
     * 保存了一个 Cookie
     */
    public abstract void onCookieSaved(String name, String value);

    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> list) {
        // One editor serves the whole batch, so every change from this response is committed by a
        // single apply.
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            String key = keyOf(cookie);
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                // 过期时间在过去的 Cookie 表示删除
                cookies.remove(key);
                editor.remove(key);
            } else {
                cookies.put(key, cookie);
                // When a session cookie replaces a stored persistent one under the same key, the
                // stored copy is removed so the old cookie does not come back after a restart.
                if (cookie.persistent()) {
                    editor.putString(key, encode(cookie));
                } else {
                    editor.remove(key);
                }
            }
        }
        editor.apply();
        // Runs only after the map and editor are updated, once per cookie in the list, including
        // cookies that were just deleted as expired.
        for (Cookie cookie : list) {
            onCookieSaved(cookie.name(), cookie.value());
        }
    }

    @NonNull
    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        // The editor is created lazily, so a request with no expired cookies writes nothing to
        // prefs.
        SharedPreferences.Editor editor = null;
        Iterator<Map.Entry<String, Cookie>> iterator = cookies.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Cookie> entry = iterator.next();
            Cookie cookie = entry.getValue();
            // Expired cookies are dropped here even when they do not match this URL.
            if (cookie.expiresAt() < now) {
                iterator.remove();
                if (editor == null) {
                    editor = prefs.edit();
                }
                editor.remove(entry.getKey());
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (editor != null) {
            editor.apply();
        }
        return result;
    }

    /**
     * 清除全部 Cookie
     */
    public void clear() {
        cookies.clear();
        prefs.edit().clear().apply();
    }

    /**
     * Example: domain "a.com", path "/" and name "sid" give "a.com|/|sid"; a later cookie with the
     * same three parts overwrites the earlier one in both stores.
     */
    private static String keyOf(Cookie cookie) {
        return cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
    }

    /**
     * 存成 域名 + 换行 + Set-Cookie 头的形式（非 hostOnly 的 Cookie 头里带 domain）
     */
    private static String encode(Cookie cookie) {
        return cookie.domain() + "\n" + cookie;
    }

    /**
     * Rebuilds the cookie by parsing the stored Set-Cookie text against a synthetic https URL
     * whose host is the stored domain. Returns null when there is no newline, when the newline is
     * at index 0 (empty domain), or when the builder or parser rejects the text.
     */
    private static Cookie decode(String value) {
        int newline = value.indexOf('\n');
        if (newline < 1) {
            return null;
        }
        try {
            HttpUrl url = new HttpUrl.Builder().scheme("https").host(value.substring(0, newline)).build();
            return Cookie.parse(url, value.substring(newline + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
