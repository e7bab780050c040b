/*
 * Tests UserInfoFragment's field pickers, its two avatar sources and the nickname editor, reading
 * results back through LoginApi with StandIn.Reply. pick taps a field, finds the picker dialog the
 * fragment shows under the tag "tag_picker" in its child fragment manager, turns the wheel and
 * confirms. Screens that return a result are built as separate activities from the started intent.
 * Their result is then handed back with receiveResult so the calling screen sees it. Each test
 * logs in with its own number first.
 */
package com.pelnetro.isports.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.app.ui.ContainerActivity;
import com.pelnetro.isports.mine.data.UserInfoParams;
import com.pelnetro.isports.mine.data.entity.UserDataEntity;
import com.pelnetro.isports.mine.data.entity.UserEntity;
import com.pelnetro.isports.view.clip.ImageClipActivity;
import com.pelnetro.support.timepicker.TimePickerPanel;
import com.pelnetro.support.timepicker.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.config2.ServerUrls;
import project.sports.app.user.login.LoginApi;
import project.sports.app.user.login.LoginManager;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MineUserInfoTest {

    @Before
    public void setUp() {
        StandIn.server();
        LoginManager.getInstance().logout();
        MineHomeTest.freshClock();
    }

    private static String avatar() {
        // Fetches the profile from the server so the saved avatar can be compared with
        // LoginManager's.
        return new StandIn.Reply<UserEntity>() { }.call(r -> LoginApi.fetchUserProfile("t", r)).getData().getAvatar();
    }

    /** Taps a field, turns its wheel to the index and confirms. */
    private static void pick(ContainerActivity activity, int field, int index) {
        MineHomeTest.tap(activity, field);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.layout_content);
        // The picker is a DialogFragment belonging to the content fragment, not to the activity.
        Dialog dialog = ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("tag_picker")).getDialog();
        ((WheelView) dialog.findViewById(R.id.wheel_view)).setCurrentItem(index);
        dialog.findViewById(R.id.tv_right).performClick();
        // Waiting after the confirm lets the choice be applied before the next pick.
        StandIn.waitFor(() -> true);
    }

    @Test
    public void fieldsArePickedAndSaved() {
        StandIn.login("13800000011");
        UserInfoParams form = new UserInfoParams();
        form.gender = 2;
        new StandIn.Reply<BaseEntity>() { }.call(r -> LoginApi.setUserInformation("t", form, r));
        ContainerActivity activity = MineHomeTest.open(UserInfoFragment.class);
        TextView gender = activity.findViewById(R.id.tv_gender);
        // A gender of 2 loads as female.
        StandIn.waitFor(() -> gender.getText().toString().equals(activity.getString(R.string.mine_gender_female)));

        // Wheel indices map to saved values by fixed offsets, checked below: gender 0 saves 1,
        // height 70 saves 170, weight 30 saves 70, ball age 4 saves 5 and foot 2 saves 3. Position
        // index 1 saves the text of the same array entry.
        pick(activity, R.id.tv_gender, 0);
        pick(activity, R.id.tv_height, 70);
        pick(activity, R.id.tv_weight, 30);
        pick(activity, R.id.tv_ball_age, 4);
        pick(activity, R.id.tv_position, 1);
        pick(activity, R.id.tv_foot, 2);
        assertEquals("170" + activity.getString(R.string.mine_stature_unit), ((TextView) activity.findViewById(R.id.tv_height)).getText().toString());
        // The birthday picker is a TimePickerPanel under the same tag; confirming keeps its
        // default date.
        MineHomeTest.tap(activity, R.id.tv_birthday);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.layout_content);
        TimePickerPanel panel = (TimePickerPanel) fragment.getChildFragmentManager().findFragmentByTag("tag_picker");
        panel.getDialog().findViewById(R.id.time_picker_confirm).performClick();
        String birthday = ((TextView) activity.findViewById(R.id.tv_birthday)).getText().toString();
        // The date is shown as yyyy-MM-dd digits.
        assertTrue(birthday, birthday.matches("\\d{4}-\\d{2}-\\d{2}"));

        MineHomeTest.tap(activity, R.id.btn_save);
        // Saving shows the success toast and closes the screen.
        StandIn.waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        UserDataEntity.UserData data = new StandIn.Reply<UserDataEntity>() { }.call(r -> LoginApi.fetchUserDetail("t", r)).getData();
        assertEquals(1, data.getGender());
        assertEquals(170, data.getHeight());
        assertEquals(70, data.getWeight());
        assertEquals(5, data.getBall_age());
        assertEquals(activity.getResources().getStringArray(R.array.user_position_arrays)[1], data.getPosition());
        assertEquals(3, data.getFoot());
        // The server holds the shown date with a midnight time appended.
        assertEquals(birthday + " 00:00:00", data.getBirthday());
    }

    @Test
    public void avatarFromAlbumIsClippedUploadedAndSaved() throws Exception {
        StandIn.login("13800000012");
        // Storage permissions are granted up front, so choosing the album goes straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ContainerActivity activity = MineHomeTest.open(UserInfoFragment.class);
        MineHomeTest.tap(activity, R.id.layout_avatar);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The avatar tap opens a popup window offering the album and the default avatars.
        popup.getContentView().findViewById(R.id.tv_menu_album).performClick();
        Intent pickIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pickIntent.getAction());

        // A real 200×120 PNG is written so the clip screen has an image to load.
        File image = new File(activity.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the picked file starts ImageClipActivity.
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent clipIntent = shadowOf(activity).getNextStartedActivity();
        // The clip activity is built from that intent and confirmed. Its OK result is then fed
        // back to the user info screen.
        ImageClipActivity clip = Robolectric.buildActivity(ImageClipActivity.class, clipIntent).setup().get();
        clip.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        shadowOf(activity).receiveResult(clipIntent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());

        // The upload is complete once the avatar URL starts with apiHost plus "/cos/", and the
        // saved profile must hold the same URL.
        StandIn.waitFor(() -> LoginManager.getInstance().getAvatarUrl().startsWith(ServerUrls.apiHost + "/cos/"));
        assertEquals(LoginManager.getInstance().getAvatarUrl(), avatar());
    }

    @Test
    public void avatarFromDefaultsIsSaved() {
        StandIn.login("13800000013");
        ContainerActivity activity = MineHomeTest.open(UserInfoFragment.class);
        MineHomeTest.tap(activity, R.id.layout_avatar);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_menu_default).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserAvatarSelectFragment.class.getName(), intent.getStringExtra("key_name"));
        ContainerActivity select = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // There are eight default avatars.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 8);
        // Measuring and laying out at 480×800 creates the view holders, so the item at position 2
        // can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((com.hjq.bar.TitleBar) select.findViewById(R.id.title_bar)).getRightView().performClick();
        assertTrue(select.isFinishing());
        // Position 2 saves avatar_3.png.
        StandIn.waitFor(() -> LoginManager.getInstance().getAvatarUrl().endsWith("avatar_3.png"));
        assertEquals(LoginManager.getInstance().getAvatarUrl(), avatar());
    }

    @Test
    public void nicknameIsCheckedAndSaved() {
        StandIn.login("13800000014");
        ContainerActivity activity = MineHomeTest.open(UserInfoFragment.class);
        Intent intent = MineHomeTest.tap(activity, R.id.tv_nickname);
        assertEquals(NicknameFragment.class.getName(), intent.getStringExtra("key_name"));
        ContainerActivity editor = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        TextView name = editor.findViewById(R.id.edit_name);
        // The editor starts with the current nickname.
        assertEquals("球友0014", name.getText().toString());
        // Blank text is refused with the hint toast, and the editor stays open.
        name.setText("  ");
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals(editor.getString(R.string.mine_input_nickname_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(!editor.isFinishing());

        name.setText("新昵称");
        editor.findViewById(R.id.btn_save).performClick();
        StandIn.waitFor(editor::isFinishing);
        assertEquals("新昵称", new StandIn.Reply<UserEntity>() { }.call(r -> LoginApi.fetchUserProfile("t", r)).getData().getNickname());
        // Passing the editor's result back updates the nickname on the user info screen.
        shadowOf(activity).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("新昵称", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
    }
}
