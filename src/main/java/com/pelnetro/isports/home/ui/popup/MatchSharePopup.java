/*
 * Side share sheet. Each platform button calls share with a platform id from ShareHelper, which
 * shares the stored ShareParams from the host activity and then closes the popup. setShareData
 * must be called before a platform is tapped, because without params a tap does nothing and the
 * popup stays open. When the share reports a result, the reporter's own handling runs first, then
 * a share event is sent with 1 for the video detail source title and 2 for any other.
 */
package com.pelnetro.isports.home.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelnetro.isports.R;
import com.pelnetro.isports.third.social.ShareParams;

import app.config2.BaseCallback;
import app.event2.MatchEventApi;
import app.event2.ShareReporter;
import app.share.ShareHelper;

/**
 * 分享弹窗.
 *
 */

public class MatchSharePopup extends LandscapePopup {

    private ShareParams shareParams;
    /**
     * Passed to the reporter and compared with a fixed title when reporting. A null title counts
     * as another source, so it reports 2.
     */
    private String sourceTitle;

    public MatchSharePopup(Context context) {
        super(context);
    }

    private void onWechatClick(View view) {
        share(ShareHelper.SharePlatformId.WEIXIN);
    }

    private void onWechatCircleClick(View view) {
        share(ShareHelper.SharePlatformId.WEIXIN_CIRCLE);
    }

    private void onQqClick(View view) {
        share(ShareHelper.SharePlatformId.QQ);
    }

    private void onQzoneClick(View view) {
        share(ShareHelper.SharePlatformId.QZONE);
    }

    private void onWeiboClick(View view) {
        share(ShareHelper.SharePlatformId.SINA);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 分享到指定平台并上报.
     *
     * @param shareType 分享类型
     */
    private void share(int shareType) {
        ShareParams shareParams = this.shareParams;
        if (shareParams == null) {
            // With no share data the tap is ignored and the popup is not dismissed.
            return;
        }

        // Null when the popup's context is not an Activity. The value is passed on as it is.
        Activity activity = getHostActivity();
        ShareHelper.shareToType(activity, shareParams, shareType, new ShareReporter(activity, sourceTitle) {
            @Override
            public void onResult(int platform) {
                // The reporter's base handling runs before the extra share event is sent.
                super.onResult(platform);
                // 来源为视频详情时上报 1，否则上报 2
                MatchEventApi.shareEvent("match_share_report", "视频详情".equals(sourceTitle) ?
                        1 : 2, BaseCallback.ignored);
            }
        });
        // Closes right after starting the share, without waiting for the result callback.
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.match_share_popup_layout;
    }

    @Override
    public void initViews(View rootView) {
        rootView.findViewById(R.id.tv_share_wechat).setOnClickListener(this::onWechatClick);
        rootView.findViewById(R.id.tv_share_wechat_circle).setOnClickListener(this::onWechatCircleClick);
        rootView.findViewById(R.id.tv_share_qq).setOnClickListener(this::onQqClick);
        rootView.findViewById(R.id.tv_share_qq_zone).setOnClickListener(this::onQzoneClick);
        rootView.findViewById(R.id.tv_share_weibo).setOnClickListener(this::onWeiboClick);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this::onCancelClick);
    }

    /**
     * Returns the popup's context as an Activity, or null for any other kind of context.
     */
    private Activity getHostActivity() {
        Context context = getContext();
        if (context instanceof Activity) {
            return ((Activity) context);
        }
        return null;
    }

    /**
     * 设置分享信息.
     *
     * @param shareParams 分享数据
     * @param sourceTitle 来源标题
     */
    public void setShareData(ShareParams shareParams, String sourceTitle) {
        // Both values are read when a platform is tapped, so a later call changes what the next
        // share uses.
        this.shareParams = shareParams;
        this.sourceTitle = sourceTitle;
    }
}
