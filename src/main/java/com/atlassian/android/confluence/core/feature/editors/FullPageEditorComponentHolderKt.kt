/*
 * Gets or builds the full-page editor component for an editor activity, keeping it in a ViewModel
 * so it survives as long as that activity's ViewModel store.
 */
package com.atlassian.android.confluence.core.feature.editors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponent

/**
 * Returns the [FullPageEditorComponent] kept in a [FullPageEditorComponentHolder] scoped to [editorActivity].
 */
fun fullPageEditorComponentFrom(editorActivity: EditorActivity, parent: AccountComponent): FullPageEditorComponent {
    // ViewModelProvider reuses a stored holder for this activity, so the factory runs only when
    // none exists yet.
    return ViewModelProvider(editorActivity, object : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // The cast holds because get below only requests FullPageEditorComponentHolder.
            return FullPageEditorComponentHolder { scope -> parent.fullPageEditorComponentFactory.build(scope) } as T
        }
    }).get(FullPageEditorComponentHolder::class.java).fullPageEditorComponent
}
