// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core) UMShareAPI: the per-process share
// entry; the stand-in opens no platform screens, so there are no results to take back.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        synchronized (UMShareAPI.class) {
            instance = null;
        }
    }
}
