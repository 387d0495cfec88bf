/*
 * Loads a bitmap for a URL and reports success only, since there is no failure callback.
 */
package com.atlassian.mobilekit.module.reactions

import android.content.Context
import android.graphics.Bitmap

internal interface ImageLoader {
    fun load(context: Context?, url: String, callback: Callback<Bitmap>)

    interface Callback<T> {
        fun onLoaded(value: T)
    }
}
