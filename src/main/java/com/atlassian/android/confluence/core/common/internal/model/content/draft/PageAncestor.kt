package com.atlassian.android.confluence.core.common.internal.model.content.draft

/**
 * Ancestor page id and title. toString prints neither field, only a fixed string.
 */
data class PageAncestor(val id: Long, val title: String) {

    override fun toString(): String {
        return "PageAncestor(\u2588\u2588)"
    }
}
