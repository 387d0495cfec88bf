/*
 * A FrameLayout that inflates a hybrid renderer with a loading progress bar, attaches the injected
 * click, macro, promise and annotation handlers to that renderer once in init, and renders the
 * page body string passed to bind. Renders run in the host's lifecycle scope, and a new render
 * waits for an active one. On completion the container reveals the renderer, applies dark mode,
 * performs any requested scroll and reports to the loading store. While attached to a window, a
 * MainScope collects inline comment state, click, update and heading scroll flows. Inline comment
 * indices and counts come from annotationsPresenter.inlineCommentsList.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.confluence.core.app.R
import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.ui.webview.darkmode.WebViewDarkModeThemer
import com.atlassian.android.confluence.core.common.util.extension.asLifeCycleOwner
import com.atlassian.android.confluence.core.common.util.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.util.view.fadeInViews
import com.atlassian.android.confluence.core.common.util.view.fadeOutViews
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadLauncher
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewPageComponent
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.HybridRendererConfigMacroPromiseHandler
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.HybridRendererMacroPromiseHandler
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToLoadMacroPromiseHandler
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToRefreshPromiseHandler
import com.atlassian.android.confluence.core.feature.viewpage.handler.macro.TapToViewMacroPromiseHandler
import com.atlassian.android.confluence.core.feature.viewpage.scroll.ScrollPositionRestorer
import com.atlassian.android.confluence.viewpagecomments.viewpage.loading.LoadingStateStore
import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererHeadingsPresenter
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.HybridRendererScrollRequestDispatcher
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager
import com.atlassian.mobilekit.module.editor.content.InlineComment
import com.atlassian.mobilekit.module.editor.content.MarkAnnotation
import com.atlassian.mobilekit.renderer.hybrid.ContentNode
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HybridRendererContainer constructor(
    context: Context,
    component: ViewPageComponent,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    @Inject
    lateinit var siteConfig: SiteConfig

    @Inject
    lateinit var macroPromiseHandler: HybridRendererMacroPromiseHandler

    @Inject
    lateinit var macroConfigPromiseHandler: HybridRendererConfigMacroPromiseHandler

    @Inject
    lateinit var linkClickPresenter: HybridRendererLinkClickPresenter

    @Inject
    lateinit var mediaClickPresenter: HybridRendererMediaClickPresenter

    @Inject
    lateinit var actionStateChangePresenter: HybridRendererActionStateChangePresenter

    @Inject
    lateinit var headingsPresenter: HybridRendererHeadingsPresenter

    @Inject
    lateinit var darkModeThemer: WebViewDarkModeThemer

    @Inject
    lateinit var scrollPositionManager: ScrollPositionManager

    @Inject
    lateinit var scrollRequestDispatcher: HybridRendererScrollRequestDispatcher

    @Inject
    lateinit var loadingStateStore: LoadingStateStore

    @Inject
    lateinit var inlineCommentThreadLauncher: InlineCommentThreadLauncher

    @Inject
    lateinit var annotationsPresenter: HybridRendererAnnotationsPresenter

    @Inject
    lateinit var tapToLoadMacroPromiseHandler: TapToLoadMacroPromiseHandler

    @Inject
    lateinit var tapToViewMacroPromiseHandler: TapToViewMacroPromiseHandler

    @Inject
    lateinit var tapToRefreshPromiseHandler: TapToRefreshPromiseHandler

    @Inject
    lateinit var scrollPositionRestorer: ScrollPositionRestorer

    /**
     * Job of the latest render launch; bind checks whether it is active to decide whether to wait
     * on it first.
     */
    private var renderJob: Job? = null
    /**
     * Created on each attach and cancelled on detach, so the inline comment and heading observers
     * live only while the view is in a window.
     */
    private var viewAttachedScope: CoroutineScope? = null
    /**
     * Theme colour resolved through a delegate; it is applied as the container background in init.
     */
    private val viewPageContainerBackgroundColor by themeAttributeColorFor(
        com.atlassian.android.confluence.core.feature.viewpage.R.attr.viewPageBackgroundColor
    )
    /**
     * Lazy because the nested WebView exists only after the layout is inflated; its first access
     * is the dark mode setup in init, which runs after inflation.
     */
    private val webView: WebView by lazy {
        findViewById<HybridRendererView>(R.id.renderer)
            .findViewById<WebView>(com.atlassian.android.confluence.core.feature.viewpage.R.id.rendererWebView)
    }
    /**
     * True means the next completed load fades the renderer in instead of swapping visibility;
     * detaching resets it.
     */
    private var firstLoad = true
    private var mediumAnimationDuration: Int = 0
    /**
     * Tracing span for the render in progress; it is finished on completion, or finished as
     * cancelled if a new render starts or the view detaches.
     */
    private var renderSpan: ISpan? = null

    init {
        // Injection must run first, because every lateinit field below is read later in this init
        // block.
        component.inject(this)
        LayoutInflater.from(context)
            .inflate(com.atlassian.android.confluence.core.R.layout.view_page_view_hybrid_renderer, this, true)
        val loadingProgressBar: ProgressBar = findViewById(R.id.loading_pb)
        loadingProgressBar.visibility = View.VISIBLE
        setBackgroundColor(viewPageContainerBackgroundColor)
        darkModeThemer.initDarkMode(webView)
        linkClickPresenter.present(findViewById(R.id.renderer))
        actionStateChangePresenter.present(findViewById(R.id.renderer))
        mediaClickPresenter.present(findViewById(R.id.renderer))
        macroPromiseHandler.present(findViewById(R.id.renderer))
        macroConfigPromiseHandler.present(findViewById(R.id.renderer))
        // Receives the host lifecycle only when the context resolves to a lifecycle owner;
        // otherwise it gets null.
        tapToLoadMacroPromiseHandler.present(findViewById(R.id.renderer), context.asLifeCycleOwner()?.lifecycle)
        tapToViewMacroPromiseHandler.present(findViewById(R.id.renderer))
        tapToRefreshPromiseHandler.present(findViewById(R.id.renderer))
        annotationsPresenter.setAnnotationDelegate(findViewById(R.id.renderer))
        mediumAnimationDuration = resources.getInteger(android.R.integer.config_mediumAnimTime)

        // Started once here, not on attach, so its collection follows the activity lifecycle
        // rather than the window attachment.
        if (siteConfig.commentJumpToComments) {
            observeScrollToInlineCommentIndexRequests()
        }
    }

    //region Public APIs

    fun bind(content: String) {
        // The spinner is shown only while the renderer has no raw content, so re-binding an
        // already rendered page keeps the old body visible.
        if (findViewById<HybridRendererView>(R.id.renderer).getRawContent() == null) {
            onStartLoading()
        }
        //Only wait for the previous promise to resolve if a job is active
        if (renderJob?.isActive == true) {
            // If the context is not a lifecycle owner, this launch is skipped and no render
            // happens.
            context.asLifeCycleOwner()?.lifecycleScope?.launch {
                try {
                    // Waiting on the old job keeps renders in order: the new content is loaded
                    // only after the previous launch finishes.
                    renderJob?.join()
                } catch (e: CancellationException) {
                    // A cancelled previous render doesn't stop the new one
                }
                // Launched as a child of the waiting coroutine, so renderJob now points at the new
                // render, not at the wrapper.
                renderJob = launch { renderContent(content) }
            }
        } else {
            renderJob = context.asLifeCycleOwner()?.lifecycleScope?.launch { renderContent(content) }
        }
    }


    /**
     * Not a suspend function, so the job running it completes as soon as loadContent returns;
     * onLoadComplete is driven by the loadContent callback.
     */
    private fun renderContent(content: String) {
        renderSpan?.finish(SpanStatus.CANCELLED) // Previous render is not finished
        // Started as a child of the current Sentry span, if there is one; otherwise renderSpan
        // stays null and span calls are skipped.
        renderSpan = Sentry.getSpan()?.startChild("HybridRendererContainer::render")
        findViewById<HybridRendererView>(R.id.renderer).loadContent(content) {
            onLoadComplete()
        }
    }

    //endregion

    //region View methods

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Passes the new height h to the scroll manager; the restorer is only told that the height
        // changed.
        scrollPositionManager.onWebViewHeightChanged(h)
        scrollPositionRestorer.onWebViewHeightChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh scope on each attach lets the observers below start again after a detach has
        // cancelled the previous scope.
        viewAttachedScope = MainScope()
        observeInlineCommentStates()
        observeInlineCommentClicks()
        observeScrollToHeadingsRequests()
        observeInlineCommentUpdates()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resetting here makes the first load after a reattach fade in again.
        firstLoad = true
        viewAttachedScope?.cancel()
        viewAttachedScope = null
        // Any open span is finished as cancelled and then dropped.
        renderSpan?.finish(SpanStatus.CANCELLED)
        renderSpan = null
    }

    //endregion

    //region Private APIs

    private fun onStartLoading() {
        findViewById<ProgressBar>(R.id.loading_pb).visibility = VISIBLE
        findViewById<HybridRendererView>(R.id.renderer).visibility = INVISIBLE
    }

    private fun onLoadComplete() {
        // Finished with its default status, unlike the cancelled finish used when a render is
        // superseded.
        renderSpan?.finish()
        if (firstLoad) {
            fadeInViews(findViewById<HybridRendererView>(R.id.renderer))
            fadeOutViews(findViewById<ProgressBar>(R.id.loading_pb))
            firstLoad = false
        } else {
            findViewById<ProgressBar>(R.id.loading_pb).visibility = INVISIBLE
            findViewById<HybridRendererView>(R.id.renderer).visibility = VISIBLE
        }
        darkModeThemer.onPageLoadComplete(webView)
        // Pending scroll requests are carried out only now that the content exists to scroll
        // within.
        scrollRequestDispatcher.performRequestedScroll(findViewById(R.id.renderer))
        notifyOnBodyRendered()
    }

    private fun notifyOnBodyRendered() {
        loadingStateStore.onBodyRendered()
    }

    private fun observeInlineCommentStates() {
        // Does nothing when the view is not attached, because the scope is null then.
        viewAttachedScope?.launch {
            annotationsPresenter.inlineCommentStates()
                .collect {
                    findViewById<HybridRendererView>(R.id.renderer)
                        .annotationPresenter
                        ?.updateInlineCommentsState(it.map { it.id.toInlineComment().toState(false) })
                    // Each state refresh retries any pending scroll to an inline comment and
                    // reports the target to onScrolledToComment.
                    scrollRequestDispatcher.performScrollToInlineComment(
                        findViewById(R.id.renderer),
                        ::onScrolledToComment
                    )
                }
        }
    }

    private fun observeInlineCommentUpdates() {
        viewAttachedScope?.launch {
            annotationsPresenter.inlineCommentUpdates().collect { commentUpdate ->
                val comments = annotationsPresenter.inlineCommentsList.value
                val inlineComment = commentUpdate.markerRef.toInlineComment()
                // For example, with list [a, b], an unresolved update at index 1 for c sends [a,
                // c, b]; a resolved update for a sends [b].
                when (commentUpdate.isResolved) {
                    false -> {
                        val updatedComments = comments.toMutableList()
                        // commentUpdate.index must be within 0..size of the current list, or add
                        // throws.
                        updatedComments.add(commentUpdate.index, inlineComment)
                        annotationsPresenter.inlineCommentsList.send(updatedComments)
                    }
                    true -> {
                        // minus drops the first element equal to the new InlineComment, and the
                        // renderer is then told that marker is resolved.
                        annotationsPresenter.inlineCommentsList.send(comments.minus(inlineComment))
                        findViewById<HybridRendererView>(R.id.renderer)
                            .annotationPresenter
                            ?.updateInlineCommentsState(listOf(inlineComment.toState(true)))
                    }
                }
            }
        }
    }

    /**
     * The pair's first value is the comment id to deep-link to, and the second is the marker ref
     * used for lookup and for the thread.
     */
    private fun onScrolledToComment(deepLinkData: Pair<Long, String>) {
        // If no annotation matches, nothing happens; if the match has no annotation, return@let
        // skips both the focus and the thread launch.
        annotationsPresenter.deepLinkedAnnotation(deepLinkData.second)?.let { inlineComment ->
            findViewById<HybridRendererView>(R.id.renderer).annotationPresenter
                ?.setAnnotationFocus(inlineComment.annotation ?: return@let)
            launchInlineCommentThread(
                markerRef = deepLinkData.second,
                currentIndex = inlineComment.markerRefIndex,
                deepLinkCommentId = deepLinkData.first
            )
        }
    }

    private fun observeScrollToHeadingsRequests() {
        viewAttachedScope?.launch {
            headingsPresenter.scrollToHeadings()
                .collect {
                    // The heading is recorded first so that performRequestedScroll has a target to
                    // act on.
                    scrollRequestDispatcher.requestScrollToHeading(it)
                    scrollRequestDispatcher.performRequestedScroll(findViewById(R.id.renderer))
                }
        }
    }

    private fun observeInlineCommentClicks() {
        viewAttachedScope?.launch {
            annotationsPresenter.inlineCommentClicks()
                .collect {
                    findViewById<HybridRendererView>(R.id.renderer)
                        .annotationPresenter
                        ?.setAnnotationFocus(it)
                    // indexOf gives -1 when the clicked annotation is not in the current list.
                    launchInlineCommentThread(
                        markerRef = it.id,
                        currentIndex = annotationsPresenter.inlineCommentsList.value.indexOf(it)
                    )
                }
        }
    }

    /**
     * Requires the context to be a ComponentActivity. launchWhenStarted suspends collection while
     * the activity is below STARTED.
     */
    private fun observeScrollToInlineCommentIndexRequests() {
        (context as ComponentActivity).lifecycleScope.launchWhenStarted {
            annotationsPresenter.scrollToInlineCommentIndexRequestsFlow()
                .collect { (index) ->
                    val annotation = annotationsPresenter.inlineCommentsList
                        .valueOrNull
                        ?.getOrNull(index) ?: return@collect
                    scrollToInlineCommentAnnotation(annotation)
                    // The thread opens 200 ms after the focus and scroll request.
                    delay(200)
                    launchInlineCommentThread(
                        markerRef = annotation.id,
                        currentIndex = index
                    )
                }
        }
    }

    /**
     * Highlights the annotation and asks the renderer for the marker's offset. When the point is
     * null, no scroll happens. Otherwise the header height is added to its y value: for example, y
     * 400 with a 56 px header scrolls to 456.
     */
    private fun scrollToInlineCommentAnnotation(markerRef: MarkAnnotation) {
        findViewById<HybridRendererView>(R.id.renderer)
            .annotationPresenter
            ?.setAnnotationFocus(markerRef)
        findViewById<HybridRendererView>(R.id.renderer)
            .getContentNodeScrollOffset(ContentNode.INLINE_COMMENT, markerRef.id) { point ->
                point?.let { p ->
                    scrollPositionManager.scrollYTo(
                        p.y + scrollPositionManager.headerHeight
                    )
                }
            }
    }

    /**
     * The total passed to the launcher is the size of the current inline comment list.
     * deepLinkCommentId stays null except for deep-linked scrolls.
     */
    private fun launchInlineCommentThread(markerRef: String, currentIndex: Int, deepLinkCommentId: Long? = null) {
        inlineCommentThreadLauncher.showInlineCommentThread(
            markerRef,
            currentIndex,
            annotationsPresenter.inlineCommentsList.value.size,
            deepLinkCommentId
        )
    }
}

/**
 * Wraps a marker ref string so it can be compared with the annotation list entries and converted
 * to renderer state.
 */
private fun String.toInlineComment() = InlineComment(this)
//endregion
