// Stand-in for the Taobao ACCS client bundled with the Umeng push SDK: keeps each config by tag.
package com.taobao.accs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ACCSClient {

    private static final Map<String, AccsClientConfig> CONFIGS = new HashMap<>();

    private ACCSClient() {
    }

    public static synchronized void init(Context context, AccsClientConfig config) {
        CONFIGS.put(config.getTag(), config);
    }

    public static synchronized AccsClientConfig getConfig(String tag) {
        return CONFIGS.get(tag);
    }
}
