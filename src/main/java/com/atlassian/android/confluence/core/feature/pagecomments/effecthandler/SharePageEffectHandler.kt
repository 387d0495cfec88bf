/*
 * Asks the share presenter to start sharing, tagged with ViewPage.ViewPageCommentsScreen, and
 * answers with PageShareSheetOpened once that call returns. Errors are classified by the
 * MobiusErrors error handler and wrapped in PageShareFailed.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageShareEvent
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage
import com.atlassian.android.confluence.viewpagecomments.viewpage.share.ShareContract

private const val TAG = "SharePageEffectHandler"

class SharePageEffectHandler(
    private val sharePresenter: ShareContract.ISharePresenter,
    @param:MobiusErrors private val errorHandler: ErrorHandler
) : ErrorCatchingEffectHandler<PageCommentEffect.SharePage, PageCommentEvent>() {

    override suspend fun onHandle(effect: PageCommentEffect.SharePage): PageCommentEvent {
        sharePresenter.requestShare(viewScreen = ViewPage.ViewPageCommentsScreen)
        return PageShareEvent.PageShareSheetOpened
    }

    override fun onException(t: Throwable, effect: PageCommentEffect.SharePage): PageCommentEvent {
        // This failure event takes the processed error details first and the throwable second.
        // That is the reverse of the argument order the comment failure events use.
        return PageShareEvent.PageShareFailed(errorHandler.processError(t, TAG), t)
    }
}
