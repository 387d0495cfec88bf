/*
 * Holds an ancestor's numeric id, title and content type.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.expandables

import com.atlassian.mobile.confluence.rest.model.content.RestContentType

data class RestAncestor(
    val id: Long,
    val title: String,
    val type: RestContentType
) {
    /**
     * Prints the id and type but no title value.
     */
    override fun toString(): String {
        return "RestAncestor(id=$id, title=██, type=$type)"
    }
}
