/*
 * Holds only an ancestor's Long id, with no title or type.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.expandables

data class RestPostAncestor(
    val id: Long
)
