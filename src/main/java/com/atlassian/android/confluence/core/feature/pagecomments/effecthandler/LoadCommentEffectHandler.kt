/*
 * Runs the comment fetch for a GetComments effect on the injected IO dispatcher and turns the
 * outcome into a load event. A successful fetch yields FetchCommentsSuccessful, which carries no
 * data. In onException, GraphQL data errors are reported as a non-fatal
 * PageCommentGraphqlException and given a fixed generic message. Every other error is classified
 * by the error handler injected under MobiusErrors.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.arch.mobius.MobiusErrors
import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.ErrorHandler
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.feature.pagecomments.effect.PageCommentEffect
import com.atlassian.android.confluence.core.feature.pagecomments.event.LoadCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.event.PageCommentEvent
import com.atlassian.android.confluence.core.feature.pagecomments.provider.PageCommentProvider
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private const val TAG = "LoadCommentEffectHandler"

class LoadCommentEffectHandler(
    private val pageCommentProvider: PageCommentProvider,
    @param:MobiusErrors private val errorHandler: ErrorHandler,
    @param:Io private val ioDispatcher: CoroutineDispatcher
) : ErrorCatchingEffectHandler<PageCommentEffect.GetComments, PageCommentEvent>() {

    override suspend fun onHandle(effect: PageCommentEffect.GetComments): PageCommentEvent {
        // The provider call runs on ioDispatcher rather than the caller's context. The value
        // fetchComments returns is not used, so the success event only signals completion.
        return withContext(ioDispatcher) {
            pageCommentProvider.fetchComments()
            LoadCommentEvent.FetchCommentsSuccessful
        }
    }

    override fun onException(t: Throwable, effect: PageCommentEffect.GetComments): PageCommentEvent {
        return when (t) {
            is GraphqlDataException -> {
                // Joins each error's toString, each prefixed by " \n ". For example, errors a and
                // b give " \n a \n b".
                val errors = t.errors.map { it.toString() }.fold("") { acc, s -> "$acc \n $s" }
                reportNonFatalError(PageCommentGraphqlException(errors), TAG)
                // GraphQL failures bypass errorHandler and carry the unexpected-error string
                // resource directly as their user message.
                LoadCommentEvent.FetchCommentsFailed(
                    t,
                    ErrorDetails.NeedsUserMessage(UserMessage.FromResource(R.string.error_unexpected), 1)
                )
            }
            else -> {
                // Any other throwable is classified by errorHandler.processError, whose result
                // becomes the failure event's error details.
                LoadCommentEvent.FetchCommentsFailed(t, errorHandler.processError(t, TAG))
            }
        }
    }
}
