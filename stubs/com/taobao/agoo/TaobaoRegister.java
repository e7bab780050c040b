// Stand-in for the Taobao Agoo registrar bundled with the Umeng push SDK: picks the ACCS config
// (by tag) the push channel uses.
package com.taobao.agoo;

import android.content.Context;

import com.taobao.accs.ACCSClient;

public class TaobaoRegister {

    private static volatile String configTag;

    private TaobaoRegister() {
    }

    public static void setAccsConfigTag(Context context, String tag) {
        if (ACCSClient.getConfig(tag) == null) {
            throw new IllegalStateException("no ACCS config for tag " + tag);
        }
        configTag = tag;
    }
}
