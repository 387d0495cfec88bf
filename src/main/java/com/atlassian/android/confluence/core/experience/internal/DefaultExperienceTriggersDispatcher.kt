/*
 * Links experiences to other experiences' events, so that a dispatched event can succeed, fail or
 * abort the experiences that registered it as a trigger. Two maps are kept in step under one lock:
 * trigger to the outcome events waiting on it, and outcome event to the triggers it still waits
 * for. register fills both, dispatch marks triggers as seen and reports outcomes to the
 * ExperienceTracker, and deregister clears a name from both.
 */
package com.atlassian.android.confluence.core.experience.internal

import com.atlassian.android.confluence.core.experience.ExperienceEvent
import com.atlassian.android.confluence.core.experience.ExperienceEvent.Action.ABORT
import com.atlassian.android.confluence.core.experience.ExperienceEvent.Action.FAIL
import com.atlassian.android.confluence.core.experience.ExperienceEvent.Action.START
import com.atlassian.android.confluence.core.experience.ExperienceEvent.Action.SUCCESS
import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.experience.NestedTriggers

class DefaultExperienceTriggersDispatcher(private val experienceTracker: ExperienceTracker) :
    ExperienceTriggersDispatcher {

    /**
     * Values are outcome events, each an experience name plus SUCCESS, FAIL or ABORT, and several
     * experiences may share one trigger.
     */
    private var triggerToExperienceMapping: MutableMap<ExperienceEvent, MutableSet<ExperienceEvent>> = mutableMapOf()
    /**
     * Values are the triggers not yet dispatched; an empty set under a SUCCESS key means every
     * trigger was seen.
     */
    private var experienceToTriggerMapping: MutableMap<ExperienceEvent, MutableSet<ExperienceEvent>> = mutableMapOf()

    private val lock = Any()

    override fun register(nestedTriggers: NestedTriggers, forName: ExperienceName) {
        synchronized(lock) {
            mergeFromTriggerToExperience(nestedTriggers, forName)

            // putAll replaces earlier pending sets for this name, while the trigger map is merged
            // into, and empty sets are stored too.
            experienceToTriggerMapping.putAll(
                mapOf(
                    ExperienceEvent(forName, SUCCESS) to nestedTriggers.successOnAllMatched.toMutableSet(),
                    ExperienceEvent(forName, FAIL) to nestedTriggers.failOnAnyMatched.toMutableSet(),
                    ExperienceEvent(forName, ABORT) to nestedTriggers.abortOnAnyMatched.toMutableSet()
                )
            )
        }
    }

    override fun dispatch(event: ExperienceEvent) {
        synchronized(lock) {
            // An event nothing waits on returns here, before the deregistration below.
            val nextEvents = triggerToExperienceMapping[event] ?: return

            // Removing the event from every pending set before outcomes are checked lets SUCCESS
            // see it as matched. Example: if A SUCCESS waits on {B SUCCESS, C SUCCESS},
            // dispatching B SUCCESS leaves {C SUCCESS} and A is not reported, and then C SUCCESS
            // empties the set and A succeeds.
            experienceToTriggerMapping.values.forEach { it.remove(event) }

            nextEvents.forEach {
                dispatchEvent(it, experienceToTriggerMapping)
            }

            // Any action but START ends the experience, so its own links are dropped; deregister
            // takes the lock again, which JVM monitors allow.
            if (event.isTerminating()) {
                deregister(event.name)
            }
        }
    }

    override fun deregister(name: ExperienceName) {
        synchronized(lock) {
            removeAllTriggerMappingsFor(name)

            name.terminatingEvents()
                .forEach { experienceToTriggerMapping.remove(it) }
        }
    }

    private fun removeAllTriggerMappingsFor(name: ExperienceName) {
        val terminatingEvents = name.terminatingEvents()

        terminatingEvents
            .flatMap {
                val triggers = experienceToTriggerMapping[it]
                // An experience event without pending triggers is no longer a known trigger either
                if (triggers.isNullOrEmpty()) {
                    triggerToExperienceMapping.remove(it)
                }
                triggers ?: emptySet()
            }
            .forEach { removeEventsFromKnownTriggers(terminatingEvents, it) }
    }

    private fun removeEventsFromKnownTriggers(terminatingEvents: List<ExperienceEvent>, trigger: ExperienceEvent) {
        terminatingEvents.forEach {
            triggerToExperienceMapping[trigger]?.run {
                this.remove(it)

                if (this.isEmpty()) {
                    triggerToExperienceMapping.remove(trigger)
                }
            }
        }
    }

    private fun dispatchEvent(
        event: ExperienceEvent,
        experienceToTriggerMapping: Map<ExperienceEvent, Set<ExperienceEvent>>
    ) {
        // FAIL and ABORT fire on the first matching trigger, while SUCCESS waits for all of them.
        when (event.action) {
            START -> Unit

            SUCCESS -> {
                if (experienceToTriggerMapping.hasNoRemainingDependenciesFor(event)) {
                    experienceTracker.success(event.name, emptyMap())
                }
            }

            ABORT -> experienceTracker.abort(event.name, "Abort caused by nested trigger.", emptyMap())
            FAIL -> experienceTracker.fail(event.name, UnexpectedNestedTriggerError, emptyMap())
        }
    }

    private fun mergeFromTriggerToExperience(nestedTriggers: NestedTriggers, forName: ExperienceName) {
        // For one name, this order sets the iteration order of a trigger's new dependents, so
        // SUCCESS is reported before ABORT, then FAIL.
        mergeTriggers(nestedTriggers.successOnAllMatched, SUCCESS, forName)
        mergeTriggers(nestedTriggers.abortOnAnyMatched, ABORT, forName)
        mergeTriggers(nestedTriggers.failOnAnyMatched, FAIL, forName)
    }

    private fun mergeTriggers(
        events: Set<ExperienceEvent>,
        action: ExperienceEvent.Action,
        forName: ExperienceName
    ) {
        if (events.isEmpty()) return

        val experienceEvent = ExperienceEvent(forName, action)

        events.forEach {
            // The set is extended rather than replaced, so other experiences keep their link to
            // this trigger.
            val mappings = triggerToExperienceMapping[it] ?: mutableSetOf()
            mappings.add(experienceEvent)

            triggerToExperienceMapping[it] = mappings
        }
    }
}
