/*
 * Singleton SharedPreferences store with two entries: the privacy-agreement flag and the device ID
 * that AppConfig.getDeviceId reads and writes. Writes use apply, so they reach memory at once and
 * disk later.
 */
package app.config2;

import app.base.BasePrefs;

/**
 * Prefs Store
 */
public class PrefsStore extends BasePrefs {
    /**
     * SharedPreferences 名称
     */
    private static final String prefsName = "app_prefs";

    private PrefsStore() {
    }

    /**
     * Prefs Name
     */
    @Override
    public String getPrefsName() {
        return prefsName;
    }

    /**
     * Singleton Holder
     */
    public static final class SingletonHolder {
        /**
         * Created on the first getInstance call, once, by class initialization.
         */
        private static final PrefsStore INSTANCE = new PrefsStore();

        public static PrefsStore getInstance() {
            return INSTANCE;
        }

        private SingletonHolder() {
        }
    }

    /**
     * Keys
     */
    public interface Keys {
        String deviceIdKey = "device_id";

        String privacyAgreementKey = "privacy_agreement";
    }

    /**
     * 单例
     */
    public static PrefsStore getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * @return 读取隐私协议
     */
    public boolean isPrivacyAgreed() {
        // Reads false until setPrivacyAgreed(true) has been stored.
        return getPrefs().getBoolean(Keys.privacyAgreementKey, false);
    }

    /**
     * @param agreement 设置隐私协议
     */
    public void setPrivacyAgreed(boolean agreement) {
        getPrefs().edit().putBoolean(Keys.privacyAgreementKey, agreement).apply();
    }

    /**
     * 获取设备ID
     */
    public String getDeviceId() {
        // Returns an empty string, not null, when nothing is stored; AppConfig.getDeviceId treats
        // empty as missing.
        return getPrefs().getString(Keys.deviceIdKey, "");
    }

    /**
     * 设置设备ID
     */
    public void setDeviceId(String deviceId) {
        getPrefs().edit().putString(Keys.deviceIdKey, deviceId).apply();
    }
}
