/*
 * Checks that ContainerActivity hosts the fragment named by key_name in R.id.layout_content. It
 * also checks that the fragment receives the key_params bundle as its arguments, that key_title
 * appears in the title bar, and that an unknown class name makes the screen finish.
 */
package com.pelnetro.isports.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;
import com.pelnetro.isports.R;
import com.pelnetro.isports.find.ui.FindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppContainerTest {

    /**
     * The activity is taken through setup, so the fragment transaction has already run when the
     * caller inspects the screen.
     */
    private static ContainerActivity open(String name) {
        Bundle params = new Bundle();
        params.putString("a", "1");
        return Robolectric.buildActivity(ContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                        .putExtra("key_name", name).putExtra("key_title", "发现").putExtra("key_params", params))
                .setup().get();
    }

    @Test
    public void hostsTheNamedFragmentAndFinishesOnABadName() {
        ContainerActivity container = open(FindFragment.class.getName());
        Fragment fragment = container.getSupportFragmentManager().findFragmentById(R.id.layout_content);
        assertTrue(fragment instanceof FindFragment);
        // The fragment's arguments hold the same "a"="1" entry that open put into key_params.
        assertEquals("1", fragment.getArguments().getString("a"));
        assertEquals("发现", ((TitleBar) container.findViewById(R.id.title_bar)).getTitleView().getText().toString());

        // A class name that cannot be loaded finishes the screen instead of leaving an empty
        // container.
        assertTrue(open("com.pelnetro.isports.NoSuchFragment").isFinishing());
    }
}
