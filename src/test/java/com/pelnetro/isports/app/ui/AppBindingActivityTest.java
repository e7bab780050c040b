/*
 * Checks how ContainerActivity gets its view binding, which is looked up from the screen's generic
 * superclass. ContainerActivity itself gets a binding whose titleBar is the very view found in its
 * content. Plain's superclass is ContainerActivity, not a generic type, so Plain gets no binding
 * and finishes.
 */
package com.pelnetro.isports.app.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelnetro.isports.R;
import com.pelnetro.isports.mine.ui.UserMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/**
 * 绑定类从页面的泛型父类找到；找不到时页面结束
 */
@RunWith(RobolectricTestRunner.class)
public class AppBindingActivityTest {

    /** A screen whose direct superclass names no binding type. */
    public static class Plain extends ContainerActivity {
    }

    @Test
    public void bindingComesFromTheGenericSuperclassOrTheScreenFinishes() {
        StandIn.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("key_name", UserMessageFragment.class.getName());
        ContainerActivity shown = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // The identity comparison shows the binding's views are the ones set as content, not a
        // second inflation.
        assertTrue(shown.binding.titleBar == shown.findViewById(R.id.title_bar) && !shown.isFinishing());

        Plain plain = Robolectric.buildActivity(Plain.class, intent).setup().get();
        // The same intent is reused, so only the superclass lookup differs between the two
        // screens.
        assertTrue(plain.binding == null && plain.isFinishing());
    }
}
