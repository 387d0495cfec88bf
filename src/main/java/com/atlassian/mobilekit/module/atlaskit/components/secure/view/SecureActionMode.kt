/*
 * Stores only what it is given: the text title, the subtitle and the custom view are kept and
 * returned by their getters. The resource-id setters, invalidate and finish do nothing, and the
 * menu and inflater getters return null.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View

/**
 * An action mode that shows nothing, handed back instead of a real one while security is enforced. It has no menu.
 */
internal class SecureActionMode : ActionMode() {
    private var title: CharSequence? = null
    private var subtitle: CharSequence? = null
    private var customView: View? = null

    override fun setTitle(title: CharSequence?) {
        this.title = title
    }

    /**
     * A title set by resource id is dropped, so getTitle keeps returning the last text title, or
     * null.
     */
    override fun setTitle(resId: Int) {
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        this.subtitle = subtitle
    }

    override fun setSubtitle(resId: Int) {
    }

    override fun setCustomView(view: View?) {
        customView = view
    }

    override fun invalidate() {
    }

    override fun finish() {
    }

    override fun getMenu(): Menu? = null

    override fun getTitle(): CharSequence? = title

    override fun getSubtitle(): CharSequence? = subtitle

    override fun getCustomView(): View? = customView

    override fun getMenuInflater(): MenuInflater? = null
}
