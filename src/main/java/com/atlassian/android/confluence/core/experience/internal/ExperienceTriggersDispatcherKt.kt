/*
 * Helpers for the dispatcher: START is the only non-terminating action, a name expands to one
 * event per action in ExperienceEvent.terminatingEvents, and a missing map entry counts as no
 * remaining dependencies.
 */
@file:JvmName("ExperienceTriggersDispatcherKt")

package com.atlassian.android.confluence.core.experience.internal

import com.atlassian.android.confluence.core.experience.ExperienceEvent
import com.atlassian.android.confluence.core.experience.ExperienceEvent.Action.START
import com.atlassian.android.confluence.core.experience.ExperienceName

internal fun ExperienceEvent.isTerminating() = action != START

internal fun ExperienceName.terminatingEvents() = ExperienceEvent.terminatingEvents.map { ExperienceEvent(this, it) }

internal fun Map<ExperienceEvent, Set<ExperienceEvent>>.hasNoRemainingDependenciesFor(event: ExperienceEvent): Boolean =
    this[event].orEmpty().isEmpty()
