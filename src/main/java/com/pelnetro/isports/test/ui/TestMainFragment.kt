/*
 * Shows a diagnostic screen with the app version, channel, API host, device id, push token, screen
 * resolution, status and navigation bar heights, and font scale, all read when the views are set
 * up. Tapping the host, device id or push token copies that value, read again at tap time, to the
 * clipboard and shows a toast.
 */
package com.pelnetro.isports.test.ui

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import com.pelnetro.isports.R
import com.pelnetro.isports.app.BindingFragment
import app.base.AppConfig
import app.config2.ServerUrls
import app.util.ClipboardUtils
import app.util.IntentUtils
import app.util.ScreenUtils
import app.util.ToastUtils
import com.pelnetro.isports.databinding.TestMainLayoutBinding

/**
 * @description 测试页面入口
 */
class TestMainFragment : BindingFragment<TestMainLayoutBinding>() {
    private fun copyText(text: CharSequence) {
        ClipboardUtils.copyToClipboard(context, text)
        ToastUtils.showToastResource(R.string.mine_copy_success)
    }

    private fun fontScaleText(): String {
        // Float rendered as text, so a scale of 1.0 shows as "1.0".
        return ScreenUtils.getAppResources().getConfiguration().fontScale.toString()
    }

    private fun resolutionText(): String {
        val displayMetrics: DisplayMetrics = ScreenUtils.getAppResources().getDisplayMetrics()
        // Width comes first, so a 1080 by 2400 display shows as "1080 x 2400".
        return "${displayMetrics.widthPixels} x ${displayMetrics.heightPixels}"
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        with(binding){
            tvAppVersion.setText(AppConfig.getInstance().versionName)
            tvAppChannel.setText(AppConfig.getInstance().channel)
            tvBaseUrl.setText(ServerUrls.apiHost)
            tvDeviceId.setText(AppConfig.getInstance().deviceId)
            tvPushToken.setText(AppConfig.getInstance().pushToken)
            tvDeviceResolution.setText(resolutionText())
            tvDeviceStatusBar.setText(ScreenUtils.getStatusBarHeight().toString())
            tvDeviceNavBar.setText(ScreenUtils.getNavigationBarHeight().toString())
            tvDeviceFontScale.setText(fontScaleText())
            tvBaseUrl.setOnClickListener { copyText(ServerUrls.apiHost) }
            tvDeviceId.setOnClickListener { copyText(AppConfig.getInstance().deviceId) }
            tvPushToken.setOnClickListener { copyText(AppConfig.getInstance().pushToken) }
            btnLabEntry.setOnClickListener {
                // Implicit intent identified only by this action string, so it opens whichever
                // activity declares that action.
                val intent = Intent("android.intent.action.TestLabActivity")
                IntentUtils.startActivity(activity, intent)
            }
        }
    }

    /**
     * Nothing to load, since initViews fills every field.
     */
    override fun initData() {

    }
}
