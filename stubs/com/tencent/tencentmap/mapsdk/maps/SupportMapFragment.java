// Stand-in for the Tencent map SDK's SupportMapFragment (com.tencent.tencentmap.mapsdk.maps): a
// fragment whose view is the MapView renderer.
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private MapView mapView;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mapView == null) {
            mapView = new MapView(inflater.getContext());
        }
        return mapView;
    }

    /**
     * Null until the fragment's view is created.
     */
    public TencentMap getMap() {
        return mapView == null ? null : mapView.getMap();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView = null;
    }
}
