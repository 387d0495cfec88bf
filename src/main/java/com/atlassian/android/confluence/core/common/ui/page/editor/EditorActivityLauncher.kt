package com.atlassian.android.confluence.core.common.ui.page.editor

import android.content.Context
import android.content.Intent

import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest

/**
 * Interface allowing the building a launching intent to the editor activity.
 */

interface EditorActivityLauncher {

    /**
     * Returns the Intent that opens the editor for the given request.
     */
    fun launch(context: Context, request: EditPageRequest): Intent
}
