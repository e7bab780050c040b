/*
 * Opens WebActivity for fixed pages: user agreement, privacy policy, live protocol, user guide and
 * friend recommendation. Each method fills a Bundle with a localized title under key_title and a
 * URL from ServerUrls under key_url. The guide and recommendation methods also attach a
 * ShareParams with title, text, the same URL and an image resource under key_share_params.
 */
package app.config2;

import android.content.Context;
import android.os.Bundle;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.ui.WebActivity;
import com.pelnetro.isports.third.social.ShareParams;

import app.base.AppConfig;
import app.util.ActivityUtils;
import app.util.ScreenUtils;

public class ShareNavigator {

    public static void openUserProtocol(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("key_title",
                ScreenUtils.getAppResources().getString(R.string.mine_user_protocol));
        bundle.putString("key_url", ServerUrls.userAgreementUrl);
        // The bundle keys are repeated as literals in every method, so renaming one means changing
        // all five.
        ActivityUtils.startActivity(context, WebActivity.class, bundle);
    }

    public static void openPrivacyPolicy(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("key_title",
                ScreenUtils.getAppResources().getString(R.string.mine_privacy_policy));
        bundle.putString("key_url", ServerUrls.cookieAgreementUrl);
        // The privacy-policy entry opens the cookie agreement URL.
        ActivityUtils.startActivity(context, WebActivity.class, bundle);
    }

    public static void openLiveProtocol(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("key_title",
                ScreenUtils.getAppResources().getString(R.string.mine_live_protocol));
        bundle.putString("key_url", ServerUrls.transcribeAgreementUrl);
        ActivityUtils.startActivity(context, WebActivity.class, bundle);
    }

    public static void openUserGuide(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("key_title",
                ScreenUtils.getAppResources().getString(R.string.mine_user_guide));
        bundle.putString("key_url", ServerUrls.helpGuideUrl);
        ShareParams params = new ShareParams();
        params.title = ScreenUtils.getAppResources().getString(R.string.mine_user_guide_share_title);
        params.text = ScreenUtils.getAppResources().getString(R.string.mine_user_guide_share_desc);
        params.url = ServerUrls.helpGuideUrl;
        // Share image given as a drawable resource ID, not a URL.
        params.imageRes = R.mipmap.user_guide_share_image;
        bundle.putParcelable("key_share_params", params);
        ActivityUtils.startActivity(context, WebActivity.class, bundle);
    }

    /**
     * 推荐给朋友
     */
    public static void openShareFriends(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("key_title",
                ScreenUtils.getAppResources().getString(R.string.mine_share_friends));
        bundle.putString("key_url", ServerUrls.downloadIndexUrl);
        ShareParams params = new ShareParams();
        params.title = ScreenUtils.getAppResources().getString(R.string.mine_recommend_share_title);
        params.text = ScreenUtils.getAppResources().getString(R.string.mine_recommend_share_desc);
        params.url = ServerUrls.downloadIndexUrl;
        // The recommendation share uses the launcher icon as its image.
        params.imageRes = AppConfig.getInstance().getLauncherIcon();
        bundle.putParcelable("key_share_params", params);
        ActivityUtils.startActivity(context, WebActivity.class, bundle);
    }
}
