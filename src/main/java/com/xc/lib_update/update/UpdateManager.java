/*
 * Runs APK downloads on a cached thread pool behind an eagerly created process-wide singleton.
 * startDownload ignores a call while the previous request reports it is still downloading.
 * Otherwise it makes sure the target directory and file exist and submits a new
 * UpdateDownloadRequest that reports to the given listener.
 */
package com.xc.lib_update.update;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class UpdateManager {

    /**
     * UpdateManager管理器初始化
     */
    private static UpdateManager manager = new UpdateManager();

    private ThreadPoolExecutor threadPool;


    private UpdateManager() {
        threadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    }

    public static UpdateManager getInstance() {
        return manager;
    }

    /**
     * Holds only the latest request; it is replaced on each accepted startDownload call.
     */
    private UpdateDownloadRequest downloadRequest;

    public void startDownload(String url, String filePath,  UpdateDownloadListener listener) {
        if (downloadRequest != null && downloadRequest.isDownloading()) {
            return;
        }
        checkLocalFilePath(filePath);
        downloadRequest = new UpdateDownloadRequest(url, filePath, listener);
        threadPool.submit(downloadRequest);
    }
    private void checkLocalFilePath(String filePath) {
        // Keeps everything up to and including the last slash, e.g. "/a/b/x.apk" gives directory
        // "/a/b/".
        File dirFile = new File(filePath.substring(0, filePath.lastIndexOf("/") + 1));
        File file = new File(filePath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        if (!file.exists()) {
            try {
                // A creation failure is only printed; the request is still submitted afterwards.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
