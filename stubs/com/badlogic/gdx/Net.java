// Plain stand-in for libGDX's Net interface and its request/response types for this project.
package com.badlogic.gdx;

import com.badlogic.gdx.net.HttpStatus;

public interface Net {
    void sendHttpRequest(HttpRequest httpRequest, HttpResponseListener httpResponseListener);

    default void a(HttpRequest httpRequest, HttpResponseListener httpResponseListener) {
        sendHttpRequest(httpRequest, httpResponseListener);
    }

    boolean b(String uri); // openURI(String)

    interface HttpMethods {
        String GET = "GET";
    }

    class HttpRequest {
        private final String method;
        private String url;
        private int timeOut;

        public HttpRequest(String httpMethod) { method = httpMethod; }

        public void i(int timeOut) { this.timeOut = timeOut; } // setTimeOut(int)

        public void j(String url) { this.url = url; } // setUrl(String)

        public String getMethod() { return method; }

        public String getUrl() { return url; }

        public int getTimeOut() { return timeOut; }
    }

    interface HttpResponse {
        byte[] getResult();

        String b(); // getResultAsString()

        HttpStatus getStatus();

        default HttpStatus c() { return getStatus(); }
    }

    /** The backend calls the real-named hooks; their defaults call the renamed ones. */
    interface HttpResponseListener {
        default void handleHttpResponse(HttpResponse httpResponse) { a(httpResponse); }

        default void a(HttpResponse httpResponse) {}

        default void failed(Throwable t) { b(t); }

        default void b(Throwable t) {}
    }
}
