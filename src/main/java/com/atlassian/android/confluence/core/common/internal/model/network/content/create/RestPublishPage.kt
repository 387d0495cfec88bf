/*
 * Request body for publishing a page, carrying its title, status, content type, space, body and
 * version, with ancestors and restrictions allowed to be null. Its toString masks every field, so
 * logging an instance shows no values.
 */
package com.atlassian.android.confluence.core.common.internal.model.network.content.create

import com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction.RestPageRestrictions
import com.atlassian.android.confluence.core.common.internal.model.rest.expandables.RestPostAncestor
import com.atlassian.android.confluence.core.common.internal.model.rest.expandables.RestVersion
import com.atlassian.mobile.confluence.rest.model.content.RestContentBody
import com.atlassian.mobile.confluence.rest.model.content.RestContentType

/**
 * Generated equals, hashCode and copy still use all fields; only toString is overridden.
 */
data class RestPublishPage(
    val title: String,
    val status: String,
    val type: RestContentType,
    val space: RestCreateSpace,
    val body: RestContentBody,
    val ancestors: List<RestPostAncestor>?,
    val restrictions: RestPageRestrictions?,
    val version: RestVersion
) {
    // Field values are masked in the string form
    override fun toString(): String = "RestPublishPage(\u2588\u2588)"
}
