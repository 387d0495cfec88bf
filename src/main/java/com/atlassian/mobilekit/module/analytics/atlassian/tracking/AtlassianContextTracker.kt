/*
 * Starts an action event chain: each action(...) call wraps the given name and subject, with no
 * subject id, in a new factory bound to this tracker's event state.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Action
import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractContextFactory
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking

internal class AtlassianContextTracker(private val eventState: EventState) : AtlassianContextTracking {
    override fun action(actionName: String, actionSubject: String): AbstractContextFactory {
        val action = Action(actionName, actionSubject, null)
        return AtlassianContextTrackingFactory(action, eventState)
    }
}
