/*
 * Drives MatchTeamAddActivity through the ways a team gets its name and logo: picking a saved
 * recent team, submitting with no name, choosing a default logo from the grid screen, and
 * supplying a cropped album image that is uploaded. setUp logs a new user in against the StandIn
 * server, resets the MatchCacheStore team list to one known entry, and opens the activity with
 * key_type set to true. Each successful test ends through add(), which presses the add button and
 * reads back the MatchTeamItem returned in the result intent under key_data.
 */
package com.pelnetro.isports.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.ui.ContainerActivity;
import com.pelnetro.isports.home.data.MatchTeamItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import app.event2.MatchCacheStore;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MatchTeamAddTest {
    private MatchTeamAddActivity activity;

    @Before
    public void setUp() {
        StandIn.server();
        project.sports.app.user.login.LoginManager.getInstance().logout();
        // The last four digits come from System.nanoTime so each run logs in with its own mobile;
        // a nanoTime ending in 0042 gives 13633330042, and the %04d padding keeps the number at
        // eleven characters.
        StandIn.login("1363333" + String.format("%04d", (int) (System.nanoTime() % 10000)));
        // Clearing first leaves the recent list with exactly the one team saved below, which
        // recentTeamFillsNameAndLogo relies on when it waits for an item count of 1.
        MatchCacheStore.getInstance().clearTeamItems();
        MatchTeamItem old = new MatchTeamItem();
        old.setName("老队");
        old.setLogo("http://127.0.0.1/old.png");
        MatchCacheStore.getInstance().saveTeamItem(old);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchTeamAddActivity.class).putExtra("key_type", true);
        activity = Robolectric.buildActivity(MatchTeamAddActivity.class, intent).setup().get();
    }

    /**
     * The list is measured and laid out by hand at a fixed 1080 by 4000 pixels so that
     * findViewHolderForAdapterPosition has bound rows to return; without a layout pass it would
     * return null.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    /**
     * Asserts that the activity set RESULT_OK, then returns the team it placed in the result
     * intent, so it only works once a name has been filled in.
     */
    private MatchTeamItem add() {
        activity.findViewById(R.id.btn_add).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getParcelableExtra("key_data");
    }

    /**
     * Opens the logo popup from tv_add_logo, then clicks the menu entry with the given id inside
     * the most recently shown popup window.
     */
    private void menu(int id) {
        MatchListTest.allowClick();
        activity.findViewById(R.id.tv_add_logo).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
    }

    @Test
    public void recentTeamFillsNameAndLogo() {
        RecyclerView history = activity.findViewById(R.id.recycler_view);
        // The history list fills in after setup, so the test waits until the adapter holds the
        // single cached team before it lays the list out and taps the row.
        StandIn.waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
        layout(history);
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("老队", ((EditText) activity.findViewById(R.id.edit_team_name)).getText().toString());
        MatchTeamItem item = add();
        assertEquals("老队", item.getName());
        assertEquals("http://127.0.0.1/old.png", item.getLogo());
    }

    @Test
    public void emptyNameIsRefused() {
        activity.findViewById(R.id.btn_add).performClick();
        assertEquals(activity.getString(R.string.match_team_input_home_hint), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void defaultLogoComesFromTheLogoGrid() {
        menu(R.id.tv_menu_default);
        // The default-logo entry starts ContainerActivity with MatchTeamLogoSelectFragment named
        // in key_name; the test builds that container from the same intent so it can drive the
        // grid.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchTeamLogoSelectFragment.class.getName(), intent.getStringExtra("key_name"));
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        RecyclerView grid = container.findViewById(R.id.recycler_view);
        // The grid must hold twelve logos; tapping position 2 picks the third one, which is why
        // the returned logo URL must contain logo_3.
        StandIn.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 12);
        layout(grid);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((com.hjq.bar.TitleBar) container.findViewById(R.id.title_bar)).getRightView().performClick();
        assertTrue(container.isFinishing());
        StandIn.waitFor(() -> true);
        ((EditText) activity.findViewById(R.id.edit_team_name)).setText("新队");
        MatchTeamItem item = add();
        assertTrue(item.getLogo(), item.getLogo().startsWith(StandIn.server().getBaseUrl()) && item.getLogo().contains("logo_3"));
    }

    @Test
    public void albumLogoIsCroppedAndUploaded() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        menu(R.id.tv_menu_album);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(pick != null);
        // The file written here is what the crop result points at; the activity is handed its
        // absolute path under key_result.
        File image = new File(activity.getCacheDir(), "crop.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        // The crop screen's answer: the cropped file.
        activity.onActivityResult(260, Activity.RESULT_OK, new Intent().putExtra("key_result", image.getAbsolutePath()));
        ((EditText) activity.findViewById(R.id.edit_team_name)).setText("相册队");
        // The test waits for the activity to remove the cropped file before calling add(), so that
        // the logo URL is already set. That URL must lie under the server's base URL and contain
        // team/.
        StandIn.waitFor(() -> !image.exists());
        MatchTeamItem item = add();
        assertTrue(item.getLogo(), item.getLogo().startsWith(StandIn.server().getBaseUrl()) && item.getLogo().contains("team/"));
    }
}
