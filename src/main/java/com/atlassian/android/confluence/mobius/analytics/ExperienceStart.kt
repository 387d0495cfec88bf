/*
 * Marker effect that ExperienceEffectHandler reports to the tracker as a start.
 */
package com.atlassian.android.confluence.mobius.analytics

interface ExperienceStart : ExperienceTrackEffect
