/*
 * A single-method callback, usable as a Kotlin lambda, given nullable JSON text.
 */
package com.atlassian.mobilekit.hybrid.core

fun interface OnContentJsonChangeListener {
    fun onContentJsonChanged(contentAsJson: String?)
}
