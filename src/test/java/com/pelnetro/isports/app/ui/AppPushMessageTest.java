/*
 * Checks PushMessageActivity, which receives a vendor notification body in the "body" extra. With
 * valid JSON it opens MainActivity once, carrying the jump from the message's extra block, and
 * then finishes. With invalid JSON it still finishes.
 */
package com.pelnetro.isports.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pelnetro.isports.app.util.JumpParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.push.UmengPushHelper;

@RunWith(RobolectricTestRunner.class)
public class AppPushMessageTest {

    @Test
    public void vendorClickOpensMainOnceWithItsJump() {
        Application app = RuntimeEnvironment.getApplication();
        // the app's own click handler is registered, as after initAsync
        UmengPushHelper.initPushAgent(app, false, null);
        String body = "{\"msg_id\":\"m2\",\"body\":{\"title\":\"t\",\"text\":\"x\"},"
                + "\"extra\":{\"jump_type\":\"1\",\"jump_code\":\"2\",\"jump_params\":\"match_id=9\"}}";
        PushMessageActivity push = Robolectric.buildActivity(PushMessageActivity.class,
                new Intent(app, PushMessageActivity.class).putExtra("body", body)).setup().get();
        // Work posted to the main looper runs before the finish and the start are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(push.isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        JumpParams jump = main.getParcelableExtra("key_jump_params");
        // jump_code arrives as the string "2" in the JSON and is expected back as the int 2.
        assertEquals(2, jump.getCode());
        assertEquals("match_id=9", jump.getTarget());
        // A null second start shows MainActivity was opened exactly once, even with the app's
        // click handler registered.
        assertNull(shadowOf(app).getNextStartedActivity());

        push = Robolectric.buildActivity(PushMessageActivity.class,
                new Intent(app, PushMessageActivity.class).putExtra("body", "not json")).setup().get();
        // A body that is not JSON still ends the screen.
        assertTrue(push.isFinishing());
    }
}
