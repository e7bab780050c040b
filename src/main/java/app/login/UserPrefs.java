/*
 * Keeps the login token, user profile, push settings and received push message ids in the
 * preferences from BasePrefs.getPrefs, through a singleton created on first use. Profile and push
 * settings are stored as Gson JSON strings and read back as null when absent or unparseable.
 * Message ids are one comma-joined string that addMessageId extends by reading, appending and
 * rewriting it. Every write goes through apply().
 */
package app.login;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import app.base.BasePrefs;
import app.gson.GsonManager;
import com.pelnetro.isports.mine.data.PushSettingsParams;
import com.pelnetro.isports.mine.data.entity.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用户信息本地存储类。
 *
 * <h3>文件名：</h3>UserPrefs.java
 *
 * <h3>描述：</h3>
 * 用户信息本地存储类。
 *
 */
public class UserPrefs extends BasePrefs {

    private static final String PREFS_NAME = "app_user_prefs";

    /**
     * Holder idiom: INSTANCE is created when the holder class is first initialised, which the JVM
     * does exactly once, even when the first calls come from several threads.
     */
    public static final class UserPrefsHolder {
        private static final UserPrefs INSTANCE = new UserPrefs();

        private UserPrefsHolder() {
        }

        public static UserPrefs getInstance() {
            return UserPrefsHolder.INSTANCE;
        }
    }

    public static UserPrefs getInstance() {
        return UserPrefsHolder.getInstance();
    }

    @Override
    public String getPrefsName() {
        return PREFS_NAME;
    }

    /**
     * 添加推送messageId
     * @param messageId messageId
     */
    public void addMessageId(String messageId) {
        // A null or empty id is ignored. Duplicates are not checked, so adding "a" twice stores
        // "a,a".
        if (TextUtils.isEmpty(messageId)) {
            return;
        }
        List<String> list = getMessageIds();
        if (null == list) {
            list  = new ArrayList<>();
        }
        list.add(messageId);
        // Ids must not contain commas, because getMessageIds splits the stored string on ',' and
        // such an id would come back as several.
        String value = TextUtils.join(",", list);
        // apply() writes to disk in the background, but a getMessageIds call right after already
        // sees the new value in memory.
        getPrefs().edit().putString(PrefKeys.KEY_MESSAGE_IDS, value).apply();
    }

    /**
     * 获取已保存的推送messageIds
     * @return messageIds
     */
    public List<String> getMessageIds(){
        String value = getPrefs().getString(PrefKeys.KEY_MESSAGE_IDS, "");
        // Nothing stored gives null, not an empty list, so callers must check for null as
        // addMessageId does.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] ids = value.split(",");
        // Wrapped in an ArrayList because Arrays.asList has a fixed size and addMessageId appends
        // to the returned list.
        return new ArrayList<>(Arrays.asList(ids));
    }

    /**
     * 获取保存到本地的PushSettingsParams
     *
     * @return PushSettingsParams
     */
    public PushSettingsParams getPushSettings() {
        String settingsString = getPrefs().getString(PrefKeys.KEY_PUSH_SETTINGS, "");
        if (TextUtils.isEmpty(settingsString)) {
            return null;
        }
        try {
            // Malformed JSON is logged and reported as null, the same as when no settings were
            // saved.
            return GsonManager.getInstance().getGson().fromJson(settingsString, PushSettingsParams.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取保存到本地的用户详细信息
     *
     * @return User
     */
    public User getUserInfo() {
        // Same read pattern as getPushSettings: a missing key and bad JSON both give null.
        String user = getPrefs().getString(PrefKeys.KEY_USER_INFO, "");
        if (TextUtils.isEmpty(user)) {
            return null;
        }
        try {
            return GsonManager.getInstance().getGson().fromJson(user, User.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取本地保存到用户的登录token
     *
     * @return String
     */
    public String getUserToken() {
        // Returns "" rather than null when no token is saved.
        return getPrefs().getString(PrefKeys.KEY_USER_TOKEN, "");
    }

    /**
     * 保存PushSettingsParams
     *
     * @param settings PushSettingsParams
     */
    public void savePushSettings(PushSettingsParams settings) {
        // A null argument leaves the stored value as it is, so passing null cannot clear the
        // settings.
        if (null == settings) {
            return;
        }
        String settingsString = GsonManager.getInstance().getGson().toJson(settings);
        getPrefs().edit().putString(PrefKeys.KEY_PUSH_SETTINGS, settingsString).apply();
    }

    /**
     * 保存用户详细信息
     *
     * @param user 用户详细信息
     */
    public void saveUserInfo(User user) {
        // As with push settings, null is ignored rather than clearing the saved profile.
        if (null == user) {
            return;
        }
        String str = GsonManager.getInstance().getGson().toJson(user);
        getPrefs().edit().putString(PrefKeys.KEY_USER_INFO, str).apply();
    }

    /**
     * 存储用户token
     *
     * @param token 登录token
     */
    public void saveUserToken(String token) {
        // There is no null check here; putString with null removes the key, after which
        // getUserToken returns "".
        getPrefs().edit().putString(PrefKeys.KEY_USER_TOKEN, token).apply();
    }

    /**
     * Every getter and setter uses these keys; renaming one leaves data already saved under the
     * old key unread.
     */
    public interface PrefKeys {
        String KEY_USER_TOKEN = "user_token";
        String KEY_USER_INFO = "user_info";
        String KEY_PUSH_SETTINGS = "push_settings";
        String KEY_MESSAGE_IDS = "message_ids";
    }

    private UserPrefs() {
    }
}
