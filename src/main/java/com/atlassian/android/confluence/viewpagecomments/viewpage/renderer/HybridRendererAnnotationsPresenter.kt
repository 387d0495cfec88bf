/*
 * Declares how a HybridRendererView gets an annotation delegate, and how inline comment lists,
 * comment clicks and scroll indices reach consumers as channels or flows.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.renderer

import com.atlassian.mobilekit.module.editor.content.MarkAnnotation
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow

interface HybridRendererAnnotationsPresenter {

    fun setAnnotationDelegate(renderer: HybridRendererView)

    /**
     * Being conflated, this channel keeps only the latest annotation list, so a slow reader skips
     * the lists in between.
     */
    val inlineCommentsList: ConflatedBroadcastChannel<List<MarkAnnotation>>

    val scrollToMarkerRefIndex: BroadcastChannel<Int>

    fun inlineCommentStates(): Flow<List<MarkAnnotation>>

    fun inlineCommentClicks(): Flow<MarkAnnotation>

    fun inlineCommentNavigation(): Flow<Int>
}
