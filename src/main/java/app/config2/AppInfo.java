/*
 * Static app constants plus the debug switch that AppConfig.isDebugEnabled reads.
 */
package app.config2;

public class AppInfo {

    public static final String appName = "示例应用";

    public static final String supportEmail = "support@mail.example";

    public static boolean debugEnabled = false;
}
