/*
 * Sealed set of three placeholder options: a resource id, an optional drawable, or none.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.graphics.drawable.Drawable

sealed class Placeholder {
    data class FromResource(val resource: Int) : Placeholder()
    data class FromDrawable(val drawable: Drawable? = null) : Placeholder()
    object None : Placeholder()
}
