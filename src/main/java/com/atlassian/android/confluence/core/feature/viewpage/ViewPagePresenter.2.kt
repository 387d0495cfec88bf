/*
 * Presents a page-viewing screen. It ties injected stores and helpers to the view's lifecycle,
 * turns loading-state emissions into visibility updates, offers to resume a local draft and
 * records analytics when the page opens. Both onViewCreated and onConfigChange subscribe to the
 * loading stream again and check for a draft again. Loading subscriptions go into the
 * detach-scoped container, while draft, discard and page-id work go into the destroy-scoped one.
 * Once an error loading model is seen, it is held and shown in place of later models until
 * onRefresh clears it.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import arrow.core.Either
import com.atlassian.android.confluence.LaunchIntent
import com.atlassian.android.confluence.core.common.analytics.ConfluenceSessionApdexTracker
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.logging.recordBreadcrumb
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter
import com.atlassian.android.confluence.core.common.ui.page.DraftDeletionHelper
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.feature.deeplink.CommentScrollResolver
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.notifications.analytics.usecase.PushTrackEventLogger
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageAnalytics
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageLoadingStateAnalyticsDispatcher
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewDetachNotifier
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.TableLaunchPresenter
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingModel
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.HybridRendererScrollRequestDispatcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.rxkotlin.plusAssign
import io.sentry.Sentry
import javax.inject.Inject

class ViewPagePresenter(viewPageComponent: ViewPageComponent) :
    BaseAuthenticatedPresenter<ViewPageContract.IViewPage, ViewPageComponent>(viewPageComponent),
    ViewPageContract.IViewPagePresenter {

    @Inject
    internal lateinit var request: ViewPageRequest

    @Inject
    internal lateinit var pageLoadPresenter: PageLoadPresenter

    @Inject
    internal lateinit var metadataStore: MetadataStore

    @Inject
    internal lateinit var loadingStateStore: LoadingStateStore

    @Inject
    internal lateinit var compositeDisposables: CompositeDisposables

    @Inject
    internal lateinit var draftDeletionHelper: DraftDeletionHelper

    @Inject
    internal lateinit var draftProvider: DraftProvider

    @Inject
    internal lateinit var pageIdProvider: PageIdProvider

    @Inject
    internal lateinit var commentScrollResolver: CommentScrollResolver

    @Inject
    internal lateinit var viewCreationNotifier: ViewCreationNotifier

    @Inject
    internal lateinit var viewDetachNotifier: ViewDetachNotifier

    @Inject
    internal lateinit var viewPageAnalytics: ViewPageAnalytics

    @Inject
    internal lateinit var pushTrackEventLogger: PushTrackEventLogger

    @Inject
    internal lateinit var conflueceApdexTracker: ConfluenceSessionApdexTracker

    @Inject
    internal lateinit var hybridRendererScrollRequestDispatcher: HybridRendererScrollRequestDispatcher

    @Inject
    internal lateinit var viewPageLoadingStateAnalyticsDispatcher: ViewPageLoadingStateAnalyticsDispatcher

    @Inject
    internal lateinit var tableLauncher: TableLaunchPresenter

    /**
     * This field is used to save the state of loading model when it needs to be given
     * priority.
     * */
    private var loadingModelWithError: Either<Unit, LoadingModel> = Either.Left(Unit)

    init {
        // Hands the presenter's destroy-scoped and detach-scoped containers to the shared holder,
        // so the holder refers to the same two containers this presenter fills.
        compositeDisposables.onDestroy = onDestroyCompositeDisposable
        compositeDisposables.onDetach = onDetachCompositeDisposable
    }

    override fun injectDependencies(component: ViewPageComponent) = component.inject(this)

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // The notifier is told only after the base detach has run, and it receives whether the
        // instance is retained.
        viewDetachNotifier.onViewDestroyed(retainInstance)
    }

    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        // The span is optional: with no active Sentry span nothing is timed, and finish is only
        // called on a child that was actually created.
        val span = Sentry.getSpan()?.startChild("ViewPagePresenter::onViewCreated")
        viewCreationNotifier.onViewCreated(afterNotBeingRetained)
        // The loading subscription and the draft check are set up before the page id is requested
        // below.
        setUpSubscriptions()
        checkForActiveDraft()

        pageIdProvider.requestPageId()

        // Scroll requests are sent only when afterNotBeingRetained is false; with
        // scrollToCommentId null, only the renderer scroll request is sent and no comment scroll
        // is resolved.
        if (!afterNotBeingRetained) {
            request.scrollToCommentId?.let {
                commentScrollResolver.resolveCommentScroll(it)
            }
            hybridRendererScrollRequestDispatcher.requestScroll(request)
        }

        trackPageOpen()
        tableLauncher.subscribeForUpdates()
        span?.finish()
    }

    override fun onConfigChange() {
        // Unlike onViewCreated, this path does not request the page id again, resend scroll
        // requests or track a page open; it also checks for a draft before resubscribing to
        // loading state.
        viewCreationNotifier.onConfigChange()
        checkForActiveDraft()
        setUpSubscriptions()
    }

    override fun onRefresh() {

        // Clearing the held error first lets emissions that follow the refresh reach the view
        // instead of the stale error model.
        resetLoadingModelWithError()
        loadingStateStore.onRefresh()

        // With no page id known yet there is nothing to reload, so the id request is made again;
        // otherwise the page load presenter refreshes.
        if (pageIdProvider.pageId == null) {
            pageIdProvider.requestPageId()
        } else {
            pageLoadPresenter.onRefresh()
        }
    }

    private fun resetLoadingModelWithError() {
        // Reset model
        loadingModelWithError = Either.Left(Unit)
    }

    private fun setUpSubscriptions() {
        // Each call adds a new subscription to the detach-scoped container. It is called from both
        // onViewCreated and onConfigChange.
        onDetachCompositeDisposable += loadingStateStore.stream()
            .subscribeWithErrorHandling(
                errorDispatcher,
                onNext = { loadingModel ->

                    if (loadingModel.shouldShowError()) {
                        // Example: the stream emits an error model E, then a non-error model L. E
                        // is stored, and the view is given E both times, because a stored Right
                        // always wins. A later error model replaces the stored one, and only
                        // onRefresh returns the field to Left.
                        storeLoadingModelWithError(loadingModel)
                    }

                    val loadingModelToShow = when (val storedModel = loadingModelWithError) {
                        is Either.Right -> storedModel.value
                        is Either.Left -> loadingModel
                    }

                    ifViewAttached { view ->
                        view.updateVisibility(loadingModelToShow)
                    }
                }
            )
    }

    private fun storeLoadingModelWithError(loadingModel: LoadingModel) {
        loadingModelWithError = Either.Right(loadingModel)
    }

    override fun discardDraft(draftPage: DraftPage) {
        // The deletion goes into the destroy-scoped container rather than the detach-scoped one
        // used for loading state, and its errors go to errorDispatcher.
        onDestroyCompositeDisposable += draftDeletionHelper.discardLocalAndRemoteDraft(draftPage)
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(errorDispatcher)
    }

    override fun restoreFromCrash(
        localDraftId: String,
        contentStatus: ContentStatus
    ): EditPageRequest.RestoreFromCrashRequest {
        // Falls back to PAGE when the stored metadata has no content type, so the restore request
        // always carries a type.
        val contentType: ContentType = metadataStore.get().contentType ?: ContentType.PAGE
        return EditPageRequest.RestoreFromCrashRequest(
            localDraftId = localDraftId,
            contentType = contentType,
            contentStatus = contentStatus
        )
    }

    fun checkForActiveDraft() {
        // Drafts with collaborative editing enabled and supported are filtered out, so only other
        // drafts log the resume-editing screen and prompt the view; an empty result does nothing.
        // Each call adds another subscription, and the method runs on both view creation and
        // config change.
        onDestroyCompositeDisposable += draftProvider.getActiveDraft()
            .filter { !it.isCollabEditEnabledAndSupported() }
            .compose(applyMaybeSchedulers<DraftPage>())
            .subscribeWithErrorHandling(
                errorDispatcher,
                onNext = { draftPage ->
                    Sawyer.unsafe.i(
                        "ViewPagePresenter",
                        "draft loaded %s",
                        draftPage
                    )

                    userTracker.logScreen(ViewPage.ResumeEditingDraftModal)

                    ifViewAttached {
                        // The suggestion appears only if a view is attached when the draft
                        // arrives, while the screen log above happens either way.
                        it.showContinueDraftSuggestion(draftPage)
                    }
                }
            )
    }

    private fun trackPageOpen() {
        Sawyer.safe.recordBreadcrumb("Page viewed")
        userTracker.logScreen(ViewPage.ViewPageScreen)
        // Runs on every onViewCreated call, regardless of afterNotBeingRetained.
        checkAndTrackIdBasePushOriginRequest(request)
        trackPageOpenEvents()
    }

    private fun checkAndTrackIdBasePushOriginRequest(localRequest: ViewPageRequest) {
        // The push-opened event is logged for every request. The notification apdex launch is
        // recorded only for an id-based request that was opened from a push and carries a non-null
        // push event.
        pushTrackEventLogger.logPushOpenedEvent(localRequest)
        if (localRequest is ViewPageRequest.IdBasedRequest &&
            localRequest.openedPushNotification &&
            localRequest.pushNotificationEvent != null
        ) {
            trackPageViewPushNotificationApdex()
        }
    }

    private fun trackPageViewPushNotificationApdex() {
        // Starts an apdex measurement for a view-page task launched from a notification.
        conflueceApdexTracker.newLaunchIntent(
            LaunchIntent.NOTIFICATION,
            ConfluenceSessionApdexTracker.Task.VIEW_PAGE
        )
    }

    private fun trackPageOpenEvents() {
        // The success handler is empty, so this subscription's only effects are subscribing to the
        // page id Single and routing its errors to errorDispatcher.
        onDestroyCompositeDisposable += pageIdProvider.pageIdSingle
            .compose(applySingleSchedulers())
            .subscribeWithErrorHandling(errorDispatcher, onSuccess = {})
    }
}
