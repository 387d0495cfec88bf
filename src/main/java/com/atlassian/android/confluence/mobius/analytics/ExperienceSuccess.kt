/*
 * Marker effect that ExperienceEffectHandler reports to the tracker as a success.
 */
package com.atlassian.android.confluence.mobius.analytics

interface ExperienceSuccess : ExperienceTrackEffect
