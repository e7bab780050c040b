/*
 * Reports the state of the currently active network through ConnectivityManager, using the app
 * context from AppUtils. Both public methods share getCapabilities. It yields null when there is
 * no context, no manager or no active network, and isConnected then returns false while
 * getNetworkType returns NONE.
 */
package com.pelnetro.support.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.util.AppUtils;

/**
 * 当前网络状态（应用上下文）
 */
public final class NetworkUtils {

    public enum NetworkType {
        NONE, WIFI, MOBILE, ETHERNET, UNKNOWN
    }

    private NetworkUtils() {
    }

    private static NetworkCapabilities getCapabilities() {
        Context context = AppUtils.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        Network network = cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }

    public static boolean isConnected() {
        NetworkCapabilities caps = getCapabilities();
        // The INTERNET capability alone decides the result; whether the network is validated is
        // not checked.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static NetworkType getNetworkType() {
        NetworkCapabilities caps = getCapabilities();
        if (caps == null) {
            return NetworkType.NONE;
        }
        // The order of checks decides overlaps: a network with both wifi and cellular transports
        // reports WIFI.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.WIFI;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.MOBILE;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType.ETHERNET;
        }
        return NetworkType.UNKNOWN;
    }
}
