/*
 * A Dagger subcomponent for the full page editor, built from FullPageEditorModule and carrying
 * both ViewModelScoped and FullPageEditorScope. Its builder needs a view-model coroutine scope,
 * bound under ViewModelQualifier. The component injects EditorActivity and exposes the qualified
 * FragmentFactory that creates the editor fragment.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.di

import androidx.fragment.app.FragmentFactory

import com.atlassian.android.confluence.core.di.ComponentBuilder
import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.android.confluence.core.feature.editors.EditorActivity
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsComponent

import dagger.BindsInstance
import dagger.Subcomponent

import kotlinx.coroutines.CoroutineScope

@ViewModelScoped
@FullPageEditorScope
@Subcomponent(modules = [FullPageEditorModule::class])
interface FullPageEditorComponent : ReactionsComponent {

    @Subcomponent.Builder
    interface Builder : ComponentBuilder<FullPageEditorModule, FullPageEditorComponent> {
        /**
         * Binds the caller's scope as the CoroutineScope qualified with ViewModelQualifier.
         */
        fun viewModelScope(@BindsInstance @ViewModelQualifier scope: CoroutineScope): Builder
    }

    fun inject(editorActivity: EditorActivity)

    @FullPageEditorQualifier
    fun fragmentFactory(): FragmentFactory
}
