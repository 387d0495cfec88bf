/*
 * Declares the state a renderer screen shares for inline comments. A conflated channel holds the
 * annotation list, a mutable state flow holds the fetch state, and broadcast channels carry
 * selection failures, scroll requests and comment updates. Each of these has a matching Flow
 * accessor for collectors. setAnnotationDelegate attaches this state to a HybridRendererView.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

import com.atlassian.android.confluence.core.feature.inlinecomments.data.MarkerRefMetadata
import com.atlassian.mobilekit.hybrid.core.AnnotationType
import com.atlassian.mobilekit.module.editor.content.MarkAnnotation
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface HybridRendererAnnotationsPresenter {
    /**
     * Conflated, so a new subscriber receives only the latest list.
     */
    val inlineCommentsList: ConflatedBroadcastChannel<List<MarkAnnotation>>
    val inlineCommentsFetchState: MutableStateFlow<FetchState>
    val failedCreateAnnotation: BroadcastChannel<AnnotationType>

    /**
     * This channel and scrollToInlineCommentIndexRequests carry the same MarkerRefMetadata type
     * but are separate streams.
     */
    val scrollToMarkerRefIndex: BroadcastChannel<MarkerRefMetadata>
    val scrollToInlineCommentIndexRequests: BroadcastChannel<MarkerRefMetadata>
    val updatedInlineComment: BroadcastChannel<InlineCommentUpdate>

    fun inlineCommentFetchStateFlow(): Flow<FetchState>
    fun inlineCommentStates(): Flow<List<MarkAnnotation>>
    fun inlineCommentSelectionFailure(): Flow<AnnotationType>
    fun inlineCommentClicks(): Flow<MarkAnnotation>
    fun inlineCommentNavigation(): Flow<MarkerRefMetadata>
    fun scrollToInlineCommentIndexRequestsFlow(): Flow<MarkerRefMetadata>
    fun inlineCommentUpdates(): Flow<InlineCommentUpdate>
    /**
     * Returns null when no deep-linked comment is produced for the marker ref.
     */
    fun deepLinkedAnnotation(markerRef: String): DeepLinkedInlineComment?

    fun setAnnotationDelegate(renderer: HybridRendererView)
}
