/*
 * Handles the HTTP response for one image request started by ImageDownloader. When the status is
 * 200 and the body is not empty, it posts a SaveAndNotifyTask to the application thread, and that
 * task writes the file and calls the callback. Transport failures are only logged, and the
 * callback is not called.
 */
package top.qualemex.goland.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpStatus;

class DownloadListener implements Net.HttpResponseListener {

    final ImageDownloader imageDownloader;
    final String fileName;
    final ImageDownloader.DownloadCallback callback;

    @Override
    public void handleHttpResponse(final Net.HttpResponse httpResponse) {

        try {
            final byte[] bytes = httpResponse.getResult();

            // Any other status, redirects included, drops the body without logging.
            if (httpResponse.getStatus().getStatusCode() == HttpStatus.SC_OK) {
                // save the file on the render thread
                if(bytes != null && bytes.length > 0) {
                    Gdx.app.postRunnable(new SaveAndNotifyTask(this, bytes));
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void failed(Throwable throwable) {
        Gdx.app.error("GOLAND_LOG", "error message: " + throwable.getMessage());
        throwable.printStackTrace();
    }


    DownloadListener(ImageDownloader imageDownloader, String fileName, ImageDownloader.DownloadCallback callback) {
        this.imageDownloader = imageDownloader;
        this.fileName = fileName;
        this.callback = callback;
    }
}
