/*
 * Wraps the Umeng share SDK for five platforms. initPlatforms sets credentials and file providers.
 * openShareBoard shows a board limited to those platforms, and shareToType shares directly by
 * integer id. Both end in shareTo, which builds a web page, or a mini-program card for WEIXIN with
 * miniProgram set, and attaches a ShareCallback. That callback turns each SHARE_MEDIA into a
 * SharePlatformId int for ShareResultListener. onActivityResult and releaseShare forward activity
 * results and cleanup to UMShareAPI.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.pelnetro.isports.third.social.ShareParams;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareHelper {

    private ShareHelper() {
    }

    /**
     * Ids 1 to 5 are used by shareToType and reported to ShareResultListener. The value 0 stands
     * for any platform outside these five.
     */
    public interface SharePlatformId {
        int WEIXIN = 1;
        int WEIXIN_CIRCLE = 2;
        int QQ = 3;
        int QZONE = 4;
        int SINA = 5;
    }

    /**
     * Public entry to platformToType, used by ShareCallback to report results.
     */
    public static int toPlatformType(SHARE_MEDIA share_media) {
        return platformToType(share_media);
    }

    /**
     * Maps the five supported platforms to 1 to 5, so SHARE_MEDIA.QQ gives 3. Any other value,
     * including null, falls through every branch and yields 0.
     */
    private static int platformToType(SHARE_MEDIA platform) {
        int platformType = 0;
        if (platform == SHARE_MEDIA.WEIXIN) {
            platformType = SharePlatformId.WEIXIN;
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            platformType = SharePlatformId.WEIXIN_CIRCLE;
        } else if (platform == SHARE_MEDIA.QQ) {
            platformType = SharePlatformId.QQ;
        } else if (platform == SHARE_MEDIA.QZONE) {
            platformType = SharePlatformId.QZONE;
        } else if (platform == SHARE_MEDIA.SINA) {
            platformType = SharePlatformId.SINA;
        }
        return platformType;
    }

    /**
     * The inverse of platformToType. An id outside 1 to 5 gives null, which makes shareTo do
     * nothing, so the listener is never called.
     */
    private static SHARE_MEDIA typeToPlatform(int type) {
        SHARE_MEDIA platform = null;
        if (type == SharePlatformId.WEIXIN) {
            platform = SHARE_MEDIA.WEIXIN;
        } else if (type == SharePlatformId.WEIXIN_CIRCLE) {
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (type == SharePlatformId.QQ) {
            platform = SHARE_MEDIA.QQ;
        } else if (type == SharePlatformId.QZONE) {
            platform = SHARE_MEDIA.QZONE;
        } else if (type == SharePlatformId.SINA) {
            platform = SHARE_MEDIA.SINA;
        }
        return platform;
    }

    /**
     * These credentials go to PlatformConfig in initPlatforms, except weixinMiniUserName, which is
     * set on every mini-program card.
     */
    private static final String weixinAppId = "YOUR_WEIXIN_APP_ID";
    private static final String weixinAppSecret = "YOUR_WEIXIN_APP_SECRET";
    private static final String weixinMiniUserName = "YOUR_WEIXIN_MINI_PROGRAM_ID";
    private static final String qqAppId = "YOUR_QQ_APP_ID";
    private static final String qqAppKey = "YOUR_QQ_APP_KEY";
    private static final String weiboAppId = "YOUR_WEIBO_APP_KEY";
    private static final String weiboAppSecret = "YOUR_WEIBO_APP_SECRET";
    private static final String weiboRedirectUrl = "http://sns.whalecloud.com";

    /**
     * Uses the same fields as buildWebPage for the constructor, thumb, title and description. It
     * adds miniPath as the path and the fixed mini-program user name.
     */
    public static UMMin buildMiniProgram(Context context, ShareParams shareParams) {
        UMMin miniProgram = new UMMin(shareParams.url);
        miniProgram.setThumb(buildThumb(context, shareParams));
        miniProgram.setTitle(shareParams.title);
        miniProgram.setDescription(shareParams.text);
        miniProgram.setPath(shareParams.miniProgramPath);
        miniProgram.setUserName(weixinMiniUserName);
        return miniProgram;
    }

    /**
     * The link is shareParams.url and the description is shareParams.text, with the thumb coming
     * from buildThumb.
     */
    public static UMWeb buildWebPage(Context context, ShareParams shareParams) {
        UMWeb webPage = new UMWeb(shareParams.url);
        webPage.setThumb(buildThumb(context, shareParams));
        webPage.setTitle(shareParams.title);
        webPage.setDescription(shareParams.text);
        return webPage;
    }

    /**
     * Uses imageUrl when it is non-empty, otherwise imageRes, even if that is 0 too.
     */
    private static UMImage buildThumb(Context context, ShareParams shareParams) {
        UMImage image;
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // resource id.
        if (!TextUtils.isEmpty(shareParams.imageUrl)) {
            image = new UMImage(context, shareParams.imageUrl);
        } else {
            image = new UMImage(context, shareParams.imageRes);
        }
        return image;
    }

    /**
     * The authority is the package name plus ".fileprovider": package com.example.app gives
     * com.example.app.fileprovider. All three platforms get the same authority, so it has to match
     * a FileProvider declared for the app.
     */
    public static void initPlatforms(Context context) {
        String fileProvider = context.getPackageName() + ".fileprovider";
        PlatformConfig.setWeixin(weixinAppId, weixinAppSecret);
        PlatformConfig.setWXFileProvider(fileProvider);
        PlatformConfig.setQQZone(qqAppId, qqAppKey);
        PlatformConfig.setQQFileProvider(fileProvider);
        PlatformConfig.setSinaWeibo(weiboAppId, weiboAppSecret, weiboRedirectUrl);
        PlatformConfig.setSinaFileProvider(fileProvider);
    }

    /**
     * Call this from the host activity's onActivityResult, so platforms that return through it can
     * deliver their share callbacks.
     */
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing if activity, params or platform is null. In that case no ShareResultListener
     * method is called at all.
     */
    private static void shareTo(Activity activity, ShareParams shareParams, SHARE_MEDIA platform,
                                ShareResultListener shareResultListener) {
        if (activity != null && shareParams != null && platform != null) {
            ShareAction share = new ShareAction(activity)
                    .setPlatform(platform);
            // Only WEIXIN with miniProgram set gets a mini-program. WEIXIN_CIRCLE and the others always get
            // the web page.
            if (platform == SHARE_MEDIA.WEIXIN && shareParams.miniProgram) {
                share.withMedia(buildMiniProgram(activity, shareParams));
            } else {
                share.withMedia(buildWebPage(activity, shareParams));
            }
            // A new ShareCallback wraps the listener for each share, and a null listener is
            // tolerated there.
            share.setCallback(new ShareCallback(shareResultListener)).share();
        }
    }

    public static void releaseShare(Context context) {
        UMShareAPI.get(context).release();
    }

    /**
     * Converts the id with typeToPlatform. For example, 2 becomes WEIXIN_CIRCLE and always gets a
     * web page, while 9 becomes null and nothing is shared.
     */
    public static void shareToType(Activity activity, ShareParams shareParams, int platformId,
                                   ShareResultListener shareResultListener) {
        shareTo(activity, shareParams, typeToPlatform(platformId), shareResultListener);
    }

    /**
     * Does nothing when activity or params is null. A tap on the board goes through the same
     * shareTo as direct sharing, so the board's WEIXIN item follows the mini-program rule too.
     */
    public static void openShareBoard(Activity activity, ShareParams shareParams,
                                      ShareResultListener shareResultListener) {
        if (activity != null && shareParams != null) {
            ShareBoardConfig config = new ShareBoardConfig();
            // Styling only: light background, empty title, round icons, grey text, a custom cancel
            // label and no page indicator.
            config.setShareboardBackgroundColor(Color.parseColor("#EAF2FA"));
            config.setTitleText("");
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
            config.setMenuItemTextColor(Color.parseColor("#666666"));
            config.setCancelButtonText("取消分享");
            config.setCancelButtonTextColor(Color.parseColor("#666666"));
            config.setIndicatorVisibility(false);
            ShareAction share = new ShareAction(activity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                            SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);
            // The display list limits the tapped share_media to the five platforms that
            // SharePlatformId maps.
            share.setShareboardclickCallback((snsPlatform, share_media) ->
                    shareTo(activity, shareParams, share_media, shareResultListener));
            share.open(config);
        }
    }

    /**
     * Adapts UMShareListener to ShareResultListener by converting each SHARE_MEDIA with
     * toPlatformType, so an unsupported platform arrives as 0. The Throwable in onError is
     * dropped.
     */
    public static class ShareCallback implements UMShareListener {
        private final ShareResultListener listener;

        public ShareCallback(ShareResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (listener != null) {
                listener.onStart(toPlatformType(share_media));
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (listener != null) {
                listener.onResult(toPlatformType(share_media));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (listener != null) {
                listener.onError(toPlatformType(share_media));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (listener != null) {
                listener.onCancel(toPlatformType(share_media));
            }
        }
    }

    /**
     * Each method receives a SharePlatformId value, or 0. onError carries no cause.
     */
    public interface ShareResultListener {
        void onStart(int platformId);

        void onResult(int platformId);

        void onError(int platformId);

        void onCancel(int platformId);
    }
}
