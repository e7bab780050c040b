/*
 * WebView with a fixed setup and file-upload handling for page file inputs. Every constructor runs
 * configureSettings. A WebChromeClient calls onShowFileChooser, which keeps the page's callback
 * and launches a system content picker. The host Activity must then pass its result to
 * onFileChooserResult, which answers the callback once and clears it. destroy clears history and
 * the in-memory cache before the WebView is torn down.
 */
package com.pelnetro.support.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.util.FileUriUtils;

import java.io.File;

/**
 * 网页
 */
public class AppWebView extends WebView {

    /**
     * The pending page callback from onShowFileChooser. It is non-null only while a pick is in
     * progress and is reset to null each time it is answered.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public AppWebView(Context context) {
        super(context);
        configureSettings();
    }

    /**
     * 移除webView 的js接口
     */
    private void removeJavascriptInterfaces() {
        // Each name is removed whether or not it was registered.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }


    public void configureSettings() {
        removeJavascriptInterfaces();
        // JavaScript and DOM storage are turned on, and mixed content uses compatibility mode,
        // where some insecure resources on secure pages are allowed.
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);//缓存
        /* 混合加载开启其他加载*/
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * 选择文件回调
     * @param resultCode 结果码，为{@link Activity#RESULT_OK}时进行回调处理
     * @param intent 数据内容，包含图库的图片uri
     */
    public void onFileChooserResult(int resultCode, Intent intent) {
        // With no pick pending there is no callback to answer, so the result is ignored.
        if (filePathCallback == null) {
            return;
        }

        Uri uri = null;

        if (intent != null && Activity.RESULT_OK == resultCode) {
            uri = intent.getData();
        }

        // A cancelled pick, a missing intent or missing data all answer the page with null. This
        // lets the page's file input take another pick.
        if (uri == null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
            return;
        }

        // The picked URI is passed to FileUriUtils.getRealPathFromUri. A null or empty path is
        // handled like a cancelled pick.
        String realPathFromURI = FileUriUtils.getRealPathFromUri(getContext(), uri);

        if (realPathFromURI == null || realPathFromURI.length() == 0) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
            return;
        }

        // The page receives a file: URI built from the resolved path rather than the picker's
        // original URI.
        Uri fileUri = Uri.fromFile(new File(realPathFromURI));
        filePathCallback.onReceiveValue(new Uri[]{fileUri});
        filePathCallback = null;
    }

    /**
     * h5选择文件回调
     * @param activity 页面
     * @param filePathCallback callback
     * @param files 文件选择参数
     * @param code requestCode
     * @return true
     */
    public boolean onShowFileChooser(Activity activity, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams files, int code) {
        // An earlier pick that was never answered is answered with null before it is replaced, so
        // the page is not left waiting.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }

        this.filePathCallback = filePathCallback;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (null == files || files.getAcceptTypes() == null || files.getAcceptTypes().length <= 0) {
            intent.setType("*/*");
        } else {
            intent.setType(files.getAcceptTypes()[0]);
        }

        Intent chooser = Intent.createChooser(intent, "");
        // The result arrives in the activity's onActivityResult under this request code, which
        // must forward it to onFileChooserResult. Returning true tells the WebChromeClient that
        // the callback will be answered.
        activity.startActivityForResult(chooser, code);
        return true;
    }

    @Override
    public void destroy() {
        clearHistory();
        // false clears only the in-memory cache and keeps cached files on disk.
        clearCache(false);
        super.destroy();
    }

    /**
     * 添加userAgent
     * @param userAgent userAgent
     */
    public void setUserAgentString(String userAgent) {
        WebSettings settings = getSettings();
        // The given string is put in front of the current user agent with no separator. For
        // example, "Foo " yields "Foo " followed by the existing value. Repeated calls keep
        // prefixing.
        settings.setUserAgentString(userAgent + settings.getUserAgentString());
    }

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSettings();
    }

    public AppWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSettings();
    }
}
