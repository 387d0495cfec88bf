/*
 * Collects optional attributes, containers, tags and a subject id through chained setters. On
 * log() it hands them with the action to the shared EventState, whose type decides which event is
 * built.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.tracking

import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Action
import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractContextFactory
import com.atlassian.mobilekit.module.core.analytics.model.AnalyticsContainerData

internal class AtlassianContextTrackingFactory(
    private val action: Action,
    private val eventState: EventState,
) : AbstractContextFactory() {
    private var attributes: Map<String, Any>? = null
    private var containersData: Map<String, AnalyticsContainerData>? = null
    private var tags: List<String>? = null
    /**
     * Set only by setSubjectId. When present it replaces the constructor's action at log time, and
     * a second call overwrites the first.
     */
    private var newAction: Action? = null

    override fun setContainers(containersData: Map<String, AnalyticsContainerData>): AtlassianContextTrackingFactory {
        this.containersData = containersData
        return this
    }

    override fun setTags(tags: List<String>): AbstractContextFactory {
        this.tags = tags
        return this
    }

    override fun setAttributes(attributes: Map<String, Any>): AbstractContextFactory {
        this.attributes = attributes
        return this
    }

    override fun setSubjectId(subjectId: String): AbstractContextFactory {
        newAction = Action(action.name, action.subject, subjectId)
        return this
    }

    override fun log() {
        if (newAction == null) {
            // EventState's action overload takes containers before tags, unlike its screen
            // overload, so keep this argument order.
            eventState.buildEventAndLog(action, attributes, containersData, tags)
        } else {
            eventState.buildEventAndLog(newAction!!, attributes, containersData, tags)
        }
    }
}
