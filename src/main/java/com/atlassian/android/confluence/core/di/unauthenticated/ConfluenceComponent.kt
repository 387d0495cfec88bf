/*
 * Root Dagger component for the signed-out app. It fills the injection targets named in
 * AppComponent and exposes app-level services as properties. It also hands out the builder for the
 * per-account AccountComponent. Callers build it through Builder, passing module instances and
 * Mobilekit services before building. The generated class resolves every property and inject
 * method from the graph rooted at ConfluenceModule.
 */
package com.atlassian.android.confluence.core.di.unauthenticated

import com.atlassian.android.confluence.MobilekitApplicationServices
import com.atlassian.android.confluence.core.app.ApplicationInitializer
import com.atlassian.android.confluence.core.common.db.expiration.UserDatabasePurger
import com.atlassian.android.confluence.core.common.internal.account.AccountLoginUseCase
import com.atlassian.android.confluence.core.common.internal.deeplink.di.DeeplinkModule
import com.atlassian.android.confluence.core.common.internal.site.SiteUrlBuilder
import com.atlassian.android.confluence.core.di.ComponentBuilder
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.push.PushExperienceDelegate
import com.atlassian.android.confluence.core.push.data.db.CoroutinePushRegistrationEntityDao
import com.atlassian.android.confluence.core.push.data.network.unregister.RestPushUnregisterClientFactory
import com.atlassian.android.confluence.core.push.usecase.AppScopedPNActionProcessorDeps
import com.atlassian.android.confluence.core.push.usecase.AppScopedPNDismissEventProcessorDeps
import com.atlassian.android.confluence.core.push.di.unauthenticated.PushNotificationModule
import com.atlassian.android.confluence.core.push.provider.RegistrationCleaner
import com.atlassian.mobilekit.appchrome.DefaultIdentifiable

import dagger.Component

/**
 * Only ConfluenceModule is listed; the builder also takes DeeplinkModule, BaseModule and
 * PushNotificationModule. Dagger accepts a module setter only for modules in the graph, so
 * ConfluenceModule includes those modules.
 */
@Component(modules = [ConfluenceModule::class])
abstract class ConfluenceComponent : AppComponent, DefaultIdentifiable {

    /**
     * Each abstract property is a provision method. Reading it asks the generated graph for an
     * instance, so code that is not injected can still get these services directly.
     */
    abstract val siteUrlBuilder: SiteUrlBuilder

    /**
     * Returns a new builder for the AccountComponent subcomponent. Its graph can use this
     * component's bindings as well as its own.
     */
    abstract fun accountBuilder(): AccountComponent.Builder

    abstract val accountLoginUseCase: AccountLoginUseCase

    abstract val pushExperienceDelegate: PushExperienceDelegate

    abstract val userDatabasePurger: UserDatabasePurger

    abstract val registrationCleaner: RegistrationCleaner

    abstract val applicationInitializer: ApplicationInitializer

    abstract val pushRegistrationEntityDao: CoroutinePushRegistrationEntityDao

    abstract val pushUnregistrationClientFactory: RestPushUnregisterClientFactory

    abstract val appScopedPNActionProcessorDeps: AppScopedPNActionProcessorDeps

    abstract val appScopedPNDismissProcessorDeps: AppScopedPNDismissEventProcessorDeps

    /**
     * Builder methods return Builder, so calls can be chained before building.
     */
    @Component.Builder
    interface Builder :
        ComponentBuilder<ConfluenceModule, ConfluenceComponent> {

        fun deeplinkModule(deeplinkModule: DeeplinkModule): Builder

        /**
         * Passing an instance lets a subclass of the open BaseModule replace bindings for the
         * whole component.
         */
        fun baseModule(baseModule: BaseModule): Builder

        fun pushNotificationModule(pushNotificationModule: PushNotificationModule): Builder

        fun mobilekitServices(mobilekitApplicationServices: MobilekitApplicationServices) : Builder
    }
}
