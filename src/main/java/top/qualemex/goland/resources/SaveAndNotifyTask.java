/*
 * Runs on the application thread after a successful download. It saves the bytes through the
 * listener's ImageDownloader, then notifies the listener's callback.
 */
package top.qualemex.goland.resources;

class SaveAndNotifyTask implements Runnable {

    final DownloadListener listener;
    final byte[] data;

    SaveAndNotifyTask(DownloadListener listener, byte[] data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        if(data != null && data.length > 0) {
            // If saving throws, the callback is skipped and only the stack trace is printed.
            try {

                // save bytes to file
                listener.imageDownloader.saveFile(listener.fileName, data);

                // call complete
                listener.callback.onComplete();

            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
