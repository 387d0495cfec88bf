/*
 * Declares the Dagger subcomponent for the table view. It is created under an AccountComponent
 * through Builder and scoped by ViewTableScope. Its inject methods fill the @Inject members of the
 * activity, presenter, request interceptor and logger.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.di

import com.atlassian.android.confluence.core.di.ComponentBuilder
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.AuthenticatedWebRequestInterceptor
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.UnsupportedWebViewRequestLogger
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableActivity
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTablePresenter
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import dagger.BindsInstance
import dagger.Subcomponent

@ViewTableScope
@Subcomponent(modules = [ViewTableModule::class])
interface ViewTableComponent {

    @Subcomponent.Builder
    interface Builder : ComponentBuilder<ViewTableModule, ViewTableComponent> {
        /**
         * Binds this exact instance, so providers in ViewTableModule and injected classes can take
         * a ViewPageRequest directly.
         */
        @BindsInstance
        fun request(request: ViewPageRequest): Builder
    }

    fun inject(interceptor: AuthenticatedWebRequestInterceptor)
    fun inject(logger: UnsupportedWebViewRequestLogger)
    fun inject(activity: ViewTableActivity)
    fun inject(presenter: ViewTablePresenter)
}
