/*
 * A Dagger subcomponent, marked with RestrictionsScope and built from RestrictionsModule, that
 * injects the restrictions presenter and activity.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.di

import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.RestrictionsActivity
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.RestrictionsPresenter
import com.atlassian.android.confluence.core.di.ComponentBuilder
import dagger.Subcomponent

@RestrictionsScope
@Subcomponent(modules = [RestrictionsModule::class])
interface RestrictionsComponent {

    fun inject(presenter: RestrictionsPresenter)

    fun inject(activity: RestrictionsActivity)

    /**
     * The builder is typed by the module and the component it produces.
     */
    @Subcomponent.Builder
    interface Builder : ComponentBuilder<RestrictionsModule, RestrictionsComponent>
}
