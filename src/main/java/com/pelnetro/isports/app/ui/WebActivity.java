/*
 * Loads a URL from the launching intent into the layout's web view, closing at once if the URL is
 * empty. It uses POST when a non-empty byte body is supplied and GET otherwise. The intent also
 * sets the title, an optional share icon that opens the share board, and an optional close button.
 * UrlClient keeps ordinary links inside the view and hands weixin and market links to the system.
 * ChromeClient routes file chooser requests to the web view, and their results come back through
 * onActivityResult with request code 261.
 */
package com.pelnetro.isports.app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingActivity;
import com.pelnetro.isports.databinding.AppWebLayoutBinding;
import com.pelnetro.isports.third.social.ShareParams;

import app.base.ShareResultListener;
import app.share.ShareHelper;
import com.hjq.bar.OnTitleBarListener;
import app.config2.ServerUrls;
import app.util.ActivityUtils;

public class WebActivity extends BindingActivity<AppWebLayoutBinding> {

    /**
     * The URL first loaded. onBackPressed compares the current page against it to stop web-history
     * navigation at the start page.
     */
    private String url;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 261 must match the request code passed to onShowFileChooser in ChromeClient.
        if (requestCode == 261) {
            binding.webView.onFileChooserResult(resultCode, data);
        }
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra("key_title");    // 原始标题
        String url = intent.getStringExtra("key_url");
        byte[] postData = intent.getByteArrayExtra("key_data");
        ShareParams shareParams = intent.getParcelableExtra("key_share_params");
        boolean showCloseIcon = intent.getBooleanExtra("key_close", false);

        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        this.url = url;

        // 标题栏展示
        applyTitle(title, url);

        // 右上角，分享icon处理
        if (null != shareParams) {
            binding.titleBar.setRightIcon(R.mipmap.app_title_bar_share_ic);
            // The left click is routed through onBackPressed, so the title bar back arrow walks
            // web history like the system back key.
            binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onRightClick(View view) {
                    share(shareParams);
                }

                @Override
                public void onLeftClick(View view) {
                    onBackPressed();
                }

                @Override
                public void onTitleClick(View view) {

                }
            });
        }

        // 关闭按钮
        if (showCloseIcon) {
            binding.ivTitleClose.setVisibility(View.VISIBLE);
            binding.ivTitleClose.setOnClickListener(v -> onCloseClick(v));
        } else {
            binding.ivTitleClose.setVisibility(View.GONE);
        }

        binding.webView.setUserAgentString("mh_android;");
        binding.webView.setWebViewClient(new UrlClient());
        binding.webView.setWebChromeClient(new ChromeClient());

        if (null != postData && postData.length > 0) {
            binding.webView.postUrl(url, postData);
        } else {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void initData() {

    }

    private void share(ShareParams shareParams) {
        ShareHelper.openShareBoard(this, shareParams, new ShareResultListener() {
        });
    }

    /**
     * 关闭当前界面
     * @param v Views
     */
    private void onCloseClick(View v) {
        ActivityUtils.finishActivity(getActivity());
    }

    /**
     * 应用标题
     *
     * @param originTitle 原始标题
     * @param url 页面地址，帮助页使用深色标题栏背景
     */
    private void applyTitle(String originTitle, String url) {
        if (!TextUtils.isEmpty(originTitle)) {
            binding.titleBar.setTitle(originTitle);
        }

        // This is a prefix match, so any page under the help guide base URL, including its sub
        // paths and query strings, gets the dark title bar background.
        if (!TextUtils.isEmpty(url) && url.startsWith(ServerUrls.helpGuideUrl)) {
            binding.titleBar.setBackgroundResource(R.mipmap.title_bar_drak_bg);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back in web history only while the current page differs from the initial URL. For
        // example, after following one link, back returns to the start page, and the next back
        // leaves the activity.
        if (binding.webView.canGoBack() && !TextUtils.equals(binding.webView.getUrl(), url)) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.webView.destroy();
    }

    public class ChromeClient extends WebChromeClient {

        private ChromeClient() {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return binding.webView.onShowFileChooser(getActivity(), filePathCallback, fileChooserParams, 261);
        }
    }

    public static class UrlClient extends WebViewClient {

        private UrlClient() {
        }

        private boolean handleSpecialScheme(Context ctx, String url) {
            // Only these two schemes leave the web view; ActivityUtils parses the URL into an
            // intent and starts it.
            if (url.startsWith("weixin://") || url.startsWith("market://")) {
                ActivityUtils.startIntent(ctx, ActivityUtils.parseIntent(url));
                return true;
            }

            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false for a null URL leaves the load to the WebView's default handling.
            if (null == url) {
                return false;
            }

            if (handleSpecialScheme(view.getContext(), url)) {
                return true;
            }

            // Every other URL is loaded into this same view and reported as handled, so links
            // never open an external browser.
            view.loadUrl(url);
            return true;
        }
    }
}
