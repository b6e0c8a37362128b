/*
 * The whole compression runs in the constructor on the caller's thread, so success or error is
 * called before the object is returned.
 */
package com.obrador.lib_base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Writes a smaller JPEG of file (longer side at most 1280 px) into the cache and hands it to
 * success, or the failure to error.
 */
class CompressImgUtils(context: Context, file: File, success: SuccessRequest, error: ErrorRequest) {
    fun interface SuccessRequest {
        fun onSuccess(file: File)
    }

    fun interface ErrorRequest {
        fun onError(t: Throwable)
    }

    init {
        try {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, options)
            options.inSampleSize = 1
            // The decode size is halved until the longer side fits: a 4000×3000 photo tries 1, 2,
            // then 4, and decodes at 1000×750.
            while (maxOf(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2
            }
            // A failed decode leaves a null bitmap, whose use throws into the catch and so reaches
            // error.
            options.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeFile(file.path, options)
            val out = File.createTempFile("compress", ".jpg", context.cacheDir)
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            bitmap.recycle()
            success.onSuccess(out)
        } catch (t: Throwable) {
            error.onError(t)
        }
    }
}
