/*
 * Streams one HTTP response body into a file and reports each stage to the listener: started,
 * prepared with the content length, progress as a whole percentage, then finished with the byte
 * count or failure. run blocks on whatever thread executes it, while every callback is posted to
 * one main-looper Handler, so they arrive in order. downloading is volatile so another thread can
 * poll it while run works.
 */
package com.xc.lib_update.update;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into filePath on the pool thread; the listener is called on the main thread.
 */
public class UpdateDownloadRequest implements Runnable {

    private final String url;
    private final String filePath;
    private final UpdateDownloadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean downloading;

    public UpdateDownloadRequest(String url, String filePath, UpdateDownloadListener listener) {
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
    }

    public boolean isDownloading() {
        return downloading;
    }

    @Override
    public void run() {
        downloading = true;
        handler.post(listener::onStarted);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // getContentLength returns -1 when the server sends no length; progress then stays 0
            // throughout.
            int length = connection.getContentLength();
            handler.post(() -> listener.onPrepared(length, url));
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(filePath)) {
                byte[] buffer = new byte[8192];
                int read, done = 0, last = -1;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // The multiply is done in long so done * 100 cannot overflow int past about 21
                    // MB; for example, 4,096,000 of 8,192,000 bytes gives 50.
                    int progress = length > 0 ? (int) (done * 100L / length) : 0;
                    // Posts only when the whole percentage changes, so many small reads do not
                    // flood the main queue; last starts at -1, so the first read always posts.
                    if (progress != last) {
                        last = progress;
                        handler.post(() -> listener.onProgressChanged(progress, url));
                    }
                }
                // A final copy of done, because the lambda cannot capture the loop's changing
                // variable.
                int completeSize = done;
                handler.post(() -> listener.onFinished(completeSize, url));
            }
        } catch (IOException e) {
            // An IOException from connecting, reading or writing ends with onFailure instead of
            // onFinished; bytes already written stay in filePath.
            handler.post(listener::onFailure);
        } finally {
            // Cleared in finally, so isDownloading turns false after success or failure, even
            // while posted callbacks still wait on the main thread.
            downloading = false;
        }
    }
}
