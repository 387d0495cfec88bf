/*
 * Decides how a request to scroll to a comment is carried out. The rendering capability switch
 * picks the path. With CXHTML only, the id is published straight away as a started deep-link
 * state. With ADF and CXHTML, the id is first mapped to an inline-comment marker ref. If a ref is
 * found, the hybrid renderer is asked to scroll to it; if not, the same deep-link state is
 * published.
 */
package com.atlassian.android.confluence.core.feature.deeplink

import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.android.confluence.core.feature.inlinecomments.provider.InlineCommentProvider
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.CommentDeepLinkProvider
import com.atlassian.android.confluence.core.feature.pagecomments.deeplink.PageCommentDeepLinkState
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapability
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch
import com.atlassian.android.confluence.viewpagecomments.viewpage.scroll.HybridRendererScrollRequestDispatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DefaultCommentScrollResolver(
    private val inlineCommentProvider: InlineCommentProvider,
    @ViewModelQualifier private val viewModelScope: CoroutineScope,
    private val hybridRendererScrollRequestDispatcher: HybridRendererScrollRequestDispatcher,
    private val renderingPageBodyFormatCapabilitySwitch: RenderingPageBodyFormatCapabilitySwitch,
    private val commentDeepLinkProvider: CommentDeepLinkProvider
) : CommentScrollResolver {

    override fun resolveCommentScroll(scrollToCommentId: Long) {
        setScrollIdBasedOnCapability(scrollToCommentId)
    }

    private fun setScrollIdBasedOnCapability(scrollToCommentId: Long) {
        // The capability is delivered to a callback, so the chosen branch runs whenever the switch
        // invokes it.
        renderingPageBodyFormatCapabilitySwitch.determineCapabilityToUse {
            when (it) {
                is RenderingPageBodyFormatCapability.CXHTMLOnly -> {
                    setScrollId(scrollToCommentId)
                }
                is RenderingPageBodyFormatCapability.ADFAndCXHTML -> {
                    mapMarkerRefAndRequestScroll(scrollToCommentId)
                }
            }
        }
    }

    private fun mapMarkerRefAndRequestScroll(scrollToCommentId: Long) {
        // Launched in the view-model scope, so the lookup and any scroll request are dropped if
        // that scope is cancelled before they run.
        viewModelScope.launch {
            val maybeMarkerRef = inlineCommentProvider.mapCommentIdToMarkerRef(scrollToCommentId)

            // The dispatcher gets the comment id paired with its marker ref, for example 42L to
            // the found ref.
            if (maybeMarkerRef != null) {
                hybridRendererScrollRequestDispatcher.requestScrollToInlineComment(
                    scrollToCommentId to maybeMarkerRef
                )
            } else {
                // With no marker ref, it falls back to the deep-link state used by the CXHTML-only
                // path.
                setScrollId(scrollToCommentId)
            }
        }
    }

    private fun setScrollId(scrollToCommentId: Long) {
        // Overwrites the current deep-link state with a started state carrying this id; this is
        // the only place the resolver writes it.
        commentDeepLinkProvider.commentDeepLinkState.value =
            PageCommentDeepLinkState.PageCommentDeepLinkStarted(scrollToCommentId)
    }
}
