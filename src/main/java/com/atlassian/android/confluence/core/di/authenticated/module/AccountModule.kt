/*
 * Dagger module that tells an account-level component how to satisfy interface-typed dependencies,
 * mostly by handing back a concrete default implementation that Dagger itself builds, and
 * sometimes by constructing one directly from other bindings. Dagger calls these methods lazily,
 * when something in the graph first asks for the return type, so no method here is called by app
 * code and no call order needs to be kept. Methods marked with the account scope are cached once
 * per component instance, while unmarked ones run again for every injection site. Some bindings
 * feed each other, such as the Apollo client, profile client, profile provider and profile card
 * loader chain.
 */
package com.atlassian.android.confluence.core.di.authenticated.module

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.config.ConfigUserOverrides
import com.atlassian.android.confluence.core.common.config.PrefConfigUserOverride
import com.atlassian.android.confluence.core.common.config.RemoteSiteConfig
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.DefaultSiteEmojiLoader
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.di.FabricCloudConfig
import com.atlassian.android.confluence.core.common.internal.account.AccountInitializedAnalyticsTracker
import com.atlassian.android.confluence.core.common.internal.account.AccountLogoutCleaner
import com.atlassian.android.confluence.core.common.internal.account.ACCOUNT_SCOPED_WORK_TAG
import com.atlassian.android.confluence.core.common.internal.account.AccountScopedWork
import com.atlassian.android.confluence.core.common.internal.account.AuthAccountProfileUpdater
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountInitializedAnalyticsTracker
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountLogoutCleaner
import com.atlassian.android.confluence.core.common.internal.account.DefaultAccountScopedWork
import com.atlassian.android.confluence.core.common.internal.account.DefaultAuthAccountProfileUpdater
import com.atlassian.android.confluence.core.common.internal.site.AriBuilder
import com.atlassian.android.confluence.core.common.internal.site.DefaultAriBuilder
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.user.worker.DefaultFetchUserContextWorkScheduler
import com.atlassian.android.confluence.core.common.internal.user.worker.FetchUserContextWorkScheduler
import com.atlassian.android.confluence.core.common.media.SiteEmojiLoader
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.common.ui.location.DefaultSpaceBreadcrumbIconProvider
import com.atlassian.android.confluence.core.common.ui.location.SpaceBreadcrumbIconProvider
import com.atlassian.android.confluence.core.common.ui.page.DefaultDraftDeletionHelper
import com.atlassian.android.confluence.core.common.ui.page.DefaultWebResourceLoader
import com.atlassian.android.confluence.core.common.ui.page.DraftDeletionHelper
import com.atlassian.android.confluence.core.common.ui.page.WebResourceLoader
import com.atlassian.android.confluence.core.common.ui.page.editor.DefaultEditPageRequestFactory
import com.atlassian.android.confluence.core.common.ui.page.editor.EditPageRequestFactory
import com.atlassian.android.confluence.core.common.ui.page.editor.EditorActivityLauncher
import com.atlassian.android.confluence.core.common.ui.profile.DefaultProfileCardLoader
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader
import com.atlassian.android.confluence.core.di.AccountScopeNavHostFragment
import com.atlassian.android.confluence.core.di.AuthenticatedViewModels
import com.atlassian.android.confluence.core.di.FragmentKey
import com.atlassian.android.confluence.core.di.ViewModelFactory
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.di.authenticated.SiteScopedWorkerTagQualifier
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.DefaultFabricPrefs
import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs
import com.atlassian.android.confluence.core.feature.account.provider.DefaultUserAvatarProvider
import com.atlassian.android.confluence.core.feature.account.provider.UserAvatarProvider
import com.atlassian.android.confluence.core.feature.drafts.usecase.DefaultDeleteRemoteDraftUseCase
import com.atlassian.android.confluence.core.feature.drafts.usecase.DeleteRemoteDraftUseCase
import com.atlassian.android.confluence.core.feature.editors.DefaultEditorActivityLauncher
import com.atlassian.android.confluence.core.feature.editpage.data.network.ApolloEditPageClient
import com.atlassian.android.confluence.core.feature.editpage.data.network.DefaultApolloEditPageClient
import com.atlassian.android.confluence.core.feature.editpage.provider.DefaultEditPageProvider
import com.atlassian.android.confluence.core.feature.editpage.provider.EditPageProvider
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.DefaultFullPageEditorComponentFactory
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponentFactory
import com.atlassian.android.confluence.core.feature.home.analytics.DefaultHomeEventsLogger
import com.atlassian.android.confluence.core.feature.home.analytics.HomeEventsLogger
import com.atlassian.android.confluence.core.feature.mdm.DefaultEnforceLoginAccountHelper
import com.atlassian.android.confluence.core.feature.mdm.EnforceLoginAccountHelper
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.DefaultPushTrackEventLogger
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger
import com.atlassian.android.confluence.core.feature.pagerestrictions.DefaultRestrictionsScreenLauncher
import com.atlassian.android.confluence.core.feature.pagerestrictions.RestrictionsScreenLauncher
import com.atlassian.android.confluence.core.feature.profile.data.network.ApolloUserProfileClient
import com.atlassian.android.confluence.core.feature.profile.data.network.DefaultApolloUserProfileClient
import com.atlassian.android.confluence.core.feature.profile.provider.DefaultProfileFetcher
import com.atlassian.android.confluence.core.feature.profile.provider.DefaultProfileProvider
import com.atlassian.android.confluence.core.feature.profile.provider.ProfileProvider
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.DefaultRecentlyViewedComponentFactory
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedComponentFactory
import com.atlassian.android.confluence.core.feature.viewpage.DefaultViewPageActivityLauncher
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivityLauncher
import com.atlassian.android.confluence.core.feature.viewpage.data.network.DefaultPageActionApolloClient
import com.atlassian.android.confluence.core.feature.viewpage.data.network.PageActionsClient
import com.atlassian.android.confluence.core.feature.viewpage.table.data.db.DbPageTableClient
import com.atlassian.android.confluence.core.feature.viewpage.table.di.DefaultViewTableComponentFactory
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableComponentFactory
import com.atlassian.android.confluence.core.feature.viewpage.table.provider.DefaultTableProvider
import com.atlassian.android.confluence.core.feature.viewpage.table.provider.TableProvider
import com.atlassian.android.confluence.core.model.provider.content.metadata.DraftMetadataProvider
import com.atlassian.android.confluence.core.model.provider.content.uploads.UploadInfoProvider
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.core.notification.DefaultNotificationActionHandler
import com.atlassian.android.confluence.core.notification.DefaultNotificationManager
import com.atlassian.android.confluence.core.notification.NotificationActionHandler
import com.atlassian.android.confluence.core.notification.NotificationManager
import com.atlassian.android.confluence.scopes.User
import com.atlassian.mobilekit.fabric.common.BaseUrl
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import okhttp3.OkHttpClient

/**
 * Holds no fields, so every provider method depends only on its parameters, and a second instance
 * of the module would give the same results.
 */
@Module
class AccountModule {

    /**
     * Publishes the app's ViewModelFactory under the qualifier, so injection sites must also use
     * the qualifier to receive it. Unscoped, it returns whatever instance Dagger supplies for
     * ViewModelFactory on each request.
     */
    @Provides
    @AuthenticatedViewModels
    fun viewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory = factory

    /**
     * Returning the parameter turns this into a plain interface binding; the concrete updater
     * comes from whatever binding Dagger has for that class. The scope annotation makes requests
     * for the interface share one instance per account component, even if requests for the
     * concrete class do not.
     */
    @Provides
    @AccountScope
    fun provideAuthAccountUpdater(impl: DefaultAuthAccountProfileUpdater): AuthAccountProfileUpdater =
        impl

    /**
     * Binds the site config to the remote implementation once per account component, and
     * provideFabricPrefs below receives this same instance.
     */
    @Provides
    @AccountScope
    fun provideSiteConfig(impl: RemoteSiteConfig): SiteConfig =
        impl

    /**
     * The preference store is created here, not injected, and its name is a constant rather than
     * one derived from the site or account. Any separation between accounts therefore has to
     * happen inside DefaultFabricPrefs, not through the store name.
     */
    @Provides
    @AccountScope
    fun provideFabricPrefs(
        application: Application,
        siteConfig: SiteConfig
    ): FabricPrefs = DefaultFabricPrefs(
        SharedPreferenceStore(application, "ConfluenceFabricPrefs"),
        siteConfig
    )

    /**
     * Both the return type and the parameter carry the Authenticated qualifier, so an unqualified
     * request for ConfigUserOverrides does not match this binding. The override wraps the
     * authenticated preference store and is cached per account component.
     */
    @Provides
    @Authenticated
    @AccountScope
    fun provideConfigUserOverride(@Authenticated preferenceStore: PreferenceStore): ConfigUserOverrides {
        return PrefConfigUserOverride(preferenceStore)
    }

    /**
     * Interface binding for the emoji loader, shared across the account component.
     */
    @Provides
    @AccountScope
    fun provideSiteEmojiLoader(impl: DefaultSiteEmojiLoader): SiteEmojiLoader {
        return impl
    }

    /**
     * Builds the request factory directly around the draft metadata provider. Being scoped, it is
     * built only once per component however many screens inject it.
     */
    @Provides
    @AccountScope
    fun provideEditRequestFactory(draftMetadataProvider: DraftMetadataProvider): EditPageRequestFactory {
        return DefaultEditPageRequestFactory(draftMetadataProvider)
    }

    /**
     * Both draft and upload providers go into one helper, so a deletion can reach draft data and
     * upload records through a single object.
     */
    @Provides
    @AccountScope
    fun provideDraftDeletionHelper(
        draftProvider: DraftProvider,
        uploadInfoProvider: UploadInfoProvider
    ): DraftDeletionHelper {
        return DefaultDraftDeletionHelper(draftProvider, uploadInfoProvider)
    }

    /**
     * Exposes the concrete breadcrumb icon provider through its interface, with one shared
     * instance per account component.
     */
    @Provides
    @AccountScope
    fun provideScopeIconLoader(spaceIconProvider: DefaultSpaceBreadcrumbIconProvider): SpaceBreadcrumbIconProvider {
        return spaceIconProvider
    }

    /**
     * The profile fetcher is built inline and never bound in the graph, so it cannot be injected
     * on its own. Its only holder is the card loader returned here. The provider parameter is the
     * one built by profileProvider below.
     */
    @Provides
    @AccountScope
    fun provideProfileLoader(
        provider: ProfileProvider,
        messageDelegate: MessageDelegate
    ): ProfileCardLoader {
        // Wraps the shared provider, so fetches from the card loader go through the same provider
        // instance other injectees use.
        val fetcher = DefaultProfileFetcher(provider)
        return DefaultProfileCardLoader(messageDelegate, fetcher)
    }

    /**
     * Middle link of the profile chain: it takes the Apollo profile client from
     * provideUserProfileClient and is consumed by provideProfileLoader.
     */
    @Provides
    @AccountScope
    fun profileProvider(apolloUserProfileClient: ApolloUserProfileClient): ProfileProvider {
        return DefaultProfileProvider(apolloUserProfileClient)
    }

    /**
     * Wraps whatever ApolloClient the graph supplies at this scope. Caching it per account keeps
     * one profile client per component.
     */
    @Provides
    @AccountScope
    fun provideUserProfileClient(apolloClient: ApolloClient): ApolloUserProfileClient {
        return DefaultApolloUserProfileClient(apolloClient)
    }

    /**
     * Unscoped, so each injection site gets a new table provider, though each one wraps whatever
     * DbPageTableClient Dagger supplies.
     */
    @Provides
    fun provideTableProvider(dbTableClient: DbPageTableClient): TableProvider {
        return DefaultTableProvider(dbTableClient)
    }

    /**
     * Takes no dependencies; every request builds a new loader.
     */
    @Provides
    fun provideWebResourceLoader(): WebResourceLoader {
        return DefaultWebResourceLoader()
    }

    /**
     * Unscoped with no inputs, so every request creates a fresh component factory for the table
     * screen.
     */
    @Provides
    fun provideViewTableComponentFactory(): ViewTableComponentFactory {
        return DefaultViewTableComponentFactory()
    }

    /**
     * Same pattern as the table factory: a new recently-viewed component factory per injection.
     */
    @Provides
    fun provideRecentlyViewedComponentFactory(): RecentlyViewedComponentFactory {
        return DefaultRecentlyViewedComponentFactory()
    }

    /**
     * Interface binding without scope, so the handler lives only as long as its concrete class's
     * own binding allows.
     */
    @Provides
    fun provideNotificationActionHandler(defaultNotificationActionHandler: DefaultNotificationActionHandler): NotificationActionHandler {
        return defaultNotificationActionHandler
    }

    /**
     * Scoped, so every class in the account component that asks for NotificationManager shares one
     * manager.
     */
    @Provides
    @AccountScope
    fun provideNotificationManager(impl: DefaultNotificationManager): NotificationManager {
        return impl
    }

    /**
     * Unscoped, so each injection builds a new DefaultAccountScopedWork from the Application
     * context.
     */
    @Provides
    fun provideAccountScopedWork(
        application: Application
    ): AccountScopedWork = DefaultAccountScopedWork(
        application
    )

    /**
     * The qualifier lets this constant be injected as a String without clashing with any other
     * String binding in the graph. The value is the shared account-scoped work tag, the same
     * constant for every component.
     */
    @Provides
    @SiteScopedWorkerTagQualifier
    fun provideSiteScopedWorkerTag(): String = ACCOUNT_SCOPED_WORK_TAG

    /**
     * Unscoped interface binding for the logout cleaner, resolved to the concrete class on each
     * request.
     */
    @Provides
    fun provideLogoutCleaner(
        logoutCleaner: DefaultAccountLogoutCleaner
    ): AccountLogoutCleaner {
        return logoutCleaner
    }

    /**
     * Exposes the default launcher through its interface, so callers depend only on
     * ViewPageActivityLauncher.
     */
    @Provides
    fun provideViewPageActivityLauncher(impl: DefaultViewPageActivityLauncher): ViewPageActivityLauncher {
        return impl
    }

    /**
     * Plain interface-to-implementation binding without caching.
     */
    @Provides
    fun provideEditPageProvider(impl: DefaultEditPageProvider): EditPageProvider {
        return impl
    }

    /**
     * Unscoped binding for the editor launcher interface.
     */
    @Provides
    fun provideEditorActivityLauncher(impl: DefaultEditorActivityLauncher): EditorActivityLauncher {
        return impl
    }

    /**
     * Unscoped binding of the edit-page Apollo client interface to its default.
     */
    @Provides
    fun provideApolloEditPageClient(impl: DefaultApolloEditPageClient): ApolloEditPageClient {
        return impl
    }

    /**
     * Adds the nav host fragment to a multibound map, keyed by its own class through FragmentKey,
     * rather than binding Fragment directly. Unscoped, so the map value is resolved from the
     * concrete fragment binding each time the map is built.
     */
    @Provides
    @IntoMap
    @FragmentKey(AccountScopeNavHostFragment::class)
    fun provideNavHostFragment(impl: AccountScopeNavHostFragment): Fragment = impl

    /**
     * Passes the user-qualified coroutine scope and the IO dispatcher into the use case, so
     * deletions run in that shared scope on that dispatcher. Scoping keeps one use case per
     * account component.
     */
    @Provides
    @AccountScope
    fun provideDeleteRemoteDraftUseCase(
        draftProvider: DraftProvider,
        @User coroutineScope: CoroutineScope,
        @Io ioDispatcher: CoroutineDispatcher
    ): DeleteRemoteDraftUseCase = DefaultDeleteRemoteDraftUseCase(draftProvider, coroutineScope, ioDispatcher)

    /**
     * Unscoped interface binding for avatar lookups.
     */
    @Provides
    fun provideUserAvatarProvider(
        impl: DefaultUserAvatarProvider
    ): UserAvatarProvider {
        return impl
    }

    /**
     * Unscoped binding of the ARI builder interface to its default implementation.
     */
    @Provides
    fun provideAriBuilder(
        impl: DefaultAriBuilder
    ): AriBuilder {
        return impl
    }

    /**
     * Built once per account component around the shared user tracker, so push events are logged
     * through the same tracker as other account analytics.
     */
    @Provides
    @AccountScope
    fun providePushTrackEventLogger(connieUserTracker: ConnieUserTracker): PushTrackEventLogger {
        return DefaultPushTrackEventLogger(connieUserTracker)
    }

    /**
     * A new scheduler is built from the Application for each injection, since no scope is applied.
     */
    @Provides
    fun provideFetchUserContextWorkScheduler(
        application: Application
    ): FetchUserContextWorkScheduler = DefaultFetchUserContextWorkScheduler(
        application
    )

    /**
     * Combines the user tracker with the experience tracker, so one logger can feed both. Scoped
     * per account component.
     */
    @Provides
    @AccountScope
    fun provideHomeEventsLogger(
        connieUserTracker: ConnieUserTracker,
        experienceTracker: ExperienceTracker
    ): HomeEventsLogger = DefaultHomeEventsLogger(connieUserTracker, experienceTracker)

    /**
     * Expression-bodied interface binding, unscoped.
     */
    @Provides
    fun provideFullPageEditorComponentFactory(impl: DefaultFullPageEditorComponentFactory): FullPageEditorComponentFactory = impl

    /**
     * Qualified so only callers asking for the Fabric cloud config receive this instance. Scoped,
     * so the site values are read once, when the config is first requested in the component.
     */
    @Provides
    @FabricCloudConfig
    @AccountScope
    fun provideCloudConfig(
        site: Site,
        @Authenticated okHttpClient: OkHttpClient
    ): CloudConfig {
        // The site's private API URL is converted to a string before it is wrapped in BaseUrl, and
        // the call is authenticated through the qualified OkHttpClient. The cloud id is passed as
        // it stands.
        return CloudConfig(okHttpClient, BaseUrl(site.apiPrivateUrl.toString()), site.cloudId)
    }

    /**
     * Scoped, so one initialization tracker exists per account component, whatever the method name
     * says.
     */
    @Provides
    @AccountScope
    fun applicationInitializedTracker(
        impl: DefaultAccountInitializedAnalyticsTracker
    ): AccountInitializedAnalyticsTracker {
        return impl
    }

    /**
     * Unscoped binding of the login-enforcement helper interface to its default.
     */
    @Provides
    fun enforceLoginAccountHelper(helper: DefaultEnforceLoginAccountHelper): EnforceLoginAccountHelper {
        return helper
    }

    /**
     * Binds the page actions interface to the Apollo-backed client without caching.
     */
    @Provides
    fun providePageActionsClient(client: DefaultPageActionApolloClient): PageActionsClient {
        return client
    }

    /**
     * Unscoped binding for launching the page restrictions screen.
     */
    @Provides
    fun provideRestrictionsScreenLauncher(
        impl: DefaultRestrictionsScreenLauncher
    ): RestrictionsScreenLauncher {
        return impl
    }
}
