package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.RequestBody;

public class NetworkUtils {

    /**
     * Utility to get a body as a human-readable string from the given request body.
     * @param request the request body, may be null
     * @return string containing request body, or null if there is none or it cannot be written
     */
    public static String bodyToString(final RequestBody request) {
        final okio.Buffer buffer = new okio.Buffer();
        try {
            // A null body returns null rather than an empty string.
            if (request != null) request.writeTo(buffer);
            else {
                buffer.close();
                return null;
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            e.printStackTrace();
            buffer.close();
            return null;
        }
    }


    /**
     * Connected means the active network reports connected. It does not test whether a server is
     * reachable.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isConnected = false;
        // A missing ConnectivityManager is treated as not connected.
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                isConnected = true;
            } else {
                isConnected = false;
            }
        }
        return isConnected;
    }
}
