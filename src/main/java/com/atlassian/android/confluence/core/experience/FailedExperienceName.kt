package com.atlassian.android.confluence.core.experience

/**
 * Wraps a stored experience name so it can be tracked as an [ExperienceName].
 */
internal class FailedExperienceName(private val name: String) : ExperienceName {
    /**
     * Returns the stored string unchanged, so "task" matches what was saved.
     */
    override fun getName(): String {
        return name
    }
}
