/*
 * A Dagger subcomponent in EditPageScope, built from EditPageModule, that injects the legacy
 * editor fragment and the edit presenter.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di

import com.atlassian.android.confluence.core.common.ui.page.editor.EditPagePresenter
import com.atlassian.android.confluence.core.common.ui.page.editor.LegacyEditorFragment
import com.atlassian.android.confluence.core.di.ComponentBuilder
import dagger.Subcomponent

@EditPageScope
@Subcomponent(modules = [EditPageModule::class])
interface EditPageComponent {
    fun inject(fragment: LegacyEditorFragment)
    fun inject(presenter: EditPagePresenter)

    /**
     * The parent component creates this subcomponent through this builder.
     */
    @Subcomponent.Builder
    interface Builder : ComponentBuilder<EditPageModule, EditPageComponent>
}
