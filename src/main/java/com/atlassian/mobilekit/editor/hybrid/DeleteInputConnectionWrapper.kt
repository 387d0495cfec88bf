package com.atlassian.mobilekit.editor.hybrid

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

internal class DeleteInputConnectionWrapper(
    inputConnection: InputConnection
) : InputConnectionWrapper(inputConnection, true) {

    /**
     * Deleting a single character before the cursor is sent as a delete key press
     * instead of being passed on to the wrapped connection.
     */
    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        // Only a one-character backspace becomes a key event pair; the up event is sent only if
        // the down event succeeded.
        return if (beforeLength == 1 && afterLength == 0) {
            super.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                super.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        } else {
            super.deleteSurroundingText(beforeLength, afterLength)
        }
    }
}
