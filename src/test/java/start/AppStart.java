/*
 * Runs a cold start from the manifest's launcher activity through to the activity it starts next.
 * It uses native graphics and a 360x640dp xhdpi device so the decor view gets a real size and can
 * be drawn to a bitmap. Robolectric records started activities but does not launch them, so the
 * next Intent is taken from the splash activity's shadow and built by hand. The final assert
 * passes the collected screen text as its message, so a failure shows what was on screen.
 */
package start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.pelnetro.isports.R;

import testsupport.StandIn;

/**
 * 启动应用：替身服务器 → App → 清单里的启动界面 → 同意隐私协议 → 主界面；打印界面文字，写出 target/start/main.png。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandIn.server();
        Application app = RuntimeEnvironment.getApplication();
        // This is null if the manifest has no launcher activity, which would make the next line
        // throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // getLatestDialog gives null when no dialog was shown. The check also skips a dialog
        // already dismissed, so the run works whether or not the privacy prompt appears.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.btn_agree).performClick();
        }
        // peek leaves the Intent queued, so getNextStartedActivity below still finds it.
        StandIn.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // waitFor with an always-true condition skips its loop but still idles the main looper
        // once at the end. Together with the 500 ms sleep this means: run the queued tasks, give
        // background threads real time to post replies, then run those.
        StandIn.waitFor(() -> true);
        Thread.sleep(500);
        StandIn.waitFor(() -> true);

        View root = main.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("---- " + main.getClass().getSimpleName() + " ----\n" + text + "----");

        // The size comes from the qualifiers: 360 by 640 dp at xhdpi's 2 px per dp is 720 by 1280
        // px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the test's working directory.
        File png = new File("target/start/main.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("written " + png.getAbsolutePath());
        assertTrue(text.toString(), main.findViewById(R.id.tv_home_tab).isShown());
    }

    /**
     * Walks the tree depth-first in child order. A hidden view ends the walk for its whole
     * subtree, since isShown is false for children of hidden parents. Buttons and EditTexts count
     * as TextViews, and only empty text is skipped.
     */
    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
