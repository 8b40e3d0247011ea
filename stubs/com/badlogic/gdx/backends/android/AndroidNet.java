// Plain stand-in for libGDX's AndroidNet for this project: HTTP with java.net on a background thread.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpStatus;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Opens a new thread per request, where libGDX uses a thread pool, and sends only the URL, method
 * and timeouts, never headers or content.
 */
class AndroidNet implements Net {
    private final Activity activity;

    AndroidNet(Activity activity) {
        this.activity = activity;
    }

    public void sendHttpRequest(HttpRequest request, HttpResponseListener listener) {
        new Thread(() -> {
            byte[] body;
            int status;
            try {
                HttpURLConnection connection = (HttpURLConnection) redirect(new URL(request.getUrl())).openConnection();
                connection.setRequestMethod(request.getMethod());
                connection.setConnectTimeout(request.getTimeOut());
                connection.setReadTimeout(request.getTimeOut());
                status = connection.getResponseCode();
                try (InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                    body = in == null ? new byte[0] : in.readAllBytes();
                }
                connection.disconnect();
            } catch (Exception e) {
                listener.failed(e);
                return;
            }
            listener.handleHttpResponse(new HttpResponse() {
                public byte[] getResult() { return body; }

                public String getResultAsString() { return new String(body, StandardCharsets.UTF_8); }

                public HttpStatus getStatus() { return new HttpStatus(status); }
            });
        }).start();
    }

    /**
     * A setting for tests and local runs: the system property net.host.HOST (e.g.
     * net.host.studio.example=http://127.0.0.1:8080) sends requests for HOST there instead.
     */
    private static URL redirect(URL url) throws java.net.MalformedURLException {
        // The path and query string are both kept on the new host.
        String target = System.getProperty("net.host." + url.getHost());
        return target == null ? url : new URL(target + url.getFile());
    }

    /** An ACTION_VIEW intent; false when nothing can open it. */
    public boolean openURI(String uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
