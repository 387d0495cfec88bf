/*
 * Declares a view that can hide the soft keyboard on request.
 */
package com.atlassian.android.confluence.core.feature.viewpage.keyboard

interface KeyboardView {
    fun hideKeyboard()
}
