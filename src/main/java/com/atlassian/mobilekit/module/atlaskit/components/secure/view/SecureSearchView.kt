/*
 * Applies the secure-text guards to a SearchView's inner query field, which it finds by the
 * AppCompat id search_src_text. Construction wraps that field's transformation method and custom
 * selection callback once. Key and drag events are checked on the SearchView itself. The nested
 * SecureSelectionCallback keeps the field's previous callback and forwards each menu call to
 * whatever SecureViewHelper returns for it at that moment.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ActionMode
import android.view.DragEvent
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.SearchView

/**
 * A search view whose query field, while device policy restricts the clipboard or data export, refuses copy, cut and
 * share, clipboard shortcuts and dragging its text out.
 */
open class SecureSearchView : SearchView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // If the layout has no view with this id, nothing is wrapped and only the key and drag
        // checks below apply.
        findViewById<TextView>(androidx.appcompat.R.id.search_src_text)?.let { query ->
            query.transformationMethod = SecureViewHelper.getTransformationMethod(query.transformationMethod)
            // The query field is a separate view, so its selection menu is reached through its
            // custom selection callback rather than through an override in this class.
            query.customSelectionActionModeCallback = SecureSelectionCallback(query.customSelectionActionModeCallback)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Key events for the focused query field are dispatched through this SearchView, so
        // checking here also covers shortcuts typed into the query.
        if (event != null && SecureViewHelper.checkForKeyShortcut(event)) {
            return false
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onDragEvent(event: DragEvent?): Boolean {
        // cancelDragAndDrop requires API 24 (N). Older devices get only the superclass behaviour.
        if (SecureViewHelper.shouldEnforceSecurity() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cancelDragAndDrop()
        }
        return super.onDragEvent(event)
    }

    /**
     * Reads the policy each time the selection menu is used, so a policy change applies at once.
     */
    private class SecureSelectionCallback(private val callback: ActionMode.Callback?) : ActionMode.Callback {
        private fun current(): ActionMode.Callback? = SecureViewHelper.getActionModeCallback(callback)

        /**
         * When SecureViewHelper returns null, true lets the mode start with no further handling.
         */
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean =
            current()?.onCreateActionMode(mode, menu) ?: true

        /**
         * With no callback this returns false, meaning the menu was not changed.
         */
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean =
            current()?.onPrepareActionMode(mode, menu) ?: false

        /**
         * False leaves a click that no callback handled to the default handling.
         */
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean =
            current()?.onActionItemClicked(mode, item) ?: false

        override fun onDestroyActionMode(mode: ActionMode?) {
            current()?.onDestroyActionMode(mode)
        }
    }
}
