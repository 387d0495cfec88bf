/*
 * Declares a span that can be given or cleared of a drawable callback.
 */
package com.atlassian.mobilekit.module.renderer.core

import android.graphics.drawable.Drawable

interface CallbackSpan {
    fun setCallback(cb: Drawable.Callback?)
}
