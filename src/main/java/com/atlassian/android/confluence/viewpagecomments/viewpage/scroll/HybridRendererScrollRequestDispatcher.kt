/*
 * Remembers which element of the page to scroll to (a mention of the signed-in account, a task, a
 * heading or an inline comment), then asks the hybrid renderer for that element's offset and
 * scrolls the page there. Callers first record targets with the request methods and then call a
 * perform method, which waits SCROLL_TO_TARGET_DELAY milliseconds on the handler before reading
 * the pending fields. Each offset the renderer returns is posted back to the handler and passed to
 * ScrollPositionManager with the header height added. Pending targets are cleared once their
 * lookups have been issued, so each request is used at most once.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.scroll

import android.graphics.Point
import android.os.Handler
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.renderer.hybrid.ContentNode
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView

class HybridRendererScrollRequestDispatcher(
    private val scrollPositionManager: ScrollPositionManager,
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val handler: Handler
) {
    companion object {
        private const val SCROLL_TO_TARGET_DELAY = 300L
    }

    private var scrollToTaskId: Long? = null
    private var scrollToMention: Boolean = false
    private var scrollToHeading: String? = null
    private var scrollToInlineComment: Pair<Long, String>? = null

    fun requestScroll(viewPageRequest: ViewPageRequest) {
        scrollToTaskId = viewPageRequest.scrollToTaskId
        scrollToMention = viewPageRequest.scrollToMention
        // This overwrites a heading set earlier by requestScrollToHeading, even when the new value
        // is null.
        scrollToHeading = viewPageRequest.scrollToHeading
    }

    fun requestScrollToInlineComment(inlineComment: Pair<Long, String>) {
        scrollToInlineComment = inlineComment
    }

    fun requestScrollToHeading(heading: String) {
        scrollToHeading = heading
    }

    fun performRequestedScroll(renderer: HybridRendererView) {
        // The fields are read only when the delayed task runs, so targets requested during the
        // delay are included.
        handler.postDelayed({ requestScrollOffsetY(renderer) }, SCROLL_TO_TARGET_DELAY)
    }

    fun performScrollToInlineComment(
        renderer: HybridRendererView,
        onScrolledToComment: (Pair<Long, String>) -> Unit
    ) {
        handler.postDelayed(
            { requestScrollOffsetForInlineComment(renderer, onScrolledToComment) },
            SCROLL_TO_TARGET_DELAY
        )
    }

    private fun requestScrollOffsetY(renderer: HybridRendererView) {
        if (scrollToMention) {
            renderer.getContentNodeScrollOffset(
                ContentNode.MENTION,
                signedInAuthAccountProvider.get().remoteId,
                ::onScrollOffsetYAvailable
            )
        }

        // When several targets are pending, each lookup can scroll, and whichever offset callback
        // runs last sets the final position.
        scrollToTaskId?.let {
            renderer.getContentNodeScrollOffset(
                ContentNode.ACTION,
                it.toString(),
                ::onScrollOffsetYAvailable
            )
        }

        scrollToHeading?.let {
            renderer.getContentNodeScrollOffset(ContentNode.HEADING, it, ::onScrollOffsetYAvailable)
        }

        removeScrollRequests()
    }

    private fun requestScrollOffsetForInlineComment(
        renderer: HybridRendererView,
        onScrolledToComment: (Pair<Long, String>) -> Unit
    ) {
        scrollToInlineComment?.let { inlineComment ->
            renderer.getContentNodeScrollOffset(
                ContentNode.INLINE_COMMENT,
                inlineComment.second,
                ::onScrollOffsetYAvailable
            )
            onScrolledToComment(inlineComment)
        }

        scrollToInlineComment = null
    }

    private fun onScrollOffsetYAvailable(offsetPoint: Point?) {
        // A null point is ignored; otherwise the scroll runs in a later handler message.
        offsetPoint?.let { handler.post { scrollTo(it.y) } }
    }

    private fun scrollTo(offset: Int) {
        // offsets are relative to the content, so the header above it is added
        scrollPositionManager.scrollYTo(offset + scrollPositionManager.headerHeight)
    }

    private fun removeScrollRequests() {
        scrollToTaskId = null
        scrollToMention = false
        scrollToHeading = null
    }
}
