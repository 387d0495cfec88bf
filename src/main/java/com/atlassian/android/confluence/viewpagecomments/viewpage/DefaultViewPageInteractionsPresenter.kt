/*
 * Relays dispatched ViewPageEvents to collectors of flow() through a BroadcastChannel with buffer
 * capacity one; offer never suspends the caller.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.asFlow

class DefaultViewPageInteractionsPresenter : ViewPageInteractionsPresenter {
    private val channel = BroadcastChannel<ViewPageEvent>(1)

    override fun flow() = channel.asFlow()

    override fun dispatch(event: ViewPageEvent) {
        channel.offer(event)
    }
}
