/*
 * A lazily created singleton that loads an image Url into an ImageView with Glide, optionally
 * cropped to a circle.
 */
package com.obrador.lib_imageloader.app

import android.widget.ImageView
import com.bumptech.glide.Glide

class ImageLoaderManager private constructor() {

    companion object {
        private val manager by lazy { ImageLoaderManager() }

        fun getInstance() = manager
    }

    fun displayImageForView(imageView: ImageView?, url: String?) {
        // A null view ends the call without loading anything.
        imageView ?: return
        Glide.with(imageView).load(url).into(imageView)
    }

    fun displayImageForCircleView(imageView: ImageView?, url: String?) {
        imageView ?: return
        Glide.with(imageView).load(url).circleCrop().into(imageView)
    }
}
