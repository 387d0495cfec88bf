/*
 * Blocks clipboard and sharing in a WebView whenever SecureViewHelper reports an active device
 * policy. It routes every way of starting an action mode, every key dispatch, drag event and input
 * connection through that helper. Callbacks are swapped before they reach the superclass. Ctrl
 * shortcuts are swallowed both at view dispatch and in the input connection used by the keyboard.
 * Drags are cancelled on API 24 and later.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ActionMode
import android.view.DragEvent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.webkit.WebView

open class SecureWebView : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return super.startActionMode(
            secureCallback(callback),
            type
        )
    }

    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        return super.startActionMode(secureCallback(callback))
    }

    override fun startActionModeForChild(
        originalView: View?,
        callback: ActionMode.Callback?
    ): ActionMode? {
        return super.startActionModeForChild(
            originalView,
            secureCallback(callback)
        )
    }

    override fun startActionModeForChild(
        originalView: View?,
        callback: ActionMode.Callback?,
        type: Int
    ): ActionMode? {
        return super.startActionModeForChild(
            originalView,
            secureCallback(callback),
            type
        )
    }

    /**
     * Callback2 is tested first because it is also a Callback and would otherwise take the plain
     * branch.
     */
    private fun secureCallback(callback: ActionMode.Callback?): ActionMode.Callback? =
        if (callback is ActionMode.Callback2) SecureViewHelper.getActionModeCallback2(callback)
        else SecureViewHelper.getActionModeCallback(callback)

    /**
     * Wrapping the connection makes commands from the input method pass the same checks as
     * hardware keys; a null connection from WebView stays null.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
        return super.onCreateInputConnection(outAttrs)?.let {
            CustomInputConnection(
                it,
                true
            )
        }
    }

    /**
     * Returning false reports the event as unhandled and skips WebView's own handling of Ctrl
     * shortcuts while the clipboard is restricted.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && SecureViewHelper.checkForKeyShortcut(event)) {
            return false
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * cancelDragAndDrop exists only from API 24, hence the version check; the event is still
     * passed to the superclass afterwards.
     */
    override fun onDragEvent(event: DragEvent?): Boolean {
        if (SecureViewHelper.shouldEnforceSecurity() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cancelDragAndDrop()
        }
        return super.onDragEvent(event)
    }

    private class CustomInputConnection(delegate: InputConnection?, mutable: Boolean) :
        InputConnectionWrapper(delegate, mutable) {
        /**
         * Copy, cut or share requested by the input method is refused with false; other ids are
         * forwarded.
         */
        override fun performContextMenuAction(id: Int): Boolean {
            if (SecureViewHelper.isRestrictedMenuItem(id)) {
                return false
            }
            return super.performContextMenuAction(id)
        }

        /**
         * Applies the same shortcut test as dispatchKeyEvent to key events sent by the input
         * method.
         */
        override fun sendKeyEvent(event: KeyEvent?): Boolean {
            if (event != null && SecureViewHelper.checkForKeyShortcut(event)) {
                return false
            }
            return super.sendKeyEvent(event)
        }
    }
}
