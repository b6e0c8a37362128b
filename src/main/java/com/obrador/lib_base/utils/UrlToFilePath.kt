package com.obrador.lib_base.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

object UrlToFilePath {
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? = uri?.let { getRealFilePath(context, it) }

    /**
     * The path of a file Uri; a content Uri is copied into the cache and that copy's path returned.
     */
    @JvmStatic
    fun getRealFilePath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val file = File.createTempFile("picked", ".jpg", context.cacheDir)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.path
    }
}
