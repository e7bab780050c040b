// Stand-in for the Tencent map SDK's Marker (com.tencent.tencentmap.mapsdk.maps.model): a marker on
// the map, removable.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    private final MarkerOptions options;
    private final Runnable onRemove;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void remove() {
        onRemove.run();
    }
}
