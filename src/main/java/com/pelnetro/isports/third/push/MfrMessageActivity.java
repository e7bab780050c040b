/*
 * Receives a push notification click through the Umeng base class, parses the JSON in the intent's
 * "body" extra into a UMessage, and passes its title, text and extra map to the subclass's
 * onPushMessage. The activity then finishes.
 */
package com.pelnetro.isports.third.push;

import android.content.Intent;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONObject;

/**
 * description: app厂商Push消息Activity
 */
public abstract class MfrMessageActivity extends UmengNotifyClickActivity {


    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        try {
            String body = intent.getStringExtra("body");
            UMessage msg = null;
            if (body != null) {
                JSONObject jsonObject = new JSONObject(body);
                msg = new UMessage(jsonObject);
            }
            if (null != msg) {
                onPushMessage(intent, msg.title, msg.text, msg.extra);
            } else {
                // A missing body still reaches the subclass, with title, text and extra all null.
                onPushMessage(intent, null, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether parsing or the subclass callback succeeds or throws, so the activity
            // closes in every case.
            finish();
        }
    }

    /**
     * app厂商消息推送通知接口
     *
     * @param intent    通知意图
     * @param title     通知栏标题
     * @param text      通知栏内容
     * @param extraData 消息的自定义字段
     */
    public abstract void onPushMessage(Intent intent, String title, String text, Map<String, String> extraData);

}
