/*
 * Downloads an image by name over HTTP GET. Through DownloadListener and SaveAndNotifyTask, it
 * writes the image to local storage under that name and then calls the callback. The request runs
 * asynchronously, so downloadImage returns before the file exists.
 */
package top.qualemex.goland.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;

public class ImageDownloader {

    public interface DownloadCallback {
        void onComplete();
    }

    final void saveFile(String filename, byte[] bytes) {
        final FileHandle fileHandle = Gdx.files.local("" + filename);
        // Passing false overwrites any existing file.
        fileHandle.writeBytes(bytes, false);
    }

    public void downloadImage(final String filename, final DownloadCallback callback) {
        String url = "http://assets.example/images/" + filename;
        Net.HttpRequest httpGet = new Net.HttpRequest("GET");
        httpGet.setUrl(url);


        Net.HttpResponseListener listener = new DownloadListener(this, filename, callback);
        Gdx.net.sendHttpRequest(httpGet, listener);
    }


}
