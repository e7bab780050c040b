/*
 * Checks under Robolectric, with the app theme, that the resources hold together. Every binding
 * class whose source sits in the databinding folder is inflated by reflection and must give a root
 * view. Three privacy hint strings must each contain both link phrases. Two custom views must pick
 * up the colours, sizes and flags their layouts set. Each test builds its own themed activity
 * through themed(), so inflaters and resources resolve the theme's attributes.
 */
package com.pelnetro.isports.databinding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.isports.view.SimpleShapeTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 资源：每个绑定类都能按它的布局展开；链接文字在提示里；自定义控件按 styleable 读到布局属性
 */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    /**
     * Builds the activity without running its lifecycle and sets R.style.AppTheme on it. The theme
     * must be set before the inflater or resources are taken from it, or layouts that use theme
     * attributes fail to inflate.
     */
    private static AppCompatActivity themed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(themed());
        ViewGroup parent = new FrameLayout(inflater.getContext());
        // The path is relative to the working directory, so this test runs only from the module
        // root. Each listed source name minus ".java" is used as a class name in this package.
        String[] files = new File("src/main/java/com/pelnetro/isports/databinding").list();
        List<String> failed = new ArrayList<>();
        for (String file : files) {
            String name = file.replace(".java", "");
            try {
                // Calls the static inflate(LayoutInflater, ViewGroup, boolean) with attachToParent
                // false, so the parent only supplies layout parameters and stays empty.
                ViewBinding binding = (ViewBinding) Class.forName("com.pelnetro.isports.databinding." + name)
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, false);
                assertTrue(name, binding.getRoot() != null);
            } catch (InvocationTargetException e) {
                // Reflection wraps a failure inside inflate, so the cause is collected instead of
                // thrown. One run then reports every failing layout at once, through the
                // empty-list check below.
                failed.add(name + ": " + e.getCause());
            }
        }
        // The number of binding sources is pinned, so adding or removing a layout means changing
        // this count.
        assertEquals(61, files.length);
        assertEquals(new ArrayList<>(), failed);
    }

    @Test
    public void privacyHintsHoldTheirLinkPhrases() {
        Resources res = themed().getResources();
        for (int id : new int[]{R.string.app_privacy_content_hint, R.string.app_privacy_read_hint,
                R.string.mine_login_protocol_tips}) {
            assertTrue(res.getString(id).contains(res.getString(R.string.mine_user_protocol_span)));
            assertTrue(res.getString(id).contains(res.getString(R.string.mine_privacy_policy_span)));
        }
    }

    @Test
    public void customViewsReadTheirLayoutAttributes() {
        AppCompatActivity activity = themed();
        Resources res = activity.getResources();
        SimpleShapeTextView shape = MatchTeamStyleSelectItemLayoutBinding.inflate(activity.getLayoutInflater()).tvItem;
        assertEquals(res.getColor(R.color.blue_color), shape.getSolidColor());
        assertEquals(res.getColor(R.color.divider_color), shape.getStrokeColor());
        assertEquals(res.getDimension(R.dimen.ui_40px), shape.getRadius(), 0.01f);
        assertEquals(res.getDimensionPixelSize(R.dimen.ui_2px), shape.getStrokeWidth());

        // 四角各自的圆角按 左上、右上、右下、左下 交给背景
        shape.setRadius(0);
        // The setters return the view, so they chain, and apply() hands the radii to the
        // background. GradientDrawable keeps an x and a y radius per corner, so corners 1, 2, 3, 4
        // come back as {1,1,2,2,3,3,4,4}.
        shape.setTopLeftRadius(1).setTopRightRadius(2).setBottomRightRadius(3).setBottomLeftRadius(4).apply();
        assertArrayEquals(new float[]{1, 1, 2, 2, 3, 3, 4, 4},
                ((GradientDrawable) shape.getBackground()).getCornerRadii(), 0.01f);

        // 辅助线：布局里 lineVisible=false 时不画，切换后按布局的颜色和线宽画
        MatchRecordLayoutBinding record = MatchRecordLayoutBinding.inflate(activity.getLayoutInflater());
        List<Paint> lines = new ArrayList<>();
        // Records the Paint of every drawLine call instead of drawing, so the test can count the
        // lines and read their colour and width.
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines.add(paint);
            }
        };
        // onDraw is called directly on the recording canvas, so no layout or window is needed.
        record.cameraLineView.onDraw(canvas);
        assertEquals(0, lines.size());
        record.cameraLineView.toggleVisibility();
        record.cameraLineView.onDraw(canvas);
        assertEquals(4, lines.size());
        assertEquals(0x80FFFFFF, lines.get(0).getColor());
        assertEquals(res.getDimension(R.dimen.ui_1px), lines.get(0).getStrokeWidth(), 0.01f);
    }
}
