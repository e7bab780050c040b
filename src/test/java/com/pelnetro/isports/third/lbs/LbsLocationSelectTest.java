package com.pelnetro.isports.third.lbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import app.location.CityLocation;
import app.location.LocationService;
import standin.server.StandInServer;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LbsLocationSelectTest {
    private LocationSelectActivity activity;

    @Before
    public void setUp() {
        StandInServer server = StandIn.server();
        // ipLocationAsksTheServer reads back the city "北京市" and the longitude 116.40 given here.
        server.setLocation(39.90, 116.40, "中国", "北京市", "北京市", "东城区");
        // This place and the next lie within a few hundred metres of the fix (39.9035, 116.3975).
        // The third is about 8 km away, and it is the only one whose name contains the keyword
        // used in keywordSearchFindsPlaces.
        server.addPlace("天安门广场", "东长安街", 39.903, 116.397);
        server.addPlace("劳动人民文化宫", "东长安街", 39.906, 116.395);
        server.addPlace("朝阳公园足球场", "朝阳公园南路", 39.94, 116.48);
        Context app = RuntimeEnvironment.getApplication();
        // The permission is granted on the application's shadow, which the activity's context
        // shares.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadow = shadowOf(manager);
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9035);
        fix.setLongitude(116.3975);
        fix.setTime(System.currentTimeMillis());
        shadow.simulateLocation(fix);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // for findViewById.
        activity = Robolectric.buildActivity(LocationSelectActivity.class).setup().get();
    }

    /**
     * RecyclerView binds no rows until it is measured and laid out. Without this,
     * findViewHolderForAdapterPosition gives null. The 4000 px height leaves room for every row,
     * and calling this each time lays out the adapter's latest data.
     */
    private RecyclerView list(int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * This throws if the row at that position is not bound, so pass it a list that has been
     * through list().
     */
    private static String name(RecyclerView rv, int position) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void nearbyPlaceIsPreselectedAndReturned() {
        StandIn.waitFor(() -> list(R.id.recycler_location_list).getAdapter().getItemCount() >= 3);
        // The row nearest the fix is expected first.
        assertEquals("天安门广场", name(list(R.id.recycler_location_list), 0));
        // Clicking row 1 moves the selection off the preselected row 0, so the result must be the
        // second place.
        list(R.id.recycler_location_list).findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocationResult result = shadowOf(activity).getResultIntent().getParcelableExtra("key_data");
        assertEquals("劳动人民文化宫", result.name);
        assertEquals("东长安街", result.address);
        // The 1e-6 delta allows for floating-point rounding only.
        assertEquals(39.906, result.latitude, 1e-6);
    }

    @Test
    public void keywordSearchFindsPlaces() {
        StandIn.waitFor(() -> list(R.id.recycler_location_list).getAdapter().getItemCount() >= 3);
        activity.findViewById(R.id.layout_search_input).performClick();
        // After the search field is opened, ok stays disabled until a search result is picked.
        assertTrue(!activity.findViewById(R.id.btn_ok).isEnabled());
        EditText search = activity.findViewById(R.id.edit_search);
        search.setText("足球");
        // This simulates the keyboard's search key, which is what starts the keyword request.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitFor(() -> list(R.id.recycler_search_list).getAdapter().getItemCount() >= 1);
        assertEquals("朝阳公园足球场", name(list(R.id.recycler_search_list), 0));
        // The keyword is highlighted in the result's name.
        Spanned shown = (Spanned) ((TextView) list(R.id.recycler_search_list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText();
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // In "朝阳公园足球场" the keyword "足球" starts at index 4, after the four characters 朝阳公园. The
        // span is end-exclusive, so it ends at 6.
        assertEquals(4, shown.getSpanStart(spans[0]));
        assertEquals(6, shown.getSpanEnd(spans[0]));
        list(R.id.recycler_search_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.btn_ok).performClick();
        LocationResult result = shadowOf(activity).getResultIntent().getParcelableExtra("key_data");
        assertEquals("朝阳公园足球场", result.name);
    }

    @Test
    public void backLeavesWithoutAPlace() {
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void ipLocationAsksTheServer() {
        // A one-element array lets the callback lambda store the result, since a captured local
        // cannot be reassigned.
        CityLocation[] city = new CityLocation[1];
        LocationService.fetchIpLocation("test", location -> city[0] = location);
        StandIn.waitFor(() -> city[0] != null);
        assertEquals("北京市", city[0].city);
        assertEquals(116.40, city[0].longitude, 1e-6);
    }
}
