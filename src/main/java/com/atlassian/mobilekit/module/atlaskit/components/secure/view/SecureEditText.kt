/*
 * Provides an EditText with the secure-text guards. At construction it passes its transformation
 * method through SecureViewHelper. At run time each context-menu command, action mode, key event
 * and drag event goes through a SecureViewHelper check before the AppCompat behaviour runs. Action
 * modes start with a callback that SecureViewHelper builds from the caller's callback.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ActionMode
import android.view.DragEvent
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field that, while device policy restricts the clipboard or data export, refuses copy, cut and share, clipboard
 * shortcuts and dragging its text out.
 */
open class SecureEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Init runs after the superclass constructor has applied the XML attributes, so the method
        // wrapped here is the one the layout set.
        transformationMethod = SecureViewHelper.getTransformationMethod(transformationMethod)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // False reports the command as not performed, so a restricted id reaches neither the
        // clipboard nor the superclass.
        if (SecureViewHelper.shouldEnforceSecurity() && SecureViewHelper.restrictedIds.contains(id)) {
            return false
        }
        return super.onTextContextMenuItem(id)
    }

    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        // Callback2 callers get a Callback2 wrapper and keep their content-rect hook; any other
        // callback, null included, goes to the plain variant.
        val secureCallback = if (callback is ActionMode.Callback2) {
            SecureViewHelper.getActionModeCallback2(callback)
        } else {
            SecureViewHelper.getActionModeCallback(callback)
        }
        return super.startActionMode(secureCallback, type)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // A shortcut flagged by checkForKeyShortcut is dropped: returning false means the
        // superclass never handles it.
        if (event != null && SecureViewHelper.checkForKeyShortcut(event)) {
            return false
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onDragEvent(event: DragEvent?): Boolean {
        // cancelDragAndDrop exists only from API 24 (N), so on older devices nothing is cancelled;
        // the event still reaches the superclass either way.
        if (SecureViewHelper.shouldEnforceSecurity() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cancelDragAndDrop()
        }
        return super.onDragEvent(event)
    }
}
