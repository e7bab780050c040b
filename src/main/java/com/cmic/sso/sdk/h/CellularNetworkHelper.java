/*
 * Requests a cellular network with internet capability and passes it to a caller's listener. A
 * cached network is reused while the system still reports it available. requestNetwork registers a
 * single NetworkCallback whose onAvailable and onLost write the shared network and networkLost
 * fields through the static setters, and unregisterNetwork removes that callback. getHost and
 * hostAddressToInt are standalone helpers that cut a URL down to its host and pack the host's
 * resolved address into an int.
 */
package com.cmic.sso.sdk.h;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Keeps one cellular Network for the process and hands it out through a NetworkListener. The
 * ConnectivityManager is static and is set again every time the constructor runs.
 */
public class CellularNetworkHelper {

    /**
     * Last network delivered by onAvailable; only unregisterNetwork clears it.
     */
    public Network network;
    public static ConnectivityManager connectivityManager;
    /**
     * The one callback registered with the system, or null when none is registered.
     */
    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Set once by getInstance and never cleared.
     */
    public static CellularNetworkHelper instance;
    /**
     * Set by onLost and cleared after a later onAvailable; while it is true, the cached network is
     * not reused.
     */
    public boolean networkLost;


    public CellularNetworkHelper(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }


    public interface NetworkListener {
        void onNetworkAvailable(Network network);
    }


    /**
     * Lazy singleton built with double-checked locking. Only the Context from the first call is
     * ever used.
     */
    public static CellularNetworkHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CellularNetworkHelper.class) {
                if (instance == null) {
                    instance = new CellularNetworkHelper(context);
                }
            }
        }
        return instance;
    }


    /**
     * Static setter so the anonymous callback can write the cached network.
     */
    public static Network setNetwork(CellularNetworkHelper helper, Network network) {
        helper.network = network;
        return network;
    }


    /**
     * Static setter so the anonymous callback can write the lost flag.
     */
    public static boolean setNetworkLost(CellularNetworkHelper helper, boolean lost) {
        helper.networkLost = lost;
        return lost;
    }


    /**
     * Unregisters the callback and forgets the cached network. Before API 21 it does nothing, and
     * any exception is only printed.
     */
    public void unregisterNetwork() {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                if (connectivityManager != null && networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                    networkCallback = null;
                    network = null;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void requestNetwork(final NetworkListener listener) {
        // Before API 21 the listener is never called.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        // Reuses the cached network only if it was not reported lost and the system still reports
        // it available.
        if (network != null && !networkLost) {
            // Uses the static manager, so getInstance or the constructor must have run first.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if (networkInfo != null && networkInfo.isAvailable()) {
                listener.onNetworkAvailable(network);
                return;
            }
        }
        // Drops any earlier request so that only one callback stays registered. If unregistering
        // fails, the field is cleared before being replaced below.
        if (networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {
                e.printStackTrace();
                networkCallback = null;
            }
            SdkLog.d("HttpUtils", "clear: ");
        }
        // Asks only for a cellular network that has internet capability.
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        // Both callbacks capture this request's listener, so each new request changes which
        // listener gets notified.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // The network is cached before the listener runs, and the lost flag is cleared
                // only after the listener returns.
                setNetwork(CellularNetworkHelper.this, network);
                listener.onNetworkAvailable(network);
                setNetworkLost(CellularNetworkHelper.this, false);
            }

            @Override
            public void onLost(Network network) {
                setNetworkLost(CellularNetworkHelper.this, true);
            }
        };
        // The system keeps the callback until unregisterNetwork or the next request removes it.
        connectivityManager.requestNetwork(request, networkCallback);
    }


    public static String getHost(String url) {
        int hostStart = url.indexOf("://");
        if (hostStart > 0) {
            url = url.substring(hostStart + 3);
        }
        int portStart = url.indexOf(':');
        if (portStart >= 0) {
            url = url.substring(0, portStart);
        }
        int pathStart = url.indexOf('/');
        if (pathStart >= 0) {
            url = url.substring(0, pathStart);
        }
        int paramStart = url.indexOf('?');
        if (paramStart >= 0) {
            url = url.substring(0, paramStart);
        }
        return url;
    }


    public static int hostAddressToInt(String host) {
        InetAddress addr;
        try {
            // A host name starts a name lookup that blocks the calling thread; a literal address
            // is parsed without one.
            addr = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            return -1;
        }
        byte[] addrBytes = addr.getAddress();
        // packs the first four address bytes into a little-endian int
        int ipAddress = (addrBytes[3] & 0xFF) << 24 | (addrBytes[2] & 0xFF) << 16 | (addrBytes[1] & 0xFF) << 8;
        return addrBytes[0] & 0xFF | ipAddress;
    }
}
