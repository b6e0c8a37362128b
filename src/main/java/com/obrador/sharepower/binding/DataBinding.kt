/*
 * Binding adapters let layouts set an image through the "url" or "circleImgUrl" attribute. Both
 * pass the view and URL to the ImageLoaderManager singleton, and the second displays the image as
 * a circle.
 */
package com.obrador.sharepower.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.obrador.lib_imageloader.app.ImageLoaderManager

@BindingAdapter("url")
fun loadImage(imageView: ImageView?, url: String?) {
    ImageLoaderManager.getInstance().displayImageForView(imageView, url)
}

@BindingAdapter("circleImgUrl")
fun loadCircleImage(imageView: ImageView?, url: String?) {
    ImageLoaderManager.getInstance().displayImageForCircleView(imageView, url)
}
