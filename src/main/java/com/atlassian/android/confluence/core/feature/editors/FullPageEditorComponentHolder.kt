/*
 * Keeps one FullPageEditorComponent per EditorActivity across configuration changes by building it
 * inside a ViewModel, so the component and the coroutine scope handed to its builder share that
 * ViewModel's lifetime.
 */
package com.atlassian.android.confluence.core.feature.editors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponent

import kotlinx.coroutines.CoroutineScope

internal class FullPageEditorComponentHolder(
    val builder: (CoroutineScope) -> FullPageEditorComponent
) : ViewModel() {
    /**
     * Built once, at construction, with viewModelScope, which is cancelled when the ViewModel is
     * cleared, ending any coroutines the component started there.
     */
    val fullPageEditorComponent = builder(viewModelScope)
}

internal fun fullPageEditorComponentFrom(
    editorActivity: EditorActivity,
    parent: AccountComponent
): FullPageEditorComponent {
    return ViewModelProvider(
        editorActivity,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory runs only when the activity's ViewModelStore has no holder yet;
                // later calls return the stored holder, and the parent passed on those calls is
                // not used.
                return FullPageEditorComponentHolder {
                    parent.fullPageEditorComponentFactory.build(it)
                } as T
            }
        }
    )
        .get(FullPageEditorComponentHolder::class.java)
        .fullPageEditorComponent
}
