/*
 * Connects inline comment annotations on a hybrid renderer view to the rest of the page screen
 * through coroutine broadcast channels. setAnnotationDelegate installs a
 * HybridRendererAnnotationDelegate on the renderer. That delegate gets the shared comment-list and
 * click channels, along with the comment provider, experience tracker and view-model scope. The
 * three Flow accessors then expose those same channels, so whatever the delegate sends reaches
 * their collectors.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid

import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.di.ViewPageScope
import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererAnnotationsPresenter
import com.atlassian.mobilekit.module.editor.content.MarkAnnotation
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class DefaultHybridRendererAnnotationsPresenter(
    private val inlineCommentProvider: InlineCommentProvider,
    @ViewPageScope private val viewModelScope: CoroutineScope,
    private val experienceTracker: ExperienceTracker
) : HybridRendererAnnotationsPresenter {

    /**
     * Conflated, so only the newest list is kept, and a new subscriber receives it at once.
     */
    override val inlineCommentsList = ConflatedBroadcastChannel<List<MarkAnnotation>>()
    /**
     * Buffer of one: a value reaches only current subscribers, and a send suspends while any
     * subscriber's buffer is full.
     */
    override val scrollToMarkerRefIndex = BroadcastChannel<Int>(1)
    /**
     * Nothing here sends to it; it is handed to the delegate and read back through
     * inlineCommentClicks.
     */
    private val inlineCommentClicked = BroadcastChannel<MarkAnnotation>(1)

    /**
     * Each call builds a new delegate that replaces the renderer's previous one, but every
     * delegate shares the same channels.
     */
    override fun setAnnotationDelegate(renderer: HybridRendererView) {
        val inlineCommentDelegate = HybridRendererAnnotationDelegate(
            viewModelScope,
            inlineCommentProvider,
            inlineCommentsList,
            inlineCommentClicked,
            experienceTracker
        )

        renderer.annotationDelegate = inlineCommentDelegate
    }

    override fun inlineCommentStates(): Flow<List<MarkAnnotation>> {
        // Every collection opens its own subscription to the channel.
        return inlineCommentsList.asFlow()
    }

    override fun inlineCommentNavigation(): Flow<Int> {
        return scrollToMarkerRefIndex.asFlow()
    }

    override fun inlineCommentClicks(): Flow<MarkAnnotation> {
        return inlineCommentClicked.asFlow()
    }
}
