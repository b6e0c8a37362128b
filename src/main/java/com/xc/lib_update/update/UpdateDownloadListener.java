package com.xc.lib_update.update;

/**
 * 文件下载监听器
 */
public interface UpdateDownloadListener {

    /**
     * 准备开始下载。
     */
    void onStarted();

    /**
     * 完成准备工作，即将开始下载文件。
     *
     * @param contentLength 要下载的文件大小
     * @param downloadUrl   下载链接
     */
    void onPrepared(long contentLength, String downloadUrl);

    /**
     * 正在下载
     *
     * @param progress    当前进度
     * @param downloadUrl 下载链接
     */
    void onProgressChanged(int progress, String downloadUrl);

    /**
     * 下载暂停
     *
     * @param progress     当前进度
     * @param completeSize 已完成的文件大小
     * @param downloadUrl  下载链接
     */
    void onPaused(int progress, int completeSize, String downloadUrl);

    /**
     * 下载完成
     *
     * @param completeSize 已完成的文件大小
     * @param downloadUrl  下载链接
     */
    void onFinished(int completeSize, String downloadUrl);


    /**
     * 下载失败
     */
    void onFailure();

}
