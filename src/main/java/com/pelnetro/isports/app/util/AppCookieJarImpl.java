package com.pelnetro.isports.app.util;

import android.content.Context;

import com.pelnetro.support.network.cookie.AppCookieJar;

import project.sports.app.user.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class AppCookieJarImpl extends AppCookieJar {
    /**
     * 登录态 Cookie
     */
    private static final String COOKIE_HQ = "HQ";

    public AppCookieJarImpl(Context context) {
        super(context);
    }

    /**
     * Every saved cookie, whatever its name, is passed to the login manager as a token update;
     * the login manager acts only on HQ.
     */
    @Override
    public void onCookieSaved(String name, String value) {
        LoginManager.getInstance().onTokenUpdated(name, value);
    }

    /**
     * 退出登录后不再带上旧的 HQ，直到下次登录写入新的
     */
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = super.loadForRequest(url);
        if (LoginManager.getInstance().isLoggedIn()) {
            return cookies;
        }
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (!COOKIE_HQ.equals(cookie.name())) {
                result.add(cookie);
            }
        }
        return result;
    }
}
