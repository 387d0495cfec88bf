/*
 * Builds the object graph for the page-viewing screen as four nested levels. The root
 * MigrateComponent holds app-wide schedulers, and ConfluenceComponentImpl holds error dispatch,
 * lifecycle disposal and apdex tracking. AccountComponentImpl holds per-account services such as
 * site config, drafts and user tracking, and ViewPageComponentI holds objects tied to one
 * ViewPageRequest. Each inner level keeps references to every enclosing level so it can pull a
 * binding from whichever level owns it. A caller passes an already-constructed view, adapter or
 * presenter to an inject overload, which forwards to a private routine that reads Provider fields
 * and hands each value to the matching MembersInjector setter.
 */
package com.atlassian.android.confluence.core.di.unauthenticated;
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker;
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker;
import com.atlassian.android.confluence.core.common.config.SiteConfig;
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher;
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.base.BaseMvpPresenter_MembersInjector;
import com.atlassian.android.confluence.core.common.ui.page.DraftDeletionHelper;
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables;
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent;
import com.atlassian.android.confluence.core.feature.deeplink.CommentScrollResolver;
import com.atlassian.android.confluence.core.feature.delete.ui.DeleteDialogFragment;
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger;
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentsCommunicator;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.PageCommentEditor;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.PageCommentEditor_MembersInjector;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.PageCommentMiniEditor;
import com.atlassian.android.confluence.core.feature.pagecomments.ui.PageCommentMiniEditor_MembersInjector;
import com.atlassian.android.confluence.core.feature.reactions.ConnieReactionService;
import com.atlassian.android.confluence.core.feature.reactions.details.di.ConnieReactionDetailsComponent;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule;
import com.atlassian.android.confluence.core.feature.reactions.di.ReactionsModule_ProvideReactionsServiceFactory;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPagePresenter;
import com.atlassian.android.confluence.core.feature.viewpage.ViewPagePresenter_MembersInjector;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics;
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageLoadingStateAnalyticsDispatcher;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyAdapter;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyItemWebView;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.PageWebViewClient;
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid.HybridRendererContainer;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewDetachNotifier;
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent;
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuView;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.PageFooterView;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header.PageHeaderView;
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header.ViewPageHeaderAdapter;
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter;
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider;
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableLaunchPresenter;
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore;
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest;
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.HybridRendererScrollRequestDispatcher;
import com.atlassian.mobilekit.module.reactions.ReactionService;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerMigrateComponent extends MigrateComponent {
    /**
     * Self-reference with the same name and type as the migrateComponent fields in the nested
     * classes, so the root can be handed to a child level the same way as the other parents.
     */
    private final DaggerMigrateComponent migrateComponent = this;

    /**
     * Static nested class, so it carries no implicit link to the enclosing instance; the parent is
     * reached only through the explicit migrateComponent field.
     */
    private static final class ConfluenceComponentImpl extends ConfluenceComponent {

        private final DaggerMigrateComponent migrateComponent;

        /**
         * Self-reference kept so this level can be passed as a parent argument in the same form as
         * the other levels.
         */
        private final ConfluenceComponentImpl confluenceComponentImpl = this;

        /**
         * Account-scoped level; its provider fields, such as provideSiteConfigProvider and
         * provideConnieUserTrackerProvider, are read directly by the view-page level below it.
         */
        private static final class AccountComponentImpl extends AccountComponent {

            private final AccountComponentImpl accountComponentImpl = this;

            private final DaggerMigrateComponent migrateComponent;

            private final ConfluenceComponentImpl confluenceComponentImpl;

            /**
             * Implements ViewPageComponent, unlike the two outer levels which extend their
             * component types, and is the innermost level shown here, holding one reference to
             * each ancestor.
             */
            private static final class ViewPageComponentI implements ViewPageComponent {

                private final ViewPageComponentI viewPageComponentI = this;

                private final DaggerMigrateComponent migrateComponent;

                private final ConfluenceComponentImpl confluenceComponentImpl;

                private final AccountComponentImpl accountComponentImpl;

                /**
                 * Module instance passed to the reactions factory every time reactionService() is
                 * called.
                 */
                private final ReactionsModule reactionsModule;

                /**
                 * The request this component was created for; every ViewPagePresenter injected
                 * through this instance receives this same object.
                 */
                private final ViewPageRequest request;

                /**
                 * View-page-level providers; each is read with get() at the moment an object is
                 * injected, not when the component is created.
                 */
                private Provider<CommentsCommunicator> provideCommentsCommunicatorProvider;

                private Provider<ConnieReactionService> connieReactionServiceProvider;

                private Provider<CompositeDisposables> provideCompositeDisposablesProvider;

                private Provider<PageIdProvider> providePageIdProvider;

                private Provider<LoadingStateStore> provideLoadingStateStoreProvider;

                /**
                 * Supplies the scroll request dispatcher that injectViewPagePresenter hands to the
                 * presenter.
                 */
                private Provider<HybridRendererScrollRequestDispatcher>
                        provideHybridScrollRequestDispatcherProvider;

                private Provider<ViewCreationNotifier> provideViewCreationNotifierProvider;

                /**
                 * Despite its name, this field holds the ViewDetachNotifier that the presenter
                 * receives through injectViewDetachNotifier.
                 */
                private Provider<ViewDetachNotifier> provideViewDestructionNotifierProvider;

                private Provider<PageLoadPresenter> providePageLoadPresenterProvider;

                private Provider<TableLaunchPresenter> provideTableLaunchPresenterProvider;

                private Provider<MetadataStore> provideMetadataStoreProvider;

                private Provider<ViewPageAnalytics> provideViewPageAnalyticsProvider;

                private Provider<ViewPageLoadingStateAnalyticsDispatcher>
                        provideViewPageLoadingStateAnalyticsDispatcherProvider;

                private Provider<CommentScrollResolver> provideCommentScrollResolverProvider;

                /**
                 * Each public inject overload forwards to a private routine of the same target
                 * type and drops that routine's return value.
                 */
                @Override
                public void inject(PageCommentEditor pageCommentEditor) {
                    injectPageCommentEditor(pageCommentEditor);
                }

                @Override
                public void inject(PageCommentMiniEditor pageCommentMiniEditor) {
                    injectPageCommentMiniEditor(pageCommentMiniEditor);
                }

                /**
                 * The builder receives all four levels, including this view-page level, so the
                 * reaction details component it builds can reach bindings owned by any ancestor.
                 */
                @Override
                public ConnieReactionDetailsComponent.Builder detailsComponentBuilder() {
                    return new ConnieReactionDetailsComponentBuilder(
                            migrateComponent,
                            confluenceComponentImpl,
                            accountComponentImpl,
                            viewPageComponentI);
                }

                /**
                 * Fetches a ConnieReactionService from its provider and passes it to the module's
                 * factory method on each call, so repeated calls run the factory again rather than
                 * reusing a stored result.
                 */
                @Override
                public ReactionService reactionService() {
                    return ReactionsModule_ProvideReactionsServiceFactory.provideReactionsService(
                            reactionsModule, connieReactionServiceProvider.get());
                }

                @Override
                public void inject(ViewPagePresenter viewPagePresenter) {
                    injectViewPagePresenter(viewPagePresenter);
                }

                @Override
                public void inject(ViewPageActivity viewPageActivity) {
                    injectViewPageActivity(viewPageActivity);
                }

                @Override
                public void inject(DeleteDialogFragment deleteDialogFragment) {
                    injectDeleteDialogFragment(deleteDialogFragment);
                }

                @Override
                public void inject(ViewPageHeaderAdapter viewPageHeaderAdapter) {
                    injectViewPageHeaderAdapter(viewPageHeaderAdapter);
                }

                @Override
                public void inject(BodyAdapter bodyAdapter) {
                    injectBodyAdapter(bodyAdapter);
                }

                @Override
                public void inject(BodyItemWebView bodyItemWebView) {
                    injectBodyItemWebView(bodyItemWebView);
                }

                @Override
                public void inject(HybridRendererContainer hybridRendererContainer) {
                    injectHybridRendererContainer(hybridRendererContainer);
                }

                @Override
                public void inject(PageFooterView pageFooterView) {
                    injectPageFooterView(pageFooterView);
                }

                @Override
                public void inject(PageHeaderView pageHeaderView) {
                    injectPageHeaderView(pageHeaderView);
                }

                @Override
                public void inject(ViewPageMenuView viewPageMenuView) {
                    injectViewPageMenuView(viewPageMenuView);
                }

                @Override
                public void inject(PageWebViewClient pageWebViewClient) {
                    injectPageWebViewClient(pageWebViewClient);
                }

                /**
                 * Fills the two fields the full comment editor needs: the view-page comments
                 * communicator and the account's site config.
                 */
                private PageCommentEditor injectPageCommentEditor(PageCommentEditor instance) {
                    PageCommentEditor_MembersInjector.injectCommentsCommunicator(
                            instance, provideCommentsCommunicatorProvider.get());
                    // Site config comes from the account level, not the view-page level; the cast
                    // narrows the provider's value to SiteConfig before it is passed on.
                    PageCommentEditor_MembersInjector.injectSiteConfig(
                            instance, (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get());
                    return instance;
                }

                /**
                 * Receives exactly the same two bindings as the full editor, so both editors get
                 * their communicator from the same view-page provider.
                 */
                private PageCommentMiniEditor injectPageCommentMiniEditor(
                        PageCommentMiniEditor instance) {
                    PageCommentMiniEditor_MembersInjector.injectCommentsCommunicator(
                            instance, provideCommentsCommunicatorProvider.get());
                    PageCommentMiniEditor_MembersInjector.injectSiteConfig(
                            instance, (SiteConfig) accountComponentImpl.provideSiteConfigProvider.get());
                    return instance;
                }

                /**
                 * Setters run in superclass-to-subclass order: BaseMvpPresenter fields first, then
                 * BaseAuthenticatedPresenter, then the ViewPagePresenter fields.
                 */
                private ViewPagePresenter injectViewPagePresenter(ViewPagePresenter instance) {
                    // All three Rx schedulers (io, main, computation) come from the root level.
                    BaseMvpPresenter_MembersInjector.injectIoScheduler(
                            instance, (Scheduler) migrateComponent.provideIoSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectMainScheduler(
                            instance, (Scheduler) migrateComponent.provideMainSchedulerProvider.get());
                    BaseMvpPresenter_MembersInjector.injectComputationScheduler(
                            instance, (Scheduler) migrateComponent.provideComputationSchedulerProvider.get());
                    // The error dispatcher is owned by the Confluence level, shared above any
                    // single account or page.
                    BaseMvpPresenter_MembersInjector.injectErrorDispatcher(
                            instance, (ErrorDispatcher) confluenceComponentImpl.provideErrorDispatcherProvider.get());
                    // The lifecycle disposer is obtained by calling a method on the Confluence
                    // level rather than reading a provider field.
                    BaseMvpPresenter_MembersInjector.injectDisposer(
                            instance, confluenceComponentImpl.lifecycleEventSubscriptionDisposer());
                    // The composite disposable disposer is built by calling the module's factory
                    // method with the Confluence level's baseModule each time a presenter is
                    // injected.
                    BaseMvpPresenter_MembersInjector.injectDisposableDisposer(
                            instance,
                            BaseModule_ProvideCompositeDisposableDisposerFactory
                                    .provideCompositeDisposableDisposer(
                                            confluenceComponentImpl.baseModule));
                    // The user tracker is the only BaseAuthenticatedPresenter field set here, and
                    // it comes from the account level.
                    BaseAuthenticatedPresenter_MembersInjector.injectUserTracker(
                            instance, (ConnieUserTracker) accountComponentImpl.provideConnieUserTrackerProvider.get());
                    // The request is passed in directly, with no provider, because it is a plain
                    // field of this component.
                    ViewPagePresenter_MembersInjector.injectRequest(instance, request);
                    // Drafts come from a method on the account level, while the draft deletion
                    // helper set later comes from an account-level provider field.
                    ViewPagePresenter_MembersInjector.injectDraftProvider(
                            instance, accountComponentImpl.draftProvider());
                    // The page id, loading state and scroll dispatcher are all view-page-level
                    // bindings, so they are tied to this component's request.
                    ViewPagePresenter_MembersInjector.injectPageIdProvider(
                            instance, providePageIdProvider.get());
                    ViewPagePresenter_MembersInjector.injectLoadingStateStore(
                            instance, provideLoadingStateStoreProvider.get());
                    ViewPagePresenter_MembersInjector.injectHybridRendererScrollRequestDispatcher(
                            instance, provideHybridScrollRequestDispatcherProvider.get());
                    ViewPagePresenter_MembersInjector.injectViewCreationNotifier(
                            instance, provideViewCreationNotifierProvider.get());
                    ViewPagePresenter_MembersInjector.injectViewDetachNotifier(
                            instance, provideViewDestructionNotifierProvider.get());
                    // The cast narrows the account-level provider's value to DraftDeletionHelper
                    // before it is passed on.
                    ViewPagePresenter_MembersInjector.injectDraftDeletionHelper(
                            instance, (DraftDeletionHelper) accountComponentImpl.provideDraftDeletionHelperProvider.get());
                    ViewPagePresenter_MembersInjector.injectPageLoadPresenter(
                            instance, providePageLoadPresenterProvider.get());
                    // The same provideCompositeDisposablesProvider is read here for the
                    // presenter's page-level disposables, separate from the disposable disposer
                    // set above.
                    ViewPagePresenter_MembersInjector.injectCompositeDisposables(
                            instance, provideCompositeDisposablesProvider.get());
                    // The table launcher is filled from the TableLaunchPresenter provider.
                    ViewPagePresenter_MembersInjector.injectTableLauncher(
                            instance, provideTableLaunchPresenterProvider.get());
                    ViewPagePresenter_MembersInjector.injectMetadataStore(
                            instance, provideMetadataStoreProvider.get());
                    // The analytics object and the loading-state analytics dispatcher both come
                    // from view-page-level providers.
                    ViewPagePresenter_MembersInjector.injectViewPageAnalytics(
                            instance, provideViewPageAnalyticsProvider.get());
                    ViewPagePresenter_MembersInjector
                            .injectViewPageLoadingStateAnalyticsDispatcher(
                                    instance, provideViewPageLoadingStateAnalyticsDispatcherProvider.get());
                    // The push tracking logger is an account-level binding.
                    ViewPagePresenter_MembersInjector.injectPushTrackEventLogger(
                            instance, (PushTrackEventLogger) accountComponentImpl.providePushTrackEventLoggerProvider.get());
                    // The apdex tracker comes from the Confluence level, so it is shared beyond a
                    // single account; the cast narrows it to ConfluenceSessionApdexTracker.
                    ViewPagePresenter_MembersInjector.injectConflueceApdexTracker(
                            instance,
                            (ConfluenceSessionApdexTracker) confluenceComponentImpl.provideConfluenceApdexSessionTrackerProvider.get());
                    // The comment scroll resolver is the last view-page binding set before the
                    // filled presenter is returned.
                    ViewPagePresenter_MembersInjector.injectCommentScrollResolver(
                            instance, provideCommentScrollResolverProvider.get());
                    // Returns the same instance it was given, with its fields now set; the public
                    // inject overload ignores this value.
                    return instance;
                }

            }

        }

    }

}
