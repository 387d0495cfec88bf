/*
 * Owns the channels and flows that connect inline comment annotations in the hybrid renderer to
 * the rest of the view. `setAnnotationDelegate` installs a `HybridRendererAnnotationDelegate` that
 * shares several of these channels, including the private click channel, and the delegate's sends
 * reach consumers through the `Flow` accessors. `deepLinkedAnnotation` reads the latest annotation
 * list published into `inlineCommentsList`. That channel has no initial value, so a list must
 * already have been published before `deepLinkedAnnotation` is called.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.inlinecomments.data.MarkerRefMetadata
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider
import com.atlassian.android.confluence.core.feature.inlinecomments.state.indexOfMarkerRef
import com.atlassian.android.confluence.core.feature.inlinecomments.state.markAnnotationForMarkerRef
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentEventsDelegate
import com.atlassian.mobilekit.hybrid.core.AnnotationType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.MarkAnnotation
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow

private const val TAG = "DefaultHybridRendererAnnotationsPresenter"

/**
 *
 * Inline comments are implemented using an annotation mechanism very tightly coupled to the
 * renderer. Along with the renderer we provide [HybridRendererAnnotationDelegate] and this class
 * encapsulates the wiring required to glue that together.
 */
class DefaultHybridRendererAnnotationsPresenter(
    private val inlineCommentProvider: InlineCommentProvider,
    @ViewModelQualifier private val viewModelScope: CoroutineScope,
    private val commentEventsDelegate: CommentEventsDelegate,
    private val experienceTracker: ExperienceTracker,
    @Io private val ioDispatcher: CoroutineDispatcher,
    private val siteConfig: SiteConfig,
) : HybridRendererAnnotationsPresenter {

    /**
     * A conflated broadcast channel keeps only the most recent list and hands it straight to new
     * subscribers. Its `value` throws `IllegalStateException` until something has been sent.
     */
    override val inlineCommentsList: ConflatedBroadcastChannel<List<MarkAnnotation>> = ConflatedBroadcastChannel()
    /**
     * Starts at `INIT`. As a `StateFlow`, it gives each collector the current state first.
     */
    override val inlineCommentsFetchState: MutableStateFlow<FetchState> = MutableStateFlow(FetchState.INIT)
    /**
     * With `BroadcastChannel(1)`, elements sent while nobody is subscribed are dropped. A
     * subscriber only sees elements sent after it subscribes, and each subscriber buffers at most
     * one element.
     */
    override val scrollToMarkerRefIndex = BroadcastChannel<MarkerRefMetadata>(1)

    override val failedCreateAnnotation = BroadcastChannel<AnnotationType>(1)
    override val updatedInlineComment = BroadcastChannel<InlineCommentUpdate>(1)

    /**
     * Private, so it is fed only through the delegate that `setAnnotationDelegate` creates and
     * read only through `inlineCommentClicks`.
     */
    private val inlineCommentClicked: BroadcastChannel<MarkAnnotation> = BroadcastChannel(1)

    override val scrollToInlineCommentIndexRequests = BroadcastChannel<MarkerRefMetadata>(1)

    /**
     * Each call replaces the renderer's delegate with a new one wired to the same channels, so
     * flows collected earlier keep receiving events from the new delegate.
     */
    override fun setAnnotationDelegate(renderer: HybridRendererView) {
        with(renderer) {
            annotationDelegate =
                HybridRendererAnnotationDelegate(
                    scope = viewModelScope,
                    inlineCommentProvider = inlineCommentProvider,
                    commentsList = inlineCommentsList,
                    inlineCommentsFetchState = inlineCommentsFetchState,
                    inlineCommentClicked = inlineCommentClicked,
                    failedAnnotationType = failedCreateAnnotation,
                    eventsDelegate = commentEventsDelegate,
                    experienceTracker = experienceTracker,
                    ioDispatcher = ioDispatcher,
                    jumpToPageComments = siteConfig.commentJumpToComments,
                )
        }
    }

    /**
     * Every collection opens a new subscription and first receives the latest list, if one has
     * been sent.
     */
    override fun inlineCommentStates(): Flow<List<MarkAnnotation>> = inlineCommentsList.asFlow()

    override fun inlineCommentFetchStateFlow(): Flow<FetchState> = inlineCommentsFetchState

    override fun inlineCommentNavigation(): Flow<MarkerRefMetadata> = scrollToMarkerRefIndex.asFlow()

    override fun inlineCommentClicks(): Flow<MarkAnnotation> = inlineCommentClicked.asFlow()

    override fun inlineCommentSelectionFailure(): Flow<AnnotationType> = failedCreateAnnotation.asFlow()

    override fun inlineCommentUpdates(): Flow<InlineCommentUpdate> = updatedInlineComment.asFlow()

    override fun scrollToInlineCommentIndexRequestsFlow(): Flow<MarkerRefMetadata> =
        scrollToInlineCommentIndexRequests.asFlow()

    /**
     * Looks up the marker in the current list. For example, a marker at index 2 yields
     * `DeepLinkedInlineComment(annotation, 2)`, and the annotation may still be null. An index of
     * -1 means the marker is absent: the result is null and the miss is logged.
     */
    override fun deepLinkedAnnotation(markerRef: String): DeepLinkedInlineComment? {
        val annotations = inlineCommentsList.value

        val markerRefIndex = annotations.indexOfMarkerRef(markerRef)
        return if (markerRefIndex != -1) {
            DeepLinkedInlineComment(annotations.markAnnotationForMarkerRef(markerRef), markerRefIndex)
        } else {
            // Logs the not-found exception object without throwing it, so the caller only sees
            // null.
            MarkerRefNotFoundException.also { Sawyer.safe.wtf(TAG, it, it.message) }
            null
        }
    }
}
