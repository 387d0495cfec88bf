/*
 * Dagger subcomponent that injects the macro fragment, the MacroView and the presenter from
 * ViewMacroModule. Every binding marked ViewMacroScope is created once per component, so all three
 * injection targets share it. The component is built through the Builder, which takes the module.
 */
package com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di

import com.atlassian.android.confluence.core.di.ComponentBuilder
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.MacroView
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroFragment
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroListenerDelegate
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroPresenter
import dagger.Subcomponent

@ViewMacroScope
@Subcomponent(modules = [ViewMacroModule::class])
interface ViewMacroComponent {
    fun inject(fragment: ViewMacroFragment)

    fun inject(view: MacroView)

    fun inject(presenter: ViewMacroPresenter)

    /**
     * Returns the same scoped instance that ViewMacroModule also binds as ViewMacroListener.
     */
    fun getListenerDelegate(): ViewMacroListenerDelegate

    @Subcomponent.Builder
    interface Builder : ComponentBuilder<ViewMacroModule, ViewMacroComponent>
}
