/*
 * Holds a group name; toString returns a fixed string that leaves the name out.
 */
package com.atlassian.android.confluence.core.common.internal.model

data class Group(
        val name: String
) {
    override fun toString(): String {
        return "Group(██)"
    }
}
