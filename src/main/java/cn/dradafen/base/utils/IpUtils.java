package cn.dradafen.base.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's own network address, to suggest a printer address on the same network.
 */
public class IpUtils {
    private static IpUtils mInstance;

    private IpUtils() {
    }

    public static IpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new IpUtils();
        }
        return mInstance;
    }

    /**
     * The first IPv4 address that is not a loopback one, or "" when there is none.
     */
    public String getIPAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }
}
