/*
 * Carries a page id and optional title; toString prints neither field.
 */
package com.atlassian.android.confluence.core.feature.delete.model

data class DeletePageRequest(
    val id: Long,
    val title: String?
) {
    override fun toString(): String {
        return "DeletePageRequest(\u2588\u2588)"
    }
}
