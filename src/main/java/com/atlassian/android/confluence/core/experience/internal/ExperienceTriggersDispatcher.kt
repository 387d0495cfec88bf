package com.atlassian.android.confluence.core.experience.internal

import com.atlassian.android.confluence.core.experience.ExperienceEvent
import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.experience.NestedTriggers

/**
 * Dispatcher for handling nested properties of an experience: [NestedTriggers].
 * These nested properties allow for nested experiences to be triggered off of other experiences.
 */
interface ExperienceTriggersDispatcher {

    /**
     * Register a nested trigger configuration for a experience name.
     *
     * @param nestedTriggers [nestedTriggers]
     * @param forName the experience name to use as a associative to register those nestedTriggers.
     */
    fun register(nestedTriggers: NestedTriggers, forName: ExperienceName)

    /**
     * Dispatch a collected [event] to all registered triggers configurations that depend on
     * the [event].
     */
    fun dispatch(event: ExperienceEvent)

    /**
     * Deregister experience triggers for [name].
     *
     * After deregistration call for using this same [name]
     * will result in no triggers being fired since it will be treated as a new trigger.
     */
    fun deregister(name: ExperienceName)
}
