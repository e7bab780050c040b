/*
 * Eager singleton holding one default-configured Gson shared by all callers; a Gson instance is
 * thread-safe, so no locking is needed.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 全局共用的 Gson
 */
public final class GsonManager {

    private static final GsonManager INSTANCE = new GsonManager();

    private final Gson gson = new GsonBuilder().create();

    private GsonManager() {
    }

    public static GsonManager getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }
}
