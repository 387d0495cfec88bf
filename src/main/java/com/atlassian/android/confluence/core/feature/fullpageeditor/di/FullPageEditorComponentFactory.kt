/*
 * Creates a FullPageEditorComponent tied to the caller's view-model scope.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di

import kotlinx.coroutines.CoroutineScope

interface FullPageEditorComponentFactory {
    fun build(viewModelScope: CoroutineScope): FullPageEditorComponent
}
