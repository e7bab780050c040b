/*
 * Robolectric calls onSetupApplicationState before it sets up each test's application, so these
 * resets land before the App is created.
 */
package testsupport;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

import app.util.ViewUtils;

/**
 * 每个测试开始前：停掉上一个测试的 Glide，清空主线程队列（上一个测试的后台线程在测试之间投递的任务会在应用尚未建立时执行），
 * 让 App 重新安装默认 EventBus（上一个测试的页面不再收到事件），并清掉防连点的时间（每个测试的时钟从头开始）。
 */
public class ResetBetweenTests implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // Glide first: its threads would post the previous test's images after the reset below.
        Glide.tearDown();
        ShadowPausedLooper.resetLoopers();
        // Both fields are set by name through reflection, so renaming either field throws only
        // when the tests run.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(ViewUtils.class, "lastClickTime", 0L);
    }
}
