package com.atlassian.mobilekit.editor.mini

import android.view.KeyEvent
import android.view.View

/**
 * Listener used to handle the back key.
 */
interface OnBackKeyListener {
    /**
     * Called when the back button is pressed.
     */
    fun onBackKey(v: View, keyCode: Int, event: KeyEvent): Boolean
}
