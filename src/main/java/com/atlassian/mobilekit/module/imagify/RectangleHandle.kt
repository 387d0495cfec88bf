/*
 * Pairs the text of one recognized paragraph with the rectangle it came from.
 */
package com.atlassian.mobilekit.module.imagify

import android.graphics.Rect

data class RectangleHandle(val paragraph: String, val rect: Rect)
