/*
 * Lets the user pick a place on a map and returns it to the calling activity. On creation it
 * inflates its own layout, embeds the superclass's map view, wires the buttons and two lists, then
 * asks for a fresh location. applyLocation feeds each fix into the map's location source, drops a
 * marker, centres the camera and fills the nearby list from the fix's POIs, preselecting the first
 * one. Search mode swaps the nearby panel for a search panel, where a submitted keyword queries
 * places within 10 km of the current fix one page at a time, and load-more appends further pages.
 * Tapping a row in either list moves the single selection into selectedItem, which the OK button
 * packs into a result intent before finishing the activity.
 */
package com.pelnetro.isports.third.lbs;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.lbs.R;
import com.pelnetro.support.view.recycler.RecyclerTypeAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import app.location.LocationItem;
import app.location.LocationService;
import app.util.ActivityUtils;
import app.util.KeyboardUtils;
import app.util.LocationSettingsUtils;
import app.util.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LocationSelectFragment extends SupportMapFragment {

    /**
     * One-based page of the current keyword search. A new keyword resets it to 1 and load-more
     * increments it; showSearchResults reads it to choose between replacing and appending the
     * list.
     */
    private int pageIndex = 1;
    /**
     * Last submitted search text. It drives load-more and the match highlighting in
     * buildSearchItems.
     */
    private String keyword;
    /**
     * Listener the map hands over when it activates the location source, and null while it is
     * deactivated. applyLocation pushes each fix through it only when it is set.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    /**
     * Latest successful fix. Searches are centred on it and search distances are measured from it,
     * so searchPlaces does nothing until the first fix arrives.
     */
    private TencentLocation currentLocation;
    /**
     * Item that confirmSelection returns. buildPoiItems sets it to the first POI and selectItem
     * sets it to the tapped row.
     */
    private LocationItem selectedItem;

    private View okButton;
    private View locationLayout;
    private View searchLayout;
    private SmartRefreshLayout refreshLayout;
    private LocationListAdapter locationAdapter;
    private LocationListAdapter searchAdapter;
    private EditText searchEdit;

    /**
     * No arguments are put in the bundle, and the code shown reads none.
     */
    public static LocationSelectFragment newInstance() {
        Bundle bundle = new Bundle();
        LocationSelectFragment fragment = new LocationSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns null, not an empty list, when the fix has no POIs, and applyLocation passes that
     * null straight to the nearby adapter. The nation, province, city and district of the fix are
     * copied onto every item.
     */
    private List<LocationItem> buildPoiItems(TencentLocation location) {
        List<TencentPoi> pois = location.getPoiList();
        if (pois == null || pois.isEmpty()) {
            return null;
        }
        List<LocationItem> items = new ArrayList<>();
        for (int index = 0, size = pois.size(); index < size; index++) {
            TencentPoi poi = pois.get(index);
            LocationItem item = new LocationItem();
            item.name = poi.getName();
            item.displayName = poi.getName();
            item.address = poi.getAddress();
            item.latitude = poi.getLatitude();
            item.longitude = poi.getLongitude();
            item.distance = poi.getDistance();
            item.nation = location.getNation();
            item.province = location.getProvince();
            item.city = location.getCity();
            item.district = location.getDistrict();
            // The first POI carries the detailed address and is preselected
            if (index == 0) {
                item.accuracy = location.getAccuracy();
                item.town = location.getTown();
                item.village = location.getVillage();
                item.street = location.getStreet();
                item.streetNo = location.getStreetNo();
                // Each new fix rebuilds this list and overwrites selectedItem, so a relocate or a
                // search cancel discards whatever the user had picked.
                selectedItem = item;
                item.selected = true;
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Returns null for an empty or null page. None of the items start selected, so the search list
     * begins with no highlighted row.
     */
    private List<LocationItem> buildSearchItems(List<SearchResultObject.SearchResultData> resultDatas, String keyword) {
        if (resultDatas == null || resultDatas.isEmpty()) {
            return null;
        }
        List<LocationItem> items = new ArrayList<>();
        TencentLocation location = currentLocation;
        int highlightColor = ScreenUtils.getAppResources().getColor(R.color.lbs_color_blue);
        for (SearchResultObject.SearchResultData dataSearchResult : resultDatas) {
            LatLng latLng = dataSearchResult.latLng;
            AdInfo adInfo = dataSearchResult.ad_info;
            LocationItem item = new LocationItem();
            item.name = dataSearchResult.title;
            // Highlighting is case-sensitive and covers only the first match. For title "Central
            // Park Gym" with keyword "Park", indexOf gives 8 and the span covers characters 8 to
            // 12.
            if (TextUtils.isEmpty(keyword)) {
                item.displayName = dataSearchResult.title;
            } else {
                SpannableString spanString = SpannableString.valueOf(dataSearchResult.title);
                int start = dataSearchResult.title.indexOf(keyword);
                if (start >= 0) {
                    spanString.setSpan(new ForegroundColorSpan(highlightColor), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                item.displayName = spanString;
            }
            item.address = dataSearchResult.address;
            // Distance is filled in only when both the result's position and currentLocation
            // exist; otherwise it keeps the LocationItem default.
            if (latLng != null) {
                item.latitude = latLng.latitude;
                item.longitude = latLng.longitude;
                item.altitude = latLng.altitude;
                if (location != null) {
                    item.distance = LocationService.distanceBetween(location.getLatitude(),
                            location.getLongitude(), latLng.getLatitude(), latLng.getLongitude());
                }
            }
            if (adInfo != null) {
                item.nation = adInfo.nation;
                item.province = adInfo.province;
                item.city = adInfo.city;
                item.district = adInfo.district;
            }
            items.add(item);
        }
        return items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lbs_location_select_layout, container, false);
        // The superclass still builds the map view, and it is nested inside this fragment's own
        // layout under layout_map.
        View mapView = super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup mapLayout = rootView.findViewById(R.id.layout_map);
        mapLayout.addView(mapView);

        okButton = rootView.findViewById(R.id.btn_ok);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        okButton.setOnClickListener(this::onOkClick);
        rootView.findViewById(R.id.iv_location).setOnClickListener(this::onLocateClick);

        locationLayout = rootView.findViewById(R.id.layout_location);
        rootView.findViewById(R.id.layout_search_input).setOnClickListener(this::onSearchInputClick);

        RecyclerView locationListView = rootView.findViewById(R.id.recycler_location_list);

        rootView.findViewById(R.id.iv_search_down).setOnClickListener(this::onSearchDownClick);

        searchLayout = rootView.findViewById(R.id.layout_search);
        searchEdit = rootView.findViewById(R.id.edit_search);

        refreshLayout = rootView.findViewById(R.id.refresh_search_layout);
        RecyclerView searchListView = rootView.findViewById(R.id.recycler_search_list);

        rootView.findViewById(R.id.tv_search_cancel).setOnClickListener(this::onSearchCancelClick);

        // Pull-to-refresh is never used, and load-more stays off until showSearchResults receives
        // a page, so load-more cannot fire before a keyword search.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this::onRefreshLoadMore);

        locationListView.setLayoutManager(new LinearLayoutManager(getContext()));
        LocationListAdapter adapter = new LocationListAdapter(null);
        // The lambda captures this list's own adapter, so a tap changes the selection only within
        // the list that was tapped.
        adapter.setOnChildClickListener((parent, v, position) -> onLocationItemClick(adapter, parent, v, position));
        locationAdapter = adapter;
        locationListView.setAdapter(adapter);

        searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));

        searchListView.setLayoutManager(new LinearLayoutManager(getContext()));
        LocationListAdapter searchListAdapter = new LocationListAdapter(null);
        searchListAdapter.setOnChildClickListener((parent, v, position) -> onSearchItemClick(searchListAdapter, parent, v, position));
        searchAdapter = searchListAdapter;
        searchListView.setAdapter(searchListAdapter);

        initMap();

        // Runs last, after locationAdapter is assigned, so an arriving fix can fill the nearby
        // list.
        requestLocation();

        return rootView;
    }

    /**
     * If getMap() returns null, no location source is installed and the my-location layer stays
     * off. Otherwise the source stores the map's listener on activate and clears it on deactivate,
     * and setMyLocationEnabled lets the map show the positions that applyLocation pushes through
     * that listener.
     */
    private void initMap() {
        TencentMap map = getMap();
        if (map == null) {
            return;
        }
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setScaleViewEnabled(true);
        uiSettings.setCompassEnabled(false);
        map.setLocationSource(new LocationSource() {

            @Override
            public void activate(OnLocationChangedListener listener) {
                locationListener = listener;
            }

            @Override
            public void deactivate() {
                locationListener = null;
            }

        });
        map.setMyLocationEnabled(true);
    }

    private void onBackClick(View view) {
        ActivityUtils.finishActivity(getActivity());
    }

    private void onOkClick(View view) {
        confirmSelection();
    }

    private void onLocateClick(View view) {
        relocate();
    }

    private void onSearchInputClick(View view) {
        setSearchMode(true);
    }

    private void onSearchDownClick(View view) {
        setSearchMode(false);
    }

    /**
     * Besides leaving search mode, this requests a fresh fix, which rebuilds the nearby list and
     * preselects its first POI again.
     */
    private void onSearchCancelClick(View view) {
        setSearchMode(false);
        requestLocation();
    }

    /**
     * Does nothing without a keyword. After a first search pageIndex is 1, so the first load-more
     * requests page 2 and showSearchResults appends it.
     */
    private void onRefreshLoadMore(RefreshLayout refreshLayout) {
        String keyword = this.keyword;
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        pageIndex++;
        searchPlaces(keyword, pageIndex);
    }

    private void onLocationItemClick(LocationListAdapter adapter, ViewGroup parent, View view, int position) {
        selectItem(adapter, position);
    }

    /**
     * Acts on the IME search action or the hardware search key; any other action returns false so
     * the editor keeps its default handling.
     */
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH
                && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_SEARCH)) {
            return false;
        }
        KeyboardUtils.hideKeyboard(searchEdit);
        String text = view.getText().toString();
        // An empty query hides the keyboard but starts no search.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        keyword = text;
        // Resetting to page 1 makes the results replace the list instead of appending to it.
        pageIndex = 1;
        searchPlaces(text, pageIndex);
        return true;
    }

    private void onSearchItemClick(LocationListAdapter adapter, ViewGroup parent, View view, int position) {
        selectItem(adapter, position);
    }

    /**
     * Ignores a missing row or one that is already selected. Only the first selected row found is
     * cleared, which keeps at most one row selected per list, and both changed rows are redrawn.
     */
    private void selectItem(LocationListAdapter adapter, int position) {
        LocationItem item = adapter.getItem(position);
        if (item == null || item.selected) {
            return;
        }
        List<LocationItem> items = adapter.getItems();
        int lastIndex = -1;
        for (int index = 0, size = items.size(); index < size; index++) {
            LocationItem checkItem = items.get(index);
            if (checkItem.selected) {
                checkItem.selected = false;
                lastIndex = index;
                break;
            }
        }
        item.selected = true;
        selectedItem = item;
        adapter.notifyItemChanged(position);
        if (lastIndex >= 0) {
            adapter.notifyItemChanged(lastIndex);
        }
        // Re-enables OK, which setSearchMode(true) disabled on entering search.
        View okBtn = okButton;
        if (okBtn != null) {
            okBtn.setEnabled(true);
        }
    }

    private void openLocationSettings() {
        LocationSettingsUtils.openLocationSettings(getActivity());
    }

    private void relocate() {
        requestLocation();
    }

    /**
     * Does nothing when there is no selection or the activity is gone or finishing. The caller
     * reads the LocationResult under the "key_data" extra.
     */
    private void confirmSelection() {
        LocationItem item = selectedItem;
        if (item == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_data", LocationResult.from(item));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * An empty page returns early, leaving the list and load-more state as they were; searchPlaces
     * still stops the load-more spinner.
     */
    private void showSearchResults(SearchResultObject resultObject) {
        List<SearchResultObject.SearchResultData> resultDatas = resultObject.data;
        if (resultDatas == null || resultDatas.isEmpty()) {
            return;
        }
        TencentMap map = getMap();
        if (map == null) {
            return;
        }
        LatLng latlng = resultDatas.get(0).latLng;
        // Centres at zoom 15 on the first result of the page, including on appended pages.
        CameraPosition cameraPosition = new CameraPosition(latlng, 15, 0, 0);
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // A marker is added for each result, and none are removed here, so markers from earlier
        // pages stay on the map.
        for (SearchResultObject.SearchResultData dataSearchResult : resultDatas) {
            MarkerOptions markerOptions = new MarkerOptions(dataSearchResult.latLng)
                    .title(dataSearchResult.title)
                    .snippet(dataSearchResult.address);
            map.addMarker(markerOptions);
        }

        List<LocationItem> items = buildSearchItems(resultDatas, keyword);

        RecyclerTypeAdapter adapter = searchAdapter;
        if (adapter != null) {
            // Page 1 replaces the search list and later pages append to it. Load-more is switched
            // on once any page has been shown.
            if (pageIndex == 1) {
                adapter.setItems(items);
            } else {
                adapter.addItems(items);
            }
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    /**
     * Runs only for fixes reported with ERROR_OK. The fix is stored first so that later searches
     * use it even if the map is unavailable.
     */
    private void applyLocation(TencentLocation location) {
        currentLocation = location;

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        double altitude = location.getAltitude();

        if (locationListener != null) {
            // The map's location layer takes an android.location.Location, so the provider,
            // latitude, longitude and accuracy are copied over; altitude is not.
            Location androidLocation = new Location(location.getProvider());
            androidLocation.setLatitude(latitude);
            androidLocation.setLongitude(longitude);
            androidLocation.setAccuracy(location.getAccuracy());
            locationListener.onLocationChanged(androidLocation);
        }

        TencentMap map = getMap();
        if (map == null) {
            return;
        }

        LatLng latLng = new LatLng(latitude, longitude, altitude);

        // A new marker is added on every fix, and earlier ones are not removed here.
        MarkerOptions markerOptions = new MarkerOptions(latLng);
        map.addMarker(markerOptions);

        CameraPosition cameraPosition = new CameraPosition(latLng, 15, 0, 0);
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        List<LocationItem> items = buildPoiItems(location);

        RecyclerTypeAdapter adapter = locationAdapter;
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    /**
     * Searches within a 10000-metre radius of the current fix, with autoExtend allowing the area
     * to grow when needed, 20 results per page, and orderby(true) passed to the search parameters.
     */
    private void searchPlaces(String keyword, int pageIndex) {
        TencentLocation location = currentLocation;
        if (location == null) {
            return;
        }
        TencentSearch tencentSearch = new TencentSearch(getContext());
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        SearchParam.Nearby nearby = new SearchParam.Nearby()
                .point(latLng).r(10000).autoExtend(true);
        SearchParam param = new SearchParam()
                .keyword(keyword).boundary(nearby).orderby(true).pageIndex(pageIndex).pageSize(20);
        tencentSearch.search(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject object) {
                // Responses of any other type are ignored, but the load-more spinner is still
                // stopped.
                if (object instanceof SearchResultObject) {
                    showSearchResults((SearchResultObject) object);
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                // Failures are not reported to the user; only the spinner is stopped, and
                // pageIndex keeps its incremented value.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Each call makes a new request through LocationService. Errors are dropped silently, so on
     * failure the map and lists keep their previous content.
     */
    private void requestLocation() {
        LocationService.requestFreshLocation(getContext(), new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                if (error == TencentLocation.ERROR_OK) {
                    applyLocation(location);
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String message) {
            }
        });
    }

    /**
     * Dereferences the view fields without null checks, so it must run only after onCreateView has
     * bound them.
     */
    private void setSearchMode(boolean isSearch) {
        if (isSearch) {
            // OK stays disabled until a search row is tapped, because selectItem is what
            // re-enables it.
            okButton.setEnabled(false);
            locationLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            KeyboardUtils.showKeyboard(searchEdit);
        } else {
            okButton.setEnabled(true);
            locationLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            // Leaving search clears the query text and the search results, so reopening search
            // starts from an empty list.
            searchEdit.setText("");
            RecyclerTypeAdapter adapter = searchAdapter;
            if (adapter != null) {
                adapter.clearItems();
            }
            KeyboardUtils.hideKeyboard(searchEdit);
        }
    }
}
