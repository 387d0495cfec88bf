/*
 * Builds a FullPageEditorComponent by binding the given coroutine scope onto the injected builder,
 * then calling build.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di

import kotlinx.coroutines.CoroutineScope

class DefaultFullPageEditorComponentFactory(
    private val builder: FullPageEditorComponent.Builder
) : FullPageEditorComponentFactory {

    override fun build(viewModelScope: CoroutineScope): FullPageEditorComponent {
        return builder
            .viewModelScope(viewModelScope)
            .build()
    }
}
