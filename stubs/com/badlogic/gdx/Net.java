// Plain stand-in for libGDX's Net interface and its request/response types for this project.
package com.badlogic.gdx;

import com.badlogic.gdx.net.HttpStatus;

public interface Net {
    void sendHttpRequest(HttpRequest httpRequest, HttpResponseListener httpResponseListener);

    boolean openURI(String uri);

    interface HttpMethods {
        String GET = "GET";
    }

    /**
     * Unlike libGDX's request, this one keeps no headers, content or redirect setting.
     */
    class HttpRequest {
        private final String method;
        private String url;
        private int timeOut;

        public HttpRequest(String httpMethod) { method = httpMethod; }

        public void setTimeOut(int timeOut) { this.timeOut = timeOut; }

        public void setUrl(String url) { this.url = url; }

        public String getMethod() { return method; }

        public String getUrl() { return url; }

        public int getTimeOut() { return timeOut; }
    }

    interface HttpResponse {
        byte[] getResult();

        String getResultAsString();

        HttpStatus getStatus();
    }

    interface HttpResponseListener {
        void handleHttpResponse(HttpResponse httpResponse);

        void failed(Throwable t);
    }
}
