// Stand-in for the Umeng push SDK (com.umeng.umsdk:push) UmengNotifyClickActivity: the screen a
// vendor-channel notification click opens. The message JSON arrives in the intent extra "body";
// onMessage takes the click: the base only clears the clicked notification, and the app's
// subclass opens what the message asks for (so the app is not opened twice).
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onMessage(intent);
    }

    public void onMessage(Intent intent) {
        String body = intent != null ? intent.getStringExtra("body") : null;
        if (body == null) {
            return;
        }
        try {
            UMessage msg = new UMessage(new JSONObject(body));
            UmengNotificationClickHandler handler = PushAgent.getInstance(this).getNotificationClickHandler();
            if (handler != null) {
                handler.dismissNotification(getApplicationContext(), msg);
            }
        } catch (JSONException e) {
            Log.w("UmengNotifyClick", "bad message body", e);
        }
    }
}
