package com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid

import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.comments.analytics.events.CommentsExperience
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider
import com.atlassian.mobilekit.hybrid.core.AnnotationDelegate
import com.atlassian.mobilekit.module.editor.content.MarkAnnotation
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * An AnnotationDelegate that passes inline comment annotations on through channels.
 *
 * Methods like [onCreateCommentClicked] are not implemented.
 *
 * @param scope          a [CoroutineScope] for launching coroutines
 * @param inlineCommentProvider the service to get inline comment state ids.
 * @param commentsList receiving channel that receives the list of [MarkAnnotation] of unresolved inline comments.
 * @param inlineCommentClicked receiving channel that receives the [MarkAnnotation] when an annotation is clicked.
 */
class HybridRendererAnnotationDelegate(
    private val scope: CoroutineScope,
    private val inlineCommentProvider: InlineCommentProvider,
    private val commentsList: SendChannel<in List<MarkAnnotation>>,
    private val inlineCommentClicked: SendChannel<in MarkAnnotation>,
    private val experienceTracker: ExperienceTracker
) : AnnotationDelegate {

    /**
     * Empty input returns before the experience starts, so nothing is tracked or sent.
     */
    override fun fetchState(annotations: List<MarkAnnotation>) {
        // Only one annotation per id is kept.
        if (annotations.isEmpty()) {
            return
        }
        // distinctBy keeps the first annotation for each id and the input order.
        val filteredAnnotations = annotations.distinctBy { it.id }

        // Started before launching. Success and fail both run in the coroutine, and a rethrown
        // cancellation ends it with neither.
        experienceTracker.start(CommentsExperience.LoadInlineCommentExperience)
        scope.launch(Dispatchers.IO) {
            try {
                val filtered = inlineCommentProvider.filterResolvedInlineComments(filteredAnnotations.map { it.id })
                // The provider's ids only pick entries; order follows the de-duplicated input, not
                // the provider's result.
                commentsList.send(filteredAnnotationInOrder(filteredAnnotations, filtered))
                experienceTracker.success(CommentsExperience.LoadInlineCommentExperience)
            } catch (throwable: Throwable) {
                // If there is a cancellation exception we need to rethrow so the coroutine can be cancelled properly.
                if (throwable is CancellationException) throw throwable
                // Report only non-network errors as the network ones can be ignored
                if (!throwable.isNetworkError()) throwable.reportNonFatalError()
                // Network errors are not reported but still fail the experience.
                experienceTracker.fail(
                    CommentsExperience.LoadInlineCommentExperience,
                    ErrorFromThrowable(
                        throwable,
                        "inline comment annotations load failed"
                    )
                )
            }
        }
    }

    /**
     * offer never suspends. If the channel cannot take the element right away, the click is
     * dropped.
     */
    override fun onAnnotationsClicked(annotations: List<MarkAnnotation>) {
        if (annotations.isEmpty()) {
            return
        }
        // Only the first annotation in the list is handled
        inlineCommentClicked.offer(annotations.first())
    }

    fun onCreateCommentClicked(canCreateInlineCommentOnCurrentSelection: Boolean) {
        throw NotImplementedError("Not implemented yet!")
    }
}
