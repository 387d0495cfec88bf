/*
 * Menu entry made of a string-resource label, an icon and an action. onClick runs that action with
 * the given callback.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import androidx.annotation.StringRes
import com.atlassian.mobilekit.module.editor.MediaToolbarCallback

interface PopupItem {

    @get:StringRes
    val label: Int
    val icon: Int
    val action: (MediaToolbarCallback) -> Unit

    fun onClick(callback: MediaToolbarCallback) {
        this.action.invoke(callback)
    }
}
