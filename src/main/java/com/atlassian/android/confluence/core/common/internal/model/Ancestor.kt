/*
 * Holds an ancestor page's id, title and homepage flag, and toString leaves out all of its fields.
 */
package com.atlassian.android.confluence.core.common.internal.model

data class Ancestor(val id: Long, val title: String, val isSpaceHomepage: Boolean) {
    override fun toString(): String = "Ancestor(██)"
}
