/*
 * Sends a form string as a UTF-8 POST body and returns the whole response text. On any failure it
 * logs under the given tag and URL and returns null.
 */
package com.dranodex.clsdk.net;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public final class HttpRequest {

    public static String request(String tag, String url, String params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(params.getBytes("UTF-8"));
            out.close();
            // The \A delimiter makes next() return the entire stream; an empty body throws and so
            // yields null.
            return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            Log.e(tag, url, e);
            return null;
        }
    }
}
