/*
 * Supplies the EditorActivityLauncher implementation, which builds the editor intent for an edit
 * request through EditorActivity.getIntent and returns it without starting anything.
 */
package com.atlassian.android.confluence.core.feature.editors

import android.content.Context
import android.content.Intent

import com.atlassian.android.confluence.core.common.ui.page.editor.EditorActivityLauncher
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest

class DefaultEditorActivityLauncher : EditorActivityLauncher {

    override fun launch(context: Context, request: EditPageRequest): Intent = EditorActivity.getIntent(context, request)
}
