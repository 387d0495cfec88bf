/*
 * Describes a pending image load that is used in one of three ways: shown in an ImageView, or
 * returned as a Bitmap or a File.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.atlassian.mobilekit.model.Result
import java.io.File

interface ImageLoaderRequest {

    fun into(view: ImageView, callback: ((imageResult: Result<Drawable>) -> Unit)?)

    fun asBitmap(width: Int? = null, height: Int? = null): Result<Bitmap>

    fun asFile(width: Int? = null, height: Int? = null): Result<File>
}
