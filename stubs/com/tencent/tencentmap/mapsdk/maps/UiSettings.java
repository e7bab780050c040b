// Stand-in for the Tencent map SDK's UiSettings (com.tencent.tencentmap.mapsdk.maps).
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    private final Runnable onChange;
    boolean scaleViewEnabled;
    boolean compassEnabled;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setScaleViewEnabled(boolean enabled) {
        scaleViewEnabled = enabled;
        onChange.run();
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        onChange.run();
    }

    public boolean isScaleViewEnabled() {
        return scaleViewEnabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }
}
