/*
 * An EditText that lets its owner take over the back key when backKeyEventHandler is set.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText

class BackKeyHandlingEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.editTextStyle
) : SecureEditText(context, attrs, defStyle){

    var backKeyEventHandler: (() -> Unit)? = null

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only the release is handed to the handler and consumed; the back press, other keys, and
        // any key with no handler go through normal dispatch.
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && backKeyEventHandler != null) {
            backKeyEventHandler?.invoke()
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }
}
