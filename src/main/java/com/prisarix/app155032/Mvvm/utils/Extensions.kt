package com.prisarix.app155032.Mvvm.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.prisarix.app155032.R

/**
 * A spinning ring to show while an image loads. It is returned stopped: start() it when it is
 * shown and stop() it when the image is in, or its animation keeps running.
 */
fun Context.getProgressDrawable(): CircularProgressDrawable {
    return CircularProgressDrawable(this).apply {
        strokeWidth = 10f
        centerRadius = 50f
    }
}

/**
 * Loads the image at uri into this view with Glide, spinning while it loads and showing
 * defaultimage if it cannot be had.
 */
fun ImageView.loadImage(uri: String?) {
    val progressDrawable = context.getProgressDrawable()
    progressDrawable.start()
    Glide.with(context)
        .load(uri)
        .placeholder(progressDrawable)
        .error(R.drawable.defaultimage)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
            ): Boolean {
                progressDrawable.stop()
                return false
            }

            override fun onResourceReady(
                resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                progressDrawable.stop()
                return false
            }
        })
        .into(this)
}
