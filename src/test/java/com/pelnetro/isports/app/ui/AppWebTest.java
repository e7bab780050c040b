/*
 * Checks WebActivity around its AppWebView. The first test covers loading key_url with key_title
 * and the app's user agent, keeping in-page links in the view while sending other schemes to the
 * system, walking history on back before finishing, and destroying the view with the screen.
 * Further tests cover posting key_data instead of loading, the optional close icon, finishing
 * without a URL, sharing from the title bar's right view, and returning a picked file to the
 * page's file chooser. Page URLs are built on the base URL that StandIn.server() returns.
 */
package com.pelnetro.isports.app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.hjq.bar.TitleBar;
import com.pelnetro.isports.R;
import com.pelnetro.isports.third.social.ShareParams;
import com.pelnetro.support.widget.AppWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.share.ShareHelper;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AppWebTest {
    private String base;

    @Before
    public void setUp() {
        base = StandIn.server().getBaseUrl();
    }

    /**
     * setClass points the caller's intent at WebActivity, so tests only supply extras; setup takes
     * the screen through resume.
     */
    private ActivityController<WebActivity> open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), WebActivity.class)).setup();
    }

    @Test
    public void loadsUrlWithTitleWalksHistoryAndDestroys() {
        ActivityController<WebActivity> controller = open(new Intent().putExtra("key_url", base + "/a")
                .putExtra("key_title", "帮助"));
        WebActivity web = controller.get();
        AppWebView view = web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf((WebView) view);
        assertEquals(base + "/a", shadow.getLastLoadedUrl());
        assertEquals("帮助", ((TitleBar) web.findViewById(R.id.title_bar)).getTitleView().getText().toString());
        // The user agent is expected to begin with the app's own prefix "mh_android;".
        assertTrue(view.getSettings().getUserAgentString().startsWith("mh_android;"));
        // Without key_close, the close icon stays hidden.
        assertEquals(View.GONE, web.findViewById(R.id.iv_title_close).getVisibility());

        // a link loads in the same view; weixin:// goes to the system
        shadow.pushEntryToHistory(base + "/a");
        // Returning true means the WebViewClient handled the link itself, by loading it in this
        // same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, base + "/b"));
        assertEquals(base + "/b", shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(base + "/b");
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, "weixin://dl/business");
        // A non-web scheme starts an activity whose data is the original URL.
        assertEquals("weixin://dl/business", shadowOf(web).getNextStartedActivity().getDataString());

        web.onBackPressed();
        // The first back press steps the web history back to /a instead of leaving the screen.
        assertEquals(base + "/a", view.getUrl());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        // At the first history entry there is no page left to go back to, so the second back press
        // finishes the screen.
        assertTrue(web.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the activity is expected to destroy its web view too.
        assertTrue(shadow.wasDestroyCalled());
    }

    @Test
    public void postsDataClosesAndNeedsUrl() {
        WebActivity web = open(new Intent().putExtra("key_url", base + "/form")
                .putExtra("key_data", "a=1".getBytes()).putExtra("key_close", true)).get();
        AppWebView view = web.findViewById(R.id.web_view);
        // With key_data the page is expected not to be opened through loadUrl, so no loaded URL is
        // recorded.
        assertNull(shadowOf((WebView) view).getLastLoadedUrl());
        View close = web.findViewById(R.id.iv_title_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(web.isFinishing());

        // An intent without key_url finishes the screen.
        assertTrue(open(new Intent()).get().isFinishing());
    }

    @Test
    public void sharesAndPicksFiles() {
        // Share platforms are registered before the screen opens so the share board has items to
        // offer.
        ShareHelper.initPlatforms(RuntimeEnvironment.getApplication());
        ShareParams params = new ShareParams();
        params.title = "标题";
        params.url = base + "/a";
        WebActivity web = open(new Intent().putExtra("key_url", base + "/a").putExtra("key_share_params", params)).get();
        ((TitleBar) web.findViewById(R.id.title_bar)).getRightView().performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(board).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(web).getNextStartedActivity();
        // Item 0 leads to a system chooser, and the send intent wrapped inside it carries the page
        // URL in its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(base + "/a"));
        // A success toast follows the share.
        assertEquals(web.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());

        AppWebView view = web.findViewById(R.id.web_view);
        // A holder array lets the callback lambda store the URIs it receives.
        Uri[][] picked = new Uri[1][];
        // Returning true from onShowFileChooser means the screen keeps the callback and will
        // answer it later; null chooser params are accepted.
        assertTrue(shadowOf((WebView) view).getWebChromeClient().onShowFileChooser(view, uris -> picked[0] = uris, null));
        // The picker is started for a result with request code 261, the code the result must come
        // back with.
        assertEquals(261, shadowOf(web).getNextStartedActivityForResult().requestCode);
        web.onActivityResult(261, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.png")));
        // The single picked URI reaches the page's callback as a one-element array.
        assertArrayEquals(new Uri[]{Uri.parse("file:///sdcard/a.png")}, picked[0]);
    }
}
