/*
 * Bridges the hybrid renderer's annotation callbacks to the comment screens: taps and selections
 * become events on eventsDelegate or values offered on the send channels given to the constructor.
 * fetchState removes duplicate ids from the annotations, sets the shared fetch state to LOADING
 * and then, on ioDispatcher, sends on commentsList only those annotations whose ids the provider
 * returns. It finishes by setting LOADED or ERROR. A call that arrives while the state is LOADING
 * is ignored. The experience tracker starts and then ends each load or failed creation with
 * success, fail or abort.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider
import com.atlassian.android.confluence.core.feature.pagecomments.event.CreateInlineCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.ExternalEvent
import com.atlassian.android.confluence.core.feature.pagecomments.mediator.CommentEventsDelegate
import com.atlassian.mobilekit.hybrid.core.AnnotationDelegate
import com.atlassian.mobilekit.hybrid.core.AnnotationType
import com.atlassian.mobilekit.hybrid.core.annotation.MarkAnnotationWithCoordinates
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.MarkAnnotation

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The channels and the state flow come from the caller; this class only writes to them and never
 * closes them.
 */
class HybridRendererAnnotationDelegate(
    private val scope: CoroutineScope,
    private val inlineCommentProvider: InlineCommentProvider,
    commentsList: SendChannel<List<MarkAnnotation>>,
    private val inlineCommentsFetchState: MutableStateFlow<FetchState>,
    inlineCommentClicked: SendChannel<MarkAnnotation>,
    failedAnnotationType: SendChannel<AnnotationType>,
    private val eventsDelegate: CommentEventsDelegate,
    private val experienceTracker: ExperienceTracker,
    private val ioDispatcher: CoroutineDispatcher,
    private val jumpToPageComments: Boolean
) : AnnotationDelegate {

    private val commentsList: SendChannel<List<MarkAnnotation>> = commentsList
    private val inlineCommentClicked: SendChannel<MarkAnnotation> = inlineCommentClicked
    private val failedAnnotationType: SendChannel<AnnotationType> = failedAnnotationType

    /**
     * The selection and its match position are passed on unchanged; this call touches no local
     * state.
     */
    override fun onCreateCommentClicked(originalSelection: String, numMatches: Int, matchIndex: Int) {
        eventsDelegate.handleEvent(
            CreateInlineCommentEvent.InitCreateInlineComment(
                originalSelection, numMatches, matchIndex
            )
        )
    }

    /**
     * The experience is started and at once aborted with "invalidSelection", so each failed
     * creation is still recorded. If failedAnnotationType cannot accept the type immediately,
     * offer drops it.
     */
    override fun onFailedToCreateAnnotation(type: AnnotationType) {
        val exp = CommentsExperience.CreateInlineCommentExperience
        experienceTracker.start(exp)
        failedAnnotationType.offer(type)
        experienceTracker.abort(exp, "invalidSelection")
    }

    /**
     * Taps without coordinates are ignored.
     */
    override fun onAnnotationsClicked(annotations: List<MarkAnnotation>) = Unit

    override fun onAnnotationsClickedWithCoordinates(annotationsWithCoordinates: List<MarkAnnotationWithCoordinates>) {
        // An empty list is logged and dropped, so no InlineCommentStarted event is sent for it.
        if (annotationsWithCoordinates.isEmpty()) {
            Sawyer.safe.w(TAG, "annotations click called with empty annotations list")
            return
        }

        // The started event is sent before the clicked annotation is offered to listeners.
        eventsDelegate.handleEvent(ExternalEvent.InlineCommentStarted)

        // Only the first clicked annotation is forwarded
        inlineCommentClicked.offer(annotationsWithCoordinates.first().markAnnotation)
    }

    override fun fetchState(annotations: List<MarkAnnotation>) {
        // A fetch in progress blocks new ones; after LOADED or ERROR a new call runs again.
        if (inlineCommentsFetchState.value == FetchState.LOADING) return
        if (annotations.isEmpty()) {
            Sawyer.safe.w(TAG, "fetch state called with empty annotations list")
            return
        }

        // Keep only the first annotation for each id
        val annotationIds = mutableSetOf<String>()

        // Set.add returns true only on an id's first appearance, so ids [a, b, a] keep the first a
        // and b, in that order.
        val distinctAnnotations = annotations.filter {
            annotationIds.add(it.id)
        }
        // The state is set before launching, so a second call made before the coroutine starts
        // already stops at the LOADING check.
        inlineCommentsFetchState.value = FetchState.LOADING
        experienceTracker.start(CommentsExperience.LoadInlineCommentExperience)
        // The work runs in the caller's scope, so cancelling that scope cancels the provider call.
        scope.launch(ioDispatcher) {
            try {
                val resolvedAnnotations: List<String> = inlineCommentProvider
                    .filterResolvedInlineComments(distinctAnnotations.map { it.id })

                // send suspends until commentsList accepts the list, so LOADED is set only after
                // delivery.
                commentsList.send(
                    filteredAnnotationInOrder(
                        annotations = distinctAnnotations,
                        filteredAnnotations = resolvedAnnotations
                    )
                )

                inlineCommentsFetchState.value = FetchState.LOADED
                experienceTracker.success(CommentsExperience.LoadInlineCommentExperience)
            } catch (e: Throwable) {
                // Cancellation is rethrown so it is not reported or recorded as a failed load.
                if (e is CancellationException) throw e

                // Network errors are not reported as non-fatal, but they still fail the experience
                // below.
                if (e.isNetworkError().not()) {
                    reportNonFatalError(e)
                }

                // With jumpToPageComments, collectors receive an empty list even when the load
                // fails.
                if (jumpToPageComments) {
                    commentsList.send(emptyList())
                }

                // ERROR clears the LOADING guard, so fetchState can retry.
                inlineCommentsFetchState.value = FetchState.ERROR

                experienceTracker.fail(
                    CommentsExperience.LoadInlineCommentExperience,
                    ErrorFromThrowable(e, "inline comment annotations load failed")
                )
            }
        }
    }
}

private const val TAG = "HybridRendererAnnotationDelegate"

/**
 * Returns a filtered list of annotations where the ordering of the annotations is maintained
 */
internal fun filteredAnnotationInOrder(
    annotations: List<MarkAnnotation>,
    filteredAnnotations: List<String>
): List<MarkAnnotation> {
    // The output keeps the order of annotations, not of filteredAnnotations. For example,
    // annotations [a, b, c] with filtered ids [c, a] give [a, c]. Each membership test searches
    // the list linearly.
    val outputAnnotations = mutableListOf<MarkAnnotation>()
    for (annotation in annotations) {
        if (annotation.id in filteredAnnotations) {
            outputAnnotations.add(annotation)
        }
    }
    return outputAnnotations
}
