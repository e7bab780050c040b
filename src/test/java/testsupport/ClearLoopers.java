package testsupport;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * 每个测试开始前清空主线程队列：上一个测试的后台线程（图片加载、网络回调）在测试之间投递的任务，
 * 会在应用尚未建立时执行。
 */
public class ClearLoopers implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ShadowPausedLooper.resetLoopers();
    }
}
