package com.atlassian.android.confluence.core.experience

/**
 * Wraps a stored experience name so it can be tracked as an [ExperienceName].
 */
internal class FailedExperienceName(override val name: String) : ExperienceName
