/*
 * Holds one page's id, title, type, body, restrictions, version, ancestor list and space as a
 * single immutable value; as a Kotlin data class it gets value-based equals, hashCode, toString
 * and copy.
 */
package com.atlassian.android.confluence.core.common.internal.model.network.content.edit

import com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction.RestPageRestrictions
import com.atlassian.android.confluence.core.common.internal.model.rest.expandables.RestAncestor
import com.atlassian.android.confluence.core.common.internal.model.rest.expandables.RestVersion
import com.atlassian.android.confluence.core.common.internal.model.rest.space.RestSpace
import com.atlassian.mobile.confluence.rest.model.content.RestContentBody
import com.atlassian.mobile.confluence.rest.model.content.RestContentType

/**
 * Every property is non-null and has no default, so callers must supply all eight values, though
 * the ancestor list may be empty.
 */
data class RestEditPage(
    val id: Long,
    val title: String,
    val type: RestContentType,
    val body: RestContentBody,
    val restrictions: RestPageRestrictions,
    val version: RestVersion,
    val ancestors: List<RestAncestor>,
    val space: RestSpace
)
