package com.atlassian.android.confluence.core.feature.viewpage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.app.databinding.ActivityPageViewBinding
import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivityForResult
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EditorFactory
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.RendererDelegate
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.RendererProvider
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerBottomSheet
import com.atlassian.android.confluence.core.common.internal.account.provider.AccountMatcher
import com.atlassian.android.confluence.core.common.internal.media.MediaViewerLauncher
import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.ui.base.AccountScopedMvpActivity
import com.atlassian.android.confluence.core.common.ui.location.BreadcrumbComponent
import com.atlassian.android.confluence.core.common.ui.location.LocationActivity
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.common.util.rx.CompositeDisposables
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.account.siteswitcher.SiteSwitchUiDelegate
import com.atlassian.android.confluence.core.feature.comments.CommentViewPageDelegate
import com.atlassian.android.confluence.core.feature.delete.ui.DeleteDialogFragment
import com.atlassian.android.confluence.core.feature.editors.EditorActivity
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentArgs
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadContainerFragment
import com.atlassian.android.confluence.core.feature.pagecomments.adapter.PageCommentsAdapter
import com.atlassian.android.confluence.core.feature.pagecomments.adapter.PageCommentsAdapterFactory
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider
import com.atlassian.android.confluence.core.feature.pagecomments.effect.CommentsScrollEffect
import com.atlassian.android.confluence.core.feature.pagecomments.effect.ViewPageEffect
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentEventsDelegate
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.PageCommentsLoopListener
import com.atlassian.android.confluence.core.feature.pagecomments.state.PageCommentState
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment
import com.atlassian.android.confluence.core.feature.search.SearchActivity
import com.atlassian.android.confluence.core.feature.viewpage.analytics.ViewPageApdexTracker
import com.atlassian.android.confluence.core.feature.viewpage.analytics.track.MacroFallbackEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.body.ui.BodyAdapter
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageQualifier
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.MenuViewDelegate
import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.ViewDelegate
import com.atlassian.android.confluence.core.feature.viewpage.di.viewPageComponentFrom
import com.atlassian.android.confluence.core.feature.viewpage.error.ErrorDisplayProvider
import com.atlassian.android.confluence.core.feature.viewpage.error.analytics.ViewPageErrorEventsLogger
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToLoadMacroPromiseHandler
import com.atlassian.android.confluence.core.feature.viewpage.intent.toUri
import com.atlassian.android.confluence.core.feature.viewpage.menu.ViewPageMenuView
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.ViewPageFooterAdapterFactory
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.header.ViewPageHeaderAdapter
import com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.watch.PageWatchManager
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.EditLauncherPresenter
import com.atlassian.android.confluence.core.feature.viewpage.navigation.ui.NavigationDelegate
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageLoadPresenter
import com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.ui.PageViewersListFragment
import com.atlassian.android.confluence.core.feature.viewpage.page_load.PageUrlProvider
import com.atlassian.android.confluence.core.feature.viewpage.performance.PageRenderPerformanceMonitor
import com.atlassian.android.confluence.core.feature.viewpage.scroll.ScrollPositionRestorer
import com.atlassian.android.confluence.core.feature.viewpage.share.ui.AtlassianShareActivity
import com.atlassian.android.confluence.core.feature.viewpage.table.ui.ViewTableActivity
import com.atlassian.android.confluence.core.feature.viewpage.viewmacro.ui.ViewMacroFragment
import com.atlassian.android.confluence.core.review.provider.InAppReviewContext
import com.atlassian.android.confluence.core.review.provider.InAppReviewProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.error.ViewPageFatalError
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingModel
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.NavigationHelper
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererHeadingsPresenter
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.elements.share.ShareContent
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.MarkAnnotation
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.emoji.EmojiFactory
import com.atlassian.mobilekit.module.emoji.EmojiViewModel
import com.atlassian.mobilekit.renderer.hybrid.ContentNode
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView
import io.sentry.Sentry
import javax.inject.Inject

/**
 * Request codes must stay distinct so activity results can be told apart.
 */
private const val REQUEST_CODE_SEARCH = 0
private const val REQUEST_CODE_EDIT_PAGE = 1
private const val DELETE_DIALOG_FRAGMENT_TAG = "DELETE_DIALOG_FRAGMENT_TAG"
private const val VIEW_MACRO_FRAGMENT_TAG = ".VIEW_MACRO_FRAGMENT_TAG"
private const val VIEW_PAGE_COMPONENT_SERVICE = ".VIEW_PAGE_COMPONENT_SERVICE"
const val VIEW_PAGE_REQUEST_KEY = ".VIEW_PAGE_REQUEST_KEY"
private const val RECYCLER_CACHE_SIZE = 100
private const val TAG = "ViewPageActivity"

/**
 * Shows one page: its header, body, footer and comments in one list, with the page's menu, the
 * edit button and the full screen error.
 */
class ViewPageActivity :
    AccountScopedMvpActivity<ViewPageContract.IViewPage, ViewPageContract.IViewPagePresenter>(),
    ViewPageContract.IViewPage,
    RendererProvider by RendererDelegate() {

    companion object {
        fun getIntent(context: Context, request: ViewPageRequest): Intent =
            Intent(context, ViewPageActivity::class.java)
                .setData(request.toUri())
                .putExtra(VIEW_PAGE_REQUEST_KEY, request)

        /**
         * The component of the ViewPageActivity that [context] belongs to.
         */
        fun getViewPageComponentFrom(context: Context): ViewPageComponent =
            context.getSystemService(VIEW_PAGE_COMPONENT_SERVICE) as ViewPageComponent
    }

    @Inject lateinit var siteConfig: SiteConfig
    @Inject lateinit var accountMatcher: AccountMatcher
    @Inject lateinit var macroFallbackEventsLogger: MacroFallbackEventsLogger
    @Inject lateinit var viewPageErrorEventsLogger: ViewPageErrorEventsLogger
    @Inject lateinit var navigationHelper: NavigationHelper
    @Inject lateinit var navigationDelegate: NavigationDelegate
    @Inject internal lateinit var menuViewDelegate: MenuViewDelegate
    // the delegate holds its view weakly: the activity keeps it
    private lateinit var menuView: ViewPageMenuView
    @Inject lateinit var pageWatchManager: PageWatchManager
    @Inject internal lateinit var viewDelegate: ViewDelegate
    @Inject lateinit var scrollPositionRestorer: ScrollPositionRestorer
    @Inject lateinit var scrollPositionManager: ScrollPositionManager
    @Inject lateinit var pageLoadPresenter: PageLoadPresenter
    @Inject lateinit var hybridRendererHeadingsPresenter: HybridRendererHeadingsPresenter
    @Inject lateinit var profileCardLoader: ProfileCardLoader
    @Inject lateinit var mediaViewerLauncher: MediaViewerLauncher
    @Inject lateinit var pageCommentsAdapterFactory: PageCommentsAdapterFactory
    @Inject lateinit var commentsEventsDelegate: CommentEventsDelegate
    @Inject lateinit var commentDeepLinkProvider: CommentDeepLinkProvider
    @Inject lateinit var compositeDisposables: CompositeDisposables
    @Inject lateinit var annotationsPresenter: HybridRendererAnnotationsPresenter
    @Inject lateinit var inlineCommentDelegate: ViewPageInlineCommentDelegate
    @Inject lateinit var tapToLoadMacroPromiseHandler: TapToLoadMacroPromiseHandler
    @Inject lateinit var pageUrlProvider: PageUrlProvider
    @Inject lateinit var editLauncherPresenter: EditLauncherPresenter
    @Inject lateinit var editorFactory: EditorFactory
    @Inject internal lateinit var errorDisplayProvider: ErrorDisplayProvider
    @Inject lateinit var viewPageApdexTracker: ViewPageApdexTracker
    @Inject lateinit var siteSwitchUiDelegate: SiteSwitchUiDelegate
    @Inject lateinit var inAppReviewProvider: InAppReviewProvider
    @Inject lateinit var pageRenderPerformanceMonitor: PageRenderPerformanceMonitor
    @Inject lateinit var footerAdapterFactory: ViewPageFooterAdapterFactory
    @Inject lateinit var androidNav: QueuedAndroidNavController
    @Inject @ViewPageQualifier lateinit var fragmentFactory: FragmentFactory
    @Inject lateinit var experienceTracker: ExperienceTracker
    @Inject lateinit var request: ViewPageRequest
    @Inject lateinit var emojiFactoryProvider: (FragmentActivity) -> EmojiFactory
    @Inject lateinit var emojiViewModelProvider: (FragmentActivity) -> EmojiViewModel
    @Inject lateinit var emojiGetterProvider: (FragmentActivity) -> EmojiGetter

    var commentViewPageDelegate: CommentViewPageDelegate = CommentViewPageDelegate()

    private lateinit var viewPageComponent: ViewPageComponent

    private lateinit var binding: ActivityPageViewBinding

    private lateinit var headerAdapter: ViewPageHeaderAdapter
    private lateinit var bodyAdapter: BodyAdapter
    private lateinit var footerAdapter: RecyclerView.Adapter<*>
    private lateinit var commentsAdapter: PageCommentsAdapter

    /**
     * The comments follow the header, the body and the footer, which hold one item each.
     */
    private val firstCommentPosition: Int
        get() = headerAdapter.itemCount + bodyAdapter.itemCount + footerAdapter.itemCount

    override fun getLayoutResource(): Int = R.layout.activity_page_view

    override fun onScopeAvailable(savedInstanceState: Bundle?, environment: AccountComponent) {
        super.onScopeAvailable(savedInstanceState, environment)
        // A component that can't be built (no request in the intent) finishes the screen.
        try {
            viewPageComponent = viewPageComponentFrom(this, environment)
            viewPageComponent.inject(this)
            supportFragmentManager.fragmentFactory = fragmentFactory
        } catch (throwable: Throwable) {
            Sawyer.safe.wtf(TAG, throwable, "Finishing activity as we could not create the ViewPageComponent")
            finish()
        }
    }

    override fun createPresenter(): ViewPageContract.IViewPagePresenter = ViewPagePresenter(viewPageComponent)

    override fun getSystemService(name: String): Any? =
        if (name == VIEW_PAGE_COMPONENT_SERVICE && this::viewPageComponent.isInitialized) {
            viewPageComponent
        } else {
            super.getSystemService(name)
        }

    override fun applyToolbarStyles(actionBar: ActionBar) {
        actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP)
    }

    override fun onDependenciesInjected() {
        viewDelegate.view = this
        menuViewDelegate.view = ViewPageMenuView(viewPageComponent, lifecycle).also { menuView = it }
        // the page's renderer (HybridRendererView) finds its component here, the activity being its DiContext
        initRendererDependencies(this, mediaViewerLauncher, navigationHelper, accountMatcher, profileCardLoader,
            editorFactory, emojiFactoryProvider, emojiViewModelProvider, emojiGetterProvider)
        errorDisplayProvider.setRootView(rootV)

        binding = ActivityPageViewBinding.bind(findViewById(R.id.root_v))

        setUpList()

        binding.contentSrl.setOnRefreshListener { presenter.onRefresh() }
        binding.editPageFab.setOnClickListener { editLauncherPresenter.requestEditPageFromBody() }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.view_page_nav_host_fragment) as NavHostFragment
        navHostFragment.navController.graph = navHostFragment.navController.createGraph(
            R.id.view_page_nav_graph,
            R.id.view_page_empty_destination
        ) {
            fragment<Fragment>(R.id.view_page_empty_destination)
            fragment<InlineCommentThreadContainerFragment>(R.id.inline_comment_thread_container)
            dialog<ConnieReactionDetailsDialogFragment>(R.id.reaction_detail_container)
            dialog<EmojiPickerBottomSheet>(R.id.emoji_picker_fragment)
            dialog<PageViewersListFragment>(R.id.page_viewers_list_fragment)
        }
        androidNav.installIn(this, navHostFragment)
        inlineCommentDelegate.observeBottomSheetStateChanges(navHostFragment.navController)
        inlineCommentDelegate.observeInlineCommentSelectionFailure(lifecycleScope)
        inlineCommentDelegate.observeInlineCommentsAnnotationsState(lifecycleScope)
        lifecycleScope.launchWhenStarted { ObserveInlineCommentThreadNavigation(this@ViewPageActivity).invoke() }

        siteSwitchUiDelegate.handleIntent(intent, rootV, this)
        viewPageApdexTracker.start(this)
        pageRenderPerformanceMonitor.startWith(this, Sentry.getSpan())
    }

    private fun setUpList() {
        headerAdapter = ViewPageHeaderAdapter(
            viewPageComponent,
            lifecycle,
            siteConfig.enableViewPageAnalytics,
            true,
            ::onBreadcrumbComponentClicked,
            ::onPageAnalyticsClicked
        )
        bodyAdapter = BodyAdapter(viewPageComponent)
        footerAdapter = footerAdapterFactory.build(viewPageComponent, this) { scrollToComments() }
        commentsAdapter = pageCommentsAdapterFactory.build(this)

        binding.contentRv.layoutManager = LinearLayoutManager(this)
        binding.contentRv.setItemViewCacheSize(RECYCLER_CACHE_SIZE)
        binding.contentRv.adapter = ConcatAdapter(headerAdapter, bodyAdapter, footerAdapter, commentsAdapter)
        binding.contentRv.addOnScrollListener(scrollPositionManager)

        commentsEventsDelegate.initCommentsLoop(this, this, null, pageCommentsHandler, lifecycleScope)
    }

    private val pageCommentsHandler = object : PageCommentsLoopListener {
        override fun handleEffect(effect: ViewPageEffect) {
            when (effect) {
                is CommentsScrollEffect.ScrollToComment -> scrollToComment(effect.relativePosition)
                is CommentsScrollEffect.ScrollToBottom -> scrollCommentToBottomOfScreen(effect.relativePosition)
                is ViewPageEffect.ShowAuthorProfile -> showProfileCard(effect.accountId)
                else -> Sawyer.safe.v(TAG, "Unhandled comments effect %s", effect)
            }
        }

        override fun handleCommentInitState() {
        }

        override fun showComments(model: PageCommentState) {
            commentsAdapter.showComments(model)
        }

        override fun showCommentsLoadError(model: PageCommentState) {
            commentsAdapter.hideComments(model)
        }

        override fun hideComments(model: PageCommentState) {
            commentsAdapter.hideComments(model)
        }
    }

    private fun onBreadcrumbComponentClicked(component: BreadcrumbComponent) {
        when (component) {
            is BreadcrumbComponent.SpaceComponent -> component.spaceKey?.let {
                launchActivity(LocationActivity.getViewPageInTreeRequest(this, component.currentPageId, it))
            }
            is BreadcrumbComponent.PageComponent -> openViewPage(
                ViewPageRequest.IdBasedRequest(
                    pageId = component.id,
                    spaceKey = component.spaceKey,
                    pageTitle = component.title,
                    origin = ViewPageRequest.ViewPageOrigin.Internal
                )
            )
        }
    }

    private fun onPageAnalyticsClicked() {
        androidNav.submit { it.navigate(R.id.page_viewers_list_fragment) }
    }

    private fun scrollToComments() {
        binding.contentRv.smoothScrollToPosition(firstCommentPosition)
    }

    private fun scrollToComment(relativePosition: Int) {
        (binding.contentRv.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(firstCommentPosition + relativePosition, 0)
    }

    private fun scrollCommentToBottomOfScreen(commentRelativePosition: Int) {
        binding.contentRv.viewTreeObserver.addOnPreDrawListener(
            ScrollCommentToBottomOfScreenListener(this, commentRelativePosition)
        )
    }

    /**
     * Puts the comment at [commentRelativePosition] at the bottom of the list once it is laid
     * out, then stops listening for draws.
     */
    internal fun scrollWithOffset(
        commentRelativePosition: Int,
        commentListSize: Int,
        listener: ViewTreeObserver.OnPreDrawListener
    ) {
        binding.contentRv.viewTreeObserver.removeOnPreDrawListener(listener)
        val relativePosition = commentRelativePosition.coerceIn(0, maxOf(commentListSize - 1, 0))
        val position = firstCommentPosition + relativePosition
        val itemHeight = binding.contentRv.layoutManager?.findViewByPosition(position)?.height ?: 0
        (binding.contentRv.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(position, binding.contentRv.height - itemHeight)
    }

    internal fun scrollToInlineCommentThread(annotation: MarkAnnotation) {
        findViewById<HybridRendererView>(R.id.renderer)
            ?.getContentNodeScrollOffset(ContentNode.INLINE_COMMENT, annotation.id) { point ->
                point?.let { scrollPositionManager.scrollYTo(it.y + scrollPositionManager.headerHeight) }
            }
    }

    internal fun launchInlineCommentThread(markerRef: String, currentIndex: Int, commentsCount: Int, commentId: Long?) {
        androidNav.submit {
            it.navigate(
                R.id.inline_comment_thread_container,
                bundleOf(
                    InlineCommentArgs.INLINE_MARKER_REF_EXTRA to markerRef,
                    InlineCommentArgs.CURRENT_MARKER_REF_INDEX_EXTRA to currentIndex,
                    InlineCommentArgs.COMMENTS_COUNT_EXTRA to commentsCount,
                    InlineCommentArgs.DEEP_LINK_COMMENT_ID_EXTRA to commentId
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_EDIT_PAGE && resultCode == Activity.RESULT_OK) {
            pageLoadPresenter.onPageUpdated()
        }
    }

    // -----------------------------------------------------------------------------------------
    // region Menu
    // -----------------------------------------------------------------------------------------

    override fun onCreateOptionsMenu(menu: Menu): Boolean =
        menuViewDelegate.onCreateOptionsMenu(menu, menuInflater) || super.onCreateOptionsMenu(menu)

    override fun onPrepareOptionsMenu(menu: Menu): Boolean =
        menuViewDelegate.onPrepareOptionsMenu(menu) || super.onPrepareOptionsMenu(menu)

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        menuViewDelegate.onMenuOpened()
        return super.onMenuOpened(featureId, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        menuViewDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)

    override fun launchSearch() {
        launchActivityForResult(SearchActivity.getIntent(this), REQUEST_CODE_SEARCH)
    }

    override fun requestRefresh() {
        presenter.onRefresh()
    }

    // endregion

    // -----------------------------------------------------------------------------------------
    // region IViewPage
    // -----------------------------------------------------------------------------------------

    override fun updateVisibility(loadingModel: LoadingModel) {
        val showError = loadingModel.shouldShowError()
        binding.errorV.isVisible = showError
        binding.contentSrl.isVisible = loadingModel.shouldShowContent()
        binding.contentSrl.isRefreshing = loadingModel.isRefreshing && !loadingModel.isFinished && !showError
        if (showError) {
            val error = loadingModel.error ?: ViewPageFatalError.PAGE_LOADING_OTHER_ERROR
            viewPageErrorEventsLogger.trackViewPageErrorScreenEvent(error)
            binding.errorV.bind(
                error,
                refreshAction = {
                    viewPageErrorEventsLogger.trackRefreshButtonClicked(error)
                    presenter.onRefresh()
                },
                loginAction = {
                    viewPageErrorEventsLogger.trackLoginButtonClicked()
                    maybeLogoutUseCase.execute(UserLogoutType.UserRequested)
                }
            )
        }
    }

    override fun showContinueDraftSuggestion(draft: DraftPage) {
        AlertDialog.Builder(this)
            .setTitle(R.string.draft_restore_suggestion_title)
            .setMessage(R.string.draft_restore_suggestion_message)
            .setPositiveButton(R.string.draft_restore_suggestion_positive_button) { _, _ ->
                launchActivity(
                    EditorActivity.getIntent(this, presenter.restoreFromCrash(draft.localDraftId, draft.contentStatus))
                )
            }
            .setNegativeButton(R.string.draft_restore_suggestion_negative_button) { _, _ ->
                presenter.discardDraft(draft)
            }
            .setCancelable(false)
            .create().show()
    }

    override fun openViewPage(request: ViewPageRequest) {
        navigationDelegate.openViewPage(this, request)
    }

    override fun openMacro(url: String) {
        val fragment = supportFragmentManager.findFragmentByTag(VIEW_MACRO_FRAGMENT_TAG) as ViewMacroFragment?
            ?: (fragmentFactory.instantiate(classLoader, ViewMacroFragment::class.java.name) as ViewMacroFragment).also {
                supportFragmentManager.beginTransaction()
                    .add(R.id.view_macro_fragment_container, it, VIEW_MACRO_FRAGMENT_TAG)
                    .commitNow()
            }
        fragment.load(url, true)
    }

    override fun openDefaultApp(url: String) {
        navigationDelegate.openDefaultApp(this, url)
    }

    override fun offerToSwitchInstance(url: String) {
        navigationDelegate.offerToSwitchInstance(this, url)
    }

    override fun openSearch() {
        launchSearch()
    }

    override fun showProfileCard(accountId: String) {
        profileCardLoader.showCard(accountId, this)
    }

    override fun openShortLink(url: String) {
        navigationDelegate.openShortLink(this, url)
    }

    override fun displayShare(shareContent: ShareContent, pageId: Long, originId: String, isContentRestricted: Boolean?) {
        val sendIntent = Intent(Intent.ACTION_SEND).setType("text/plain")
        AtlassianShareActivity.addExtras(sendIntent, shareContent, originId, isContentRestricted)
        launchActivity(AtlassianShareActivity.getIntent(this, sendIntent))
    }

    override fun showDeleteAlertBox() {
        DeleteDialogFragment().show(supportFragmentManager, DELETE_DIALOG_FRAGMENT_TAG)
    }

    override fun finishActivity() {
        finish()
    }

    override fun startCreatePage(parentId: Long) {
        launchActivity(EditorActivity.getIntent(this, EditPageRequest.CreateWithParentPageRequest(parentId)))
    }

    override fun initPageMove(pageId: Long, spaceKey: String) {
        launchActivity(LocationActivity.getMovePageRequest(this, pageId, spaceKey))
    }

    override fun startEditPage(
        animate: Boolean,
        pageId: Long,
        contentType: ContentType,
        pageBodyFormat: PageBodyFormat,
        collabServiceType: CollabServiceType
    ) {
        val editRequest = EditPageRequest.EditExistingPageRequest.EditPublishedPageByIdRequest(
            remotePageId = pageId,
            collabService = collabServiceType,
            contentType = contentType,
            pageBodyFormat = pageBodyFormat
        )
        launchActivityForResult(EditorActivity.getIntent(this, editRequest), REQUEST_CODE_EDIT_PAGE)
    }

    override fun enableEditFAB(enabled: Boolean) {
        if (enabled) binding.editPageFab.show() else binding.editPageFab.hide()
    }

    override fun scrollYBy(dy: Int) {
        binding.contentRv.scrollBy(0, dy)
    }

    override fun scrollYTo(y: Int) {
        binding.contentRv.scrollBy(0, y - scrollPositionManager.currentScrollY)
    }

    override fun hideKeyboard() {
        SystemUtils.hideSoftKeyboard(rootV)
    }

    override fun showPageWatchSuccess() {
        errorDisplayProvider.snackbar(R.string.view_page_watch_success)
    }

    override fun showPageWatchSuccessFromComment() {
        errorDisplayProvider.snackbar(R.string.view_page_watch_success_from_comment)
    }

    override fun showPageUnwatchSuccess() {
        errorDisplayProvider.snackbar(R.string.view_page_unwatch_success)
    }

    override fun showSpaceUnwatchSuccess() {
        errorDisplayProvider.snackbar(R.string.view_page_space_unwatch_success)
    }

    override fun showPageWatchFailure() {
        errorDisplayProvider.snackbar(R.string.view_page_watch_failure)
    }

    override fun showPageUnwatchFailure() {
        errorDisplayProvider.snackbar(R.string.view_page_unwatch_failure)
    }

    override fun showSpaceUnwatchFailure() {
        errorDisplayProvider.snackbar(R.string.view_page_space_unwatch_failure)
    }

    override fun showUnwatchSpaceConfirmation(spaceName: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.view_page_space_unwatch_confirmation_title)
            .setMessage(getString(R.string.view_page_space_unwatch_confirmation_message, spaceName))
            .setPositiveButton(R.string.view_page_space_unwatch_confirmation_positive_button) { _, _ ->
                pageWatchManager.confirmUnwatchSpace()
            }
            .setNegativeButton(R.string.view_page_space_unwatch_confirmation_negative_button, ShowUnwatchSpaceConfirmationClickListener)
            .create().show()
    }

    override fun showZoomedTable(pageId: Long, request: ViewPageRequest) {
        launchActivity(ViewTableActivity.getIntent(this, pageId, request))
    }

    override fun onViewMacroAbsoluteLinkClicked(macroId: String, url: String) {
        macroFallbackEventsLogger.macroLinkClickedUiEvent(macroId)
        navigationHelper.requestNavigationTo(url)
    }

    override fun onViewMacroAnchorLinkClicked(macroId: String, anchor: String) {
        macroFallbackEventsLogger.macroLinkClickedUiEvent(macroId)
        hybridRendererHeadingsPresenter.scrollToHeading.offer(anchor)
    }

    override fun onMacroLoadComplete(macroId: String, isSuccessful: Boolean) {
        macroFallbackEventsLogger.macroLoadEventFinish(macroId, isSuccessful)
        tapToLoadMacroPromiseHandler.resolveTapToLoadPromise(macroId, isSuccessful)
    }

    override fun onShowMacroComplete(macroId: String) {
        Sawyer.safe.v(TAG, "onShowMacroComplete() called with: macroId = [%s]", macroId)
    }

    override fun onMacroTappedToLoad(macroId: String) {
        macroFallbackEventsLogger.macroLoadEventStart(macroId)
    }

    override fun onMacroTappedToView(macroId: String) {
        macroFallbackEventsLogger.macroViewEvent(macroId)
        (supportFragmentManager.findFragmentByTag(VIEW_MACRO_FRAGMENT_TAG) as ViewMacroFragment?)?.showLoadedMacro(macroId)
    }

    override fun onMacroTappedToRefresh() {
        macroFallbackEventsLogger.macroRefreshEvent()
        presenter.onRefresh()
    }

    override fun showInlineCommentThread(markerRef: String, currentIndex: Int, commentsCount: Int, commentId: Long?) {
        launchInlineCommentThread(markerRef, currentIndex, commentsCount, commentId)
    }

    override fun launchInAppReview(reviewContext: InAppReviewContext) {
        inAppReviewProvider.launchInAppReviewPrompt(this, reviewContext)
    }

    // endregion
}
