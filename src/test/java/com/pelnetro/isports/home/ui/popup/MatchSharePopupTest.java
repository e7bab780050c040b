/*
 * Checks MatchSharePopup on each of its five channels. For every channel a new popup is shown with
 * the same ShareParams; the tap must close it and start a chooser titled with the channel's name.
 * The chooser's inner intent carries text that starts with the share title and contains the share
 * URL. Every share is also reported to the server, so the logged-in mobile must end with exactly
 * five shares recorded.
 */
package com.pelnetro.isports.home.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelnetro.isports.R;
import com.pelnetro.isports.home.ui.MatchAddActivity;
import com.pelnetro.isports.third.social.ShareParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.ServerUrls;
import app.share.ShareHelper;
import project.sports.app.user.login.LoginManager;
import standin.server.StandInServer;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MatchSharePopupTest {

    @Test
    public void fiveChannelsShareAndReport() {
        StandInServer server = StandIn.server();
        LoginManager.getInstance().logout();
        // A new mobile per run keeps shares recorded in earlier runs out of the exact count
        // checked at the end.
        String mobile = "1354444" + String.format("%04d", (int) (System.nanoTime() % 10000));
        StandIn.login(mobile);
        ShareHelper.initPlatforms(RuntimeEnvironment.getApplication());
        MatchAddActivity activity = Robolectric.buildActivity(MatchAddActivity.class).setup().get();
        ShareParams params = new ShareParams();
        params.title = "红队 1:0 蓝队";
        params.text = activity.getString(R.string.match_share_desc);
        params.url = ServerUrls.videoDetailUrl("7", "clip_e1");
        params.miniProgram = true;
        params.miniProgramPath = ServerUrls.videoSharePath("7", "clip_e1", params.title, "");
        // channels and names are parallel arrays: index i pairs a view id with the chooser title
        // expected for that channel, for example tv_share_qq with QQ.
        int[] channels = {R.id.tv_share_wechat, R.id.tv_share_wechat_circle, R.id.tv_share_qq, R.id.tv_share_qq_zone,
                R.id.tv_share_weibo};
        String[] names = {"微信", "微信朋友圈", "QQ", "QQ空间", "新浪微博"};
        for (int i = 0; i < channels.length; i++) {
            // A new popup is built for each channel because every click dismisses the one being
            // shown.
            MatchSharePopup popup = new MatchSharePopup(activity);
            popup.setShareData(params, "视频详情");
            popup.show(activity.findViewById(android.R.id.content));
            popup.getContentView().findViewById(channels[i]).performClick();
            assertTrue(!popup.isShowing());
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(names[i], chooser.getStringExtra(Intent.EXTRA_TITLE));
            String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.startsWith("红队 1:0 蓝队") && text.contains(params.url));
        }
        // The share reports can reach the server after the loop ends, so the count is polled until
        // it reaches five instead of being asserted once.
        StandIn.waitFor(() -> server.sharesOf(mobile) == 5);
    }
}
