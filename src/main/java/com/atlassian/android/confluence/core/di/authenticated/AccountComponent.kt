/*
 * Declares the account-level Dagger subcomponent. A parent graph hands out its Builder, and the
 * caller supplies the signed-in ConnieAccount and any modules that need constructor arguments.
 * build() then yields one graph for that account. The graph exposes ready objects through abstract
 * getters. Its inject overloads fill the @Inject members of framework-created classes such as
 * activities, receivers and views. It also hands out builders for narrower child components that
 * inherit every binding here. Bindings marked AccountScope are created once per built
 * AccountComponent and shared by its getters, injections and children, so discarding the component
 * discards them too.
 */
package com.atlassian.android.confluence.core.di.authenticated

import com.atlassian.android.confluence.MobilekitSiteServices
import com.atlassian.android.confluence.MobilekitUserServices
import com.atlassian.android.confluence.core.app.AccountScopeClosedHandler
import com.atlassian.android.confluence.core.common.apollo.di.ApolloModule
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.SiteEmojiModule
import com.atlassian.android.confluence.core.common.internal.account.AccountPostInitializer
import com.atlassian.android.confluence.core.common.internal.account.ConnieAccount
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomCleaner
import com.atlassian.android.confluence.core.common.internal.data.db.AuthenticatedRoomDatabase
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomInternalModule
import com.atlassian.android.confluence.core.common.internal.data.db.di.AuthenticatedRoomModule
import com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchDelegate
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.di.SiteModule
import com.atlassian.android.confluence.core.common.internal.user.di.UserContextModule
import com.atlassian.android.confluence.core.common.internal.user.provider.UserContextProvider
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated
import com.atlassian.android.confluence.core.common.ui.home.content.notification.di.NotificationComponent
import com.atlassian.android.confluence.core.common.ui.home.content.notification.host.NotificationListHostPresenter
import com.atlassian.android.confluence.core.common.ui.location.DraftInitialLocationProviderFactory
import com.atlassian.android.confluence.core.common.ui.location.DraftLocationSelectionHandlerFactory
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.RestrictionsActivity
import com.atlassian.android.confluence.core.common.ui.tree.space.SpaceListPresenter
import com.atlassian.android.confluence.core.common.view.markup.ConfluenceMarkupView
import com.atlassian.android.confluence.core.di.ComponentBuilder
import com.atlassian.android.confluence.core.di.ViewModelScopedFragmentFactoryModule
import com.atlassian.android.confluence.core.di.authenticated.module.AccountModule
import com.atlassian.android.confluence.core.di.authenticated.module.DbClientsModule
import com.atlassian.android.confluence.core.di.authenticated.module.MediaModule
import com.atlassian.android.confluence.core.di.authenticated.module.PageAccountModule
import com.atlassian.android.confluence.core.feature.account.notification.settings.di.NotificationSettingsModule
import com.atlassian.android.confluence.core.feature.comments.di.NotificationCommentsModule
import com.atlassian.android.confluence.core.feature.delete.di.DeletePageModule
import com.atlassian.android.confluence.core.feature.delete.service.PageDeleter
import com.atlassian.android.confluence.core.feature.drafts.di.DraftsModule
import com.atlassian.android.confluence.core.feature.editors.EditorActivity
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponent
import com.atlassian.android.confluence.core.feature.fullpageeditor.di.FullPageEditorComponentFactory
import com.atlassian.android.confluence.core.feature.home.HomePresenter
import com.atlassian.android.confluence.core.feature.home.di.HomeAccountModule
import com.atlassian.android.confluence.core.feature.home.di.HomeComponent
import com.atlassian.android.confluence.core.feature.legacy.saves.di.LegacySavesModule
import com.atlassian.android.confluence.core.feature.legacy.saves.di.TemporarySavedListComponent
import com.atlassian.android.confluence.core.feature.notifications.di.NotificationsModule
import com.atlassian.android.confluence.core.feature.onboarding.di.OnboardingModule
import com.atlassian.android.confluence.core.feature.pagerestrictions.di.RestrictionsComponent
import com.atlassian.android.confluence.core.feature.pagetree.di.PageTreeModule
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsAccountComponent
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedComponent
import com.atlassian.android.confluence.core.feature.recentlyviewed.di.RecentlyViewedComponentFactory
import com.atlassian.android.confluence.core.feature.search.SearchActivity
import com.atlassian.android.confluence.core.feature.search.SearchPresenter
import com.atlassian.android.confluence.core.feature.search.di.SearchModule
import com.atlassian.android.confluence.core.feature.spaces.di.SpacesModule
import com.atlassian.android.confluence.core.feature.tree.di.PageTreeDragAndDrop
import com.atlassian.android.confluence.core.feature.tree.di.TreeComponent
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.AuthenticatedWebRequestInterceptor
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.UnsupportedWebViewRequestLogger
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponentFactory
import com.atlassian.android.confluence.core.feature.viewpage.intent.ViewPageIntentParser
import com.atlassian.android.confluence.core.feature.viewpage.metadata.di.PageMetadataModule
import com.atlassian.android.confluence.core.feature.viewpage.share.broadcastreceivers.ShareBroadcastReceiver
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.AtlassianShareActivity
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.AtlassianSharePresenter
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableComponent
import com.atlassian.android.confluence.core.feature.viewpage.table.di.ViewTableComponentFactory
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.di.ViewMacroComponent
import com.atlassian.android.confluence.core.notification.NotificationActionHandler
import com.atlassian.android.confluence.core.push.AccountScopedPushReceiverService
import com.atlassian.android.confluence.core.push.CurrentUserPushNotificationsRegisterUseCase
import com.atlassian.android.confluence.core.push.NotificationDismissedReceiver
import com.atlassian.android.confluence.core.push.PushReceiverService
import com.atlassian.android.confluence.core.push.PushRegistrationErrorLogger
import com.atlassian.android.confluence.core.push.RegistrationServiceDelegate
import com.atlassian.android.confluence.core.push.di.authenticated.AuthenticatedPushNotificationModule
import com.atlassian.android.confluence.core.push.provider.PushRegistrationCoordinator
import com.atlassian.android.confluence.core.push.provider.PushRegistrationPreferences
import com.atlassian.android.confluence.core.push.usecase.SiteScopedPNActionProcessorDeps
import com.atlassian.android.confluence.core.push.usecase.SiteScopedPNDismissEventProcessorDeps
import com.atlassian.android.confluence.core.review.di.InAppReviewModule
import com.atlassian.mobilekit.appchrome.DefaultIdentifiable
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The component carries AccountScope, so any binding in the listed modules that carries a
 * different scope fails compilation. Every listed module except
 * ViewModelScopedFragmentFactoryModule has a setter in Builder. Dagger must therefore create that
 * one itself or use it without an instance, which means it cannot need constructor arguments.
 */
@AccountScope
@Subcomponent(
    modules = [
        AccountModule::class,
        ApolloModule::class,
        AuthenticatedRoomModule::class,
        AuthenticatedRoomInternalModule::class,
        AuthenticatedPushNotificationModule::class,
        DeletePageModule::class,
        BaseAuthenticatedModule::class,
        DraftsModule::class,
        OnboardingModule::class,
        HomeAccountModule::class,
        InAppReviewModule::class,
        LegacySavesModule::class,
        MobilekitSiteServices::class,
        MobilekitUserServices::class,
        NotificationSettingsModule::class,
        NotificationCommentsModule::class,
        NotificationsModule::class,
        PageMetadataModule::class,
        PageAccountModule::class,
        PageTreeModule::class,
        RestModule::class,
        DbClientsModule::class,
        SearchModule::class,
        SiteEmojiModule::class,
        SiteModule::class,
        SpacesModule::class,
        UserContextModule::class,
        ViewModelScopedFragmentFactoryModule::class,
        MediaModule::class
    ]
)
/**
 * Dagger generates the implementation of every abstract member here, including those inherited
 * from BaseAuthenticatedComponent. Its authenticatedRoomDatabase, account(), engageKit() and
 * sessionTracker() are therefore served from this same graph.
 */
abstract class AccountComponent : BaseAuthenticatedComponent, DefaultIdentifiable, ReactionsAccountComponent {
    /**
     * Uses the same binding as the inherited authenticatedRoomDatabase under a second name.
     * Whether both return one object depends on that binding's scope.
     */
    abstract val authenticatedRoomDb: AuthenticatedRoomDatabase
    abstract val authenticatedRoomCleaner: AuthenticatedRoomCleaner
    abstract val registrationServiceDelegate: RegistrationServiceDelegate
    /**
     * Provision getters like these run generated code on each read. An unscoped binding builds a
     * new object per read, while an AccountScope binding returns the same object for the life of
     * this component.
     */
    abstract val site: Site
    abstract val userContextProvider: UserContextProvider
    /**
     * This factory type is separate from the ViewPageComponent.Builder returned by viewPageBuilder
     * below. The same holds for the table and recently-viewed factories and their builders.
     */
    abstract val viewPageComponentFactory: ViewPageComponentFactory
    abstract val viewPageIntentParser: ViewPageIntentParser
    abstract val viewTableComponentFactory: ViewTableComponentFactory
    abstract val recentlyViewedComponentFactory: RecentlyViewedComponentFactory
    abstract val pushNotificationsRegisterUseCase: CurrentUserPushNotificationsRegisterUseCase
    abstract val notificationActonHandler: NotificationActionHandler
    /**
     * The Authenticated annotation is part of the lookup key. This getter therefore resolves only
     * the DeepLinkDispatchDelegate bound with that annotation, not an unannotated one of the same
     * type.
     */
    @Authenticated
    abstract fun authenticatedDeepLinkDispatchDelegate(): DeepLinkDispatchDelegate
    abstract fun inject(activity: SearchActivity)
    abstract fun inject(activity: EditorActivity)
    abstract fun inject(presenter: SearchPresenter)
    abstract fun inject(presenter: SpaceListPresenter)
    abstract fun inject(activity: RestrictionsActivity)
    abstract fun inject(interceptor: AuthenticatedWebRequestInterceptor)
    abstract fun inject(logger: UnsupportedWebViewRequestLogger)
    abstract fun inject(shareBroadcastReceiver: ShareBroadcastReceiver)
    abstract fun inject(activity: AtlassianShareActivity)
    abstract fun inject(atlassianSharePresenter: AtlassianSharePresenter)
    abstract fun inject(pushReceiverService: PushReceiverService)
    abstract fun inject(notificationDismissedReceiver: NotificationDismissedReceiver)
    abstract fun inject(view: ConfluenceMarkupView)
    abstract val pushReceiverService: AccountScopedPushReceiverService
    abstract val pushRegistrationErrorLogger: PushRegistrationErrorLogger
    abstract val accountScopeClosedHandler: AccountScopeClosedHandler
    abstract val accountPostInitializer: AccountPostInitializer
    abstract val pushRegistrationCoordinator: PushRegistrationCoordinator
    abstract val pushRegistrationPreferences: PushRegistrationPreferences
    abstract val siteScopedPNActionProcessorDeps: SiteScopedPNActionProcessorDeps
    abstract val siteScopedPNDismissProcessorDeps: SiteScopedPNDismissEventProcessorDeps
    abstract val notificationListHostPresenter: NotificationListHostPresenter

    /**
     * Exposed alongside fullPageEditorBuilder below. The two are different types, and each is
     * resolved through its own binding.
     */
    abstract val fullPageEditorComponentFactory: FullPageEditorComponentFactory

    abstract val pageDeleter: PageDeleter

    abstract val draftInitialLocationProviderFactory: DraftInitialLocationProviderFactory
    abstract val draftLocationSelectionHandlerFactory: DraftLocationSelectionHandlerFactory

    abstract val signedInAuthAccountProvider: SignedInAuthAccountProvider

    /**
     * A plain Boolean needs the PageTreeDragAndDrop annotation as part of its key. Without it, any
     * other Boolean binding in the graph would clash with this one.
     */
    @PageTreeDragAndDrop
    abstract fun allowPageTreeDragAndDrop(): Boolean

    /**
     * Each call returns a new builder for a child subcomponent. Components built from it can
     * inject everything bound here, including the AccountScope objects shared with this graph,
     * while the child's own scoped objects live only as long as that child.
     */
    abstract fun fullPageEditorBuilder(): FullPageEditorComponent.Builder

    abstract fun notificationBuilder(): NotificationComponent.Builder

    abstract fun viewMacroBuilder(): ViewMacroComponent.Builder

    abstract fun treeBuilder(): TreeComponent.Builder

    abstract fun restrictionsBuilder(): RestrictionsComponent.Builder

    abstract fun viewPageBuilder(): ViewPageComponent.Builder

    abstract fun viewTableBuilder(): ViewTableComponent.Builder

    abstract fun recentlyViewedBuilder(): RecentlyViewedComponent.Builder

    abstract fun homeBuilder(): HomeComponent.Builder

    abstract fun temporarySavedListComponentBuilder(): TemporarySavedListComponent.Builder

    /**
     * Follows the same members-injection rule as the inject overloads above.
     */
    abstract fun inject(presenter: HomePresenter)

    /**
     * Setters return the builder for chaining, while module(AccountModule) and build() come from
     * ComponentBuilder. module() returns only ComponentBuilder, so after it just module() and
     * build() remain callable without a cast; call it last. Dagger matches each setter to a module
     * by parameter type, not by name: authenticatedDbModule sets DbClientsModule, pageModule sets
     * PageAccountModule and fileUploadModule sets MediaModule. A setter may be skipped only for a
     * module Dagger can create itself; otherwise build() throws IllegalStateException. Calling a
     * setter twice keeps the last value.
     */
    @Subcomponent.Builder
    interface Builder : ComponentBuilder<AccountModule, AccountComponent> {
        fun authenticatedRoomModule(authenticatedRoomModule: AuthenticatedRoomModule): Builder
        fun authenticatedRoomInternalModule(authenticatedRoomInternalModule: AuthenticatedRoomInternalModule): Builder
        fun authenticatedDbModule(dbClientsModule: DbClientsModule): Builder
        fun apolloModule(apolloModule: ApolloModule): Builder
        fun restModule(restModule: RestModule): Builder
        fun baseAuthenticatedModule(baseAuthenticatedModule: BaseAuthenticatedModule): Builder
        // Puts this exact object into the graph as the unqualified ConnieAccount binding, which is
        // what the inherited account() returns. The binding has no default, so build() throws
        // IllegalStateException if this setter is never called.
        @BindsInstance
        fun connieAccount(connieAccount: ConnieAccount): Builder
        fun onBoardingModule(onBoardingModule: OnboardingModule): Builder
        fun homeAccountModule(homeAccountModule: HomeAccountModule): Builder
        fun pageModule(pageAccountModule: PageAccountModule): Builder
        fun pageTreeModule(pageTreeModule: PageTreeModule): Builder
        fun pageMetadataModule(pageMetadataModule: PageMetadataModule): Builder
        fun spacesModule(spacesModule: SpacesModule): Builder
        fun searchModule(searchModule: SearchModule): Builder
        fun siteModule(siteModule: SiteModule): Builder
        fun userContextModule(userContextModule: UserContextModule): Builder
        fun fileUploadModule(fileModule: MediaModule): Builder
        fun siteEmojiModule(siteEmojiModule: SiteEmojiModule): Builder
        fun notificationsModule(notificationsModule: NotificationsModule): Builder
        fun notificationSettingsModule(notificationSettingsModule: NotificationSettingsModule): Builder
        fun notificationCommentsModule(notificationCommentsModule: NotificationCommentsModule): Builder
        fun deletePageModule(deletePageModule: DeletePageModule): Builder
        fun pushNotificationModule(pushNotificationModule: AuthenticatedPushNotificationModule): Builder
        fun mobilekitUserModule(mobilekitUserServices: MobilekitUserServices): Builder
        fun mobilekitSiteModule(mobilekitSiteServices: MobilekitSiteServices): Builder
        fun inAppReviewModule(inAppReviewModule: InAppReviewModule): Builder
        fun legacySavesModule(legacySavesModule: LegacySavesModule): Builder
        fun draftsModule(draftsModule: DraftsModule): Builder
    }
}
