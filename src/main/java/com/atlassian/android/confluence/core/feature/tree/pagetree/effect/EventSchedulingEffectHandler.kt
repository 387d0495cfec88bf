/*
 * Turns a request to scroll later into a delayed event: the handler suspends for the timeout
 * carried by the effect and then emits ScheduledScrollEvent.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect

import com.atlassian.android.confluence.core.feature.tree.pagetree.effect.MultilevelPageTreeEffect.ScheduleScrollEventAfter
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent.ScheduledScrollEvent
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import kotlinx.coroutines.delay

class EventSchedulingEffectHandler : ErrorCatchingEffectHandler<ScheduleScrollEventAfter, MultilevelPageTreeEvent>() {
    override suspend fun onHandle(effect: ScheduleScrollEventAfter): MultilevelPageTreeEvent {
        // A zero or negative timeout does not suspend, so the event follows at once.
        delay(effect.timeoutInMillis)
        return ScheduledScrollEvent
    }

    /**
     * Any failure yields no event and is not logged, so the scroll just does not happen.
     */
    override fun onException(t: Throwable, effect: ScheduleScrollEventAfter): MultilevelPageTreeEvent? = null
}
