/*
 * Holds three sets of experience events, each empty by default, passed when starting an
 * experience.
 */
package com.atlassian.android.confluence.core.experience

data class NestedTriggers(
    val successOnAllMatched: Set<ExperienceEvent> = emptySet(),
    val failOnAnyMatched: Set<ExperienceEvent> = emptySet(),
    val abortOnAnyMatched: Set<ExperienceEvent> = emptySet()
)
