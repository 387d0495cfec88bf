/*
 * Abstracts an experience by its name string; the empty companion object lets other code add
 * extension members to it.
 */
package com.atlassian.android.confluence.core.experience

interface ExperienceName {
    val name: String

    companion object
}
