package com.atlassian.android.confluence.core.feature.inlinecomments.eventsource

import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageEvent
import com.atlassian.android.confluence.viewpagecomments.viewpage.ViewPageInteractionsPresenter
import com.spotify.mobius.EventSource
import com.spotify.mobius.disposables.Disposable
import com.spotify.mobius.functions.Consumer
import com.atlassian.android.confluence.core.feature.inlinecomments.event.InlineCommentEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class ViewPageInteractionsEventSource(
    private val viewPageInteractionsPresenter: ViewPageInteractionsPresenter
) : EventSource<InlineCommentEvent>, CoroutineScope {
    private val job: CompletableJob = Job()
    /**
     * No dispatcher is set, so collectors run on Dispatchers.Default and the consumer is called
     * off the main thread.
     */
    override var coroutineContext: CoroutineContext = job

    override fun subscribe(eventConsumer: Consumer<InlineCommentEvent>): Disposable {
        val subscription = launch {
            viewPageInteractionsPresenter
                .flow()
                .collect {
                    eventConsumer.accept(it.toInlineCommentEvent())
                }
        }
        // Each subscription has its own child job, so disposing one cancels only that collector
        // and later subscriptions can still launch in this scope.
        return Disposable { subscription.cancel() }
    }
}

/**
 * Translate a [ViewPageEvent] to [InlineCommentEvent]
 */
private fun ViewPageEvent.toInlineCommentEvent(): InlineCommentEvent {
    // This when is a returned expression, so it must stay exhaustive; a new ViewPageEvent needs a
    // branch here.
    return when (this) {
        //We should close the inline comment screen in these cases
        ViewPageEvent.ReplyToFooterCommentStarted,
        ViewPageEvent.EditFooterCommentStarted,
        ViewPageEvent.CreateFooterCommentStarted,
        ViewPageEvent.PageRefreshed,
        ViewPageEvent.FullPageEditorLaunched -> InlineCommentEvent.ExternalEvent.CloseRequested
    }
}
