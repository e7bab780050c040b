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
 * Keeps one cellular Network for the process and hands it out through a b_2 listener. The
 * ConnectivityManager is static and is set again every time the constructor runs.
 */
public class z {

    public Network a;
    public static ConnectivityManager e;
    public ConnectivityManager.NetworkCallback b;
    public static z d;
    public boolean c;


    public z(Context context) {
        e = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }


    public interface b_2 {
        void a(Network network);
    }


    /**
     * Lazy singleton built with double-checked locking. Only the Context from the first call is
     * ever used.
     */
    public static z a(Context context) {
        if (d == null) {
            synchronized (z.class) {
                if (d == null) {
                    d = new z(context);
                }
            }
        }
        return d;
    }


    /**
     * Static setter so the anonymous callback can write the cached network.
     */
    public static Network a(z helper, Network network) {
        helper.a = network;
        return network;
    }


    /**
     * Static setter so the anonymous callback can write the lost flag.
     */
    public static boolean a(z helper, boolean lost) {
        helper.c = lost;
        return lost;
    }


    /**
     * Unregisters the callback and forgets the cached network. Before API 21 it does nothing, and
     * any exception is only printed.
     */
    public void a() {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                if (e != null && b != null) {
                    e.unregisterNetworkCallback(b);
                    b = null;
                    a = null;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void a(final b_2 listener) {
        // Before API 21 the listener is never called.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        // Reuses the cached network only if it was not reported lost and the system still reports
        // it available.
        if (a != null && !c) {
            NetworkInfo networkInfo = e.getNetworkInfo(a);
            if (networkInfo != null && networkInfo.isAvailable()) {
                listener.a(a);
                return;
            }
        }
        // Drops any earlier request so that only one callback stays registered. If unregistering
        // fails, the field is cleared before being replaced below.
        if (b != null) {
            try {
                e.unregisterNetworkCallback(b);
            } catch (Exception e) {
                e.printStackTrace();
                b = null;
            }
            f_2.c("HttpUtils", "clear: ");
        }
        // Asks only for a cellular network that has internet capability.
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        b = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // The network is cached before the listener runs, and the lost flag is cleared
                // only after the listener returns.
                z.a(z.this, network);
                listener.a(network);
                z.a(z.this, false);
            }

            @Override
            public void onLost(Network network) {
                z.a(z.this, true);
            }
        };
        e.requestNetwork(request, b);
    }


    public static String a(String url) {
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


    public static int b(String host) {
        InetAddress addr;
        try {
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
