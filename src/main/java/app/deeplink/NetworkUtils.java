/*
 * Classifies the active connection and builds the HTTP User-Agent string. getNetworkType reads the
 * ConnectivityManager from ConnectivityAccess.Holder on every call, and isFastNetwork can call it
 * up to three times, so one check may see the connection change between reads.
 */
package app.deeplink;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import app.inject.activity.ConnectivityAccess;
import base.enums.NetworkType;

public class NetworkUtils {
    /**
     * Produces "<prefix>/<version> (Android <body>)", where body is the release, locale, model and
     * build id text assembled by buildUserAgent.
     */
    private static String formatUserAgent(String version, StringBuffer body) {
        return "ShopApp/" + version + " (Android " + body + ")";
    }

    /**
     * On UnsupportedEncodingException the input is returned unencoded.
     */
    private static String urlEncodeOrSelf(@NonNull String str) {
        try {
            str = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Do nothing.
        }
        return str;
    }

    private static NetworkType getNetworkType() {
        final ConnectivityManager manager = ConnectivityAccess.Holder.getConnectivityManager();
        NetworkType networkType = NetworkType.OFF;
        // network can be null.
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network, or one not connected, stays OFF; connected types not listed below
        // also stay OFF through the empty default.
        if (network != null && network.isConnected()) {
            switch (network.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    networkType = NetworkType.WIFI;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                    // Mobile connections are split by subtype: only LTE counts as LTE, and every
                    // other subtype maps to MOBILE.
                    int type = network.getSubtype();
                    if (type == TelephonyManager.NETWORK_TYPE_LTE) {
                        networkType = NetworkType.LTE;
                    } else {
                        networkType = NetworkType.MOBILE;
                    }
                    break;
                case ConnectivityManager.TYPE_WIMAX:
                    networkType = NetworkType.WIMAX;
                    break;
                default:
            }
        }
        return networkType;
    }

    /**
     * The body reads like "<release>; ja-jp; <model> Build/<id>", with language and country
     * lower-cased and URL-encoded; the model is added only when the platform codename is "REL",
     * and synchronized serializes calls on the class.
     */
    public static synchronized String buildUserAgent(String appVersionName) {
        Locale jaJP = Locale.getDefault();

        StringBuffer sb = new StringBuffer();
        sb.append(Build.VERSION.RELEASE);// e.g. 4.0  [android_version]

        /* locale */
        sb.append("; ");
        String language = jaJP.getLanguage();
        if (language != null) {
            sb.append(urlEncodeOrSelf(language.toLowerCase()));

            String country = jaJP.getCountry();
            if (country != null) {
                sb.append("-").append(urlEncodeOrSelf(country.toLowerCase()));
            }
        } else {
            sb.append("en");
        }
        /* !locale */

        if ("REL".equals(Build.VERSION.CODENAME)) {
            final String model = Build.MODEL;
            if (model.length() > 0) {
                sb.append("; ").append(model);
            }
        }

        final String id = Build.ID;
        if (id.length() > 0) {
            sb.append(" Build/").append(id);
        }

        return formatUserAgent(appVersionName, sb);
    }

    public static boolean isFastNetwork() {
        return isWifi() || isLte() || isWimax();
    }

    private static boolean isLte() {
        return NetworkType.LTE == getNetworkType();
    }

    private static boolean isWimax() {
        return NetworkType.WIMAX == getNetworkType();
    }

    private static boolean isWifi() {
        return NetworkType.WIFI == getNetworkType();
    }
}
