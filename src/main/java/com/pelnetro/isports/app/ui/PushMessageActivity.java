/*
 * Receives taps on vendor push notifications and forwards their extra key-value map to the main
 * screen as jump parameters. The handoff is posted to the main thread. MainActivity is then
 * started with clear-top and single-top flags, so an existing instance receives the parameters in
 * onNewIntent instead of a new one being stacked.
 */
package com.pelnetro.isports.app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.pelnetro.isports.third.push.MfrMessageActivity;

import app.base.JumpUtils;
import app.util.ActivityUtils;
import app.util.ThreadUtils;

import java.util.Map;

public class PushMessageActivity extends MfrMessageActivity {

    @Override
    public void onPushMessage(Intent intent, String title, String content, Map<String, String> extra) {
        ThreadUtils.runOnMainThread(() -> onMessageReceived(extra));
    }

    private void onMessageReceived(Map<String, String> extra) {
        launchMain(extra);
    }

    /**
     * 启动主界面，并且处理跳转参数
     * @param params 跳转参数配置
     */
    private void launchMain(Map<String, String> params) {
        Bundle data = new Bundle();
        data.putParcelable("key_jump_params", JumpUtils.fromMap(params));
        ActivityUtils.startActivity(this, MainActivity.class, data,
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
