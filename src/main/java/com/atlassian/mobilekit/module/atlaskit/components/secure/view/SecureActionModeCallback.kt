package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Used instead of the view's own callback while security is enforced: it refuses to create the action mode, so no
 * copy, cut or share menu appears.
 */
internal class SecureActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = true

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}
