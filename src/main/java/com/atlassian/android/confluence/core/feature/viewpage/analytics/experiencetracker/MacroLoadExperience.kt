/*
 * Names the macro-load experience; instances that keep the default name compare equal as data
 * classes.
 */
@file:JvmName("MacroLoadExperienceTrackerKt")

package com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker

import com.atlassian.android.confluence.core.experience.ExperienceName

private const val MACRO_LOAD = "macro-load"

internal data class MacroLoadExperience(override val name: String = MACRO_LOAD) : ExperienceName
