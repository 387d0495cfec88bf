/*
 * Connects the page renderer's inline-comment annotations to the rest of the view page: snackbars,
 * events to the comment mediator, scrolling and opening a comment thread. Most methods start a
 * coroutine in the caller's lifecycle scope that collects a presenter flow and forwards each
 * emission to a collaborator. The one piece of shared state is the bottom-sheet flag. It is set
 * from navigation destination changes and reported to the events delegate. The highlight path runs
 * in order: create the highlight, wait for the marker to appear in the annotation states, scroll
 * to it, then open the thread.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.feature.inlinecomments.data.MarkerRefMetadata
import com.atlassian.android.confluence.core.feature.inlinecomments.view.HybridRendererAnnotationsPresenter
import com.atlassian.android.confluence.core.feature.inlinecomments.view.InlineCommentThreadLauncher
import com.atlassian.android.confluence.core.feature.pagecomments.event.ExternalEvent
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentEventsDelegate
import com.atlassian.android.confluence.viewpagecomments.comments.ui.MetadataObservable
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageEvent
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageInteractionsPresenter
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.ScrollPositionManager
import com.atlassian.mobilekit.module.editor.content.InlineComment
import com.atlassian.mobilekit.renderer.hybrid.ContentNode
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererComponent
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Delegate responsible for the logic relating to inline comment threads on the view page
 */
class ViewPageInlineCommentDelegate(
    private val messageDelegate: MessageDelegate,
    private val annotationsPresenter: HybridRendererAnnotationsPresenter,
    private val inlineCommentThreadLauncher: InlineCommentThreadLauncher,
    private val scrollPositionManager: ScrollPositionManager,
    private val eventsDelegate: CommentEventsDelegate,
    private val metadataObservable: MetadataObservable,
    private val viewPageInteractionPresenter: ViewPageInteractionsPresenter
) {

    /**
     * Tracks whether the inline comment thread sheet is showing. The events delegate is told only
     * on a real change, so repeated navigation to destinations with the same result sends one
     * event.
     */
    private var isBottomSheetOpen = false
        set(value) {
            if (field != value) {
                field = value
                eventsDelegate.handleEvent(
                    ExternalEvent.InlineCommentsBottomSheetStateChanged(
                        value
                    )
                )
            }
        }

    /**
     * Collects only while the lifecycle is at least started, and queues one snackbar for every
     * selection failure emitted.
     */
    fun observeInlineCommentSelectionFailure(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launchWhenStarted {
            annotationsPresenter.inlineCommentSelectionFailure().collect {
                messageDelegate.addToDisplayQueue(
                    SnackbarMessage(R.string.inline_comment_invalid_selection_snackbar_message)
                )
            }
        }
    }

    /**
     * Uses plain launch rather than launchWhenStarted. combine waits until both flows have emitted
     * once, then sends a new count and fetch-state pair whenever either changes.
     */
    fun observeInlineCommentsAnnotationsState(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {

            val inlineCommentAnnotationFlow = annotationsPresenter.inlineCommentStates()
            combine(
                inlineCommentAnnotationFlow.map { it.size },
                annotationsPresenter.inlineCommentFetchStateFlow(),
            ) { inlineCommentSize, inlineCommentsState ->
                inlineCommentSize to inlineCommentsState
            }.collect { (inlineCommentCount, inlineCommentsFetchState) ->
                eventsDelegate.handleEvent(
                    ExternalEvent.InlineCommentsAnnotationsStateChanged(
                        inlineCommentCount,
                        inlineCommentsFetchState
                    )
                )
            }
        }
    }

    /**
     * Does nothing when the renderer or its annotation presenter is null.
     */
    fun cancelHighlight(renderer: HybridRendererView?) {
        renderer?.annotationPresenter?.cancelHighlight()
    }

    fun highlightAndLaunchInlineCommentThread(
        markerRef: String,
        commentId: String,
        renderer: HybridRendererView?,
        lifecycleScope: LifecycleCoroutineScope,
    ) {
        lifecycleScope.launchWhenStarted {
            // With no renderer, the coroutine ends before anything is highlighted or opened.
            val hybridRendererView = renderer ?: return@launchWhenStarted
            hybridRendererView.annotationPresenter?.createInlineComment(markerRef)

            // Suspends until a state list containing this marker is emitted, so the thread never
            // opens before the renderer reports the new highlight.
            val inlineComments = annotationsPresenter
                .inlineCommentStates()
                .first { InlineComment(markerRef) in it } // wait till we have markref

            // The scroll happens in the callback and is skipped when no position is found, but the
            // thread is opened either way.
            hybridRendererView.getContentNodeScrollOffset(
                ContentNode.INLINE_COMMENT,
                markerRef
            ) { position ->
                if (position != null) {
                    // Adds the header height to the node's offset, so y 400 with a 120 header
                    // scrolls to 520.
                    val headerOffset = scrollPositionManager.headerHeight
                    scrollPositionManager.scrollYTo(position.y + headerOffset)
                }
            }
            // For states [a, b, c] and markerRef b, currentIndex is 1 and commentsCount is 3. A
            // commentId that is not numeric makes toLong throw NumberFormatException inside the
            // coroutine.
            inlineCommentThreadLauncher.showInlineCommentThread(
                markerRef = markerRef,
                currentIndex =
                inlineComments
                    .indexOfFirst { it.id == markerRef },
                commentsCount = inlineComments.size,
                commentId = commentId.toLong()
            )
        }
    }

    fun observePageMetadataUpdates(
        lifecycleScope: LifecycleCoroutineScope,
        component: HybridRendererComponent,
    ) {
        // Each metadata emission writes the flag on the config returned by createRendererConfig,
        // so creating inline comments is turned off for archived content and on for any other
        // status.
        lifecycleScope.launchWhenStarted {
            metadataObservable.metadataFlow()
                .collect { model ->
                    component.createRendererConfig()
                        .isCreateInlineCommentsEnabled = model.contentStatus != ContentStatus.ARCHIVED
                }
        }
    }

    /**
     * Any destination other than the thread container counts as the sheet being closed.
     */
    fun observeBottomSheetStateChanges(navController: NavController) {
        // Add destination change listener to track when fragment's bottom sheet is opened/closed
        navController.addOnDestinationChangedListener { _, destination, _ ->
            isBottomSheetOpen = destination.id == R.id.inline_comment_thread_container
        }
    }

    /**
     * Forwards the event to the interactions presenter unchanged.
     */
    fun closeInlineCommentThread(event: ViewPageEvent) = viewPageInteractionPresenter.dispatch(event)

    /**
     * Offers a request for index 0, tagged with the caller's source, to the presenter's scroll
     * request channel.
     */
    fun requestScrollToFirstInlineComment(source:String = "ViewPage") {
        annotationsPresenter.scrollToInlineCommentIndexRequests
            .offer(MarkerRefMetadata(0, source))
    }
}
