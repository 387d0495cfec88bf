/*
 * Converts page bodies from a database entity, REST content and three GraphQL query results into
 * the shared PageBody model, each with a local format and an optional remote format. The remote
 * format decides editability, so a page counts as editable only when one is present. The GraphQL
 * mappings read only the first returned content node.
 */
@file:JvmName("PageBodyKt")

package com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui

import arrow.core.Option

import com.atlassian.android.confluence.core.feature.viewpage.AdfOrHtmlPageBodyQuery
import com.atlassian.android.confluence.core.feature.viewpage.HtmlPageBodyQuery
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntity
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.getContentFormatFromString
import com.atlassian.android.confluence.core.feature.viewpage.renderer.PageContentQuery
import com.atlassian.mobile.confluence.rest.model.content.RestDetailedContent

private const val ADF_BODY_FORMAT = "atlas_doc_format"

/**
 * Only the entity mapping can leave this empty, when the stored remote format is null; every
 * network mapping sets one.
 */
val PageBody.isPageEditable: Boolean
    get() = remotePageBodyFormat.nonEmpty()

/**
 * Stored formats are strings parsed with getContentFormatFromString; a null remote column stays an
 * empty Option rather than being parsed.
 */
fun PageBodyEntity.toModel() = PageBody(
    body = body,
    localPageBodyFormat = getContentFormatFromString(localPageBodyFormat),
    remotePageBodyFormat = Option.fromNullable(remotePageBodyFormat)
        .map { format -> getContentFormatFromString(format) }
)

fun RestDetailedContent.toModel() = PageBody(
    body = body,
    localPageBodyFormat = PageBodyFormat.CXHTML,
    remotePageBodyFormat = Option.just(PageBodyFormat.CXHTML)
)

fun HtmlPageBodyQuery.Data.toModel() = PageBody(
    body = content
        ?.nodes
        ?.firstOrNull()
        ?.mobileContentBody
        .toString(),

    localPageBodyFormat = PageBodyFormat.CXHTML,
    remotePageBodyFormat = Option.just(PageBodyFormat.CXHTML)
)

fun AdfOrHtmlPageBodyQuery.Data.toModel(): PageBody {

    val dynamicMobileBody = content
        ?.nodes
        ?.firstOrNull()
        ?.dynamicMobileBody

    val body = dynamicMobileBody?.value

    // Any representation other than the ADF marker, including a missing one, falls back to CXHTML,
    // and the same format is used as both local and remote.
    val bodyFormat = when (dynamicMobileBody?.representation) {
        ADF_BODY_FORMAT -> PageBodyFormat.ADF
        else -> PageBodyFormat.CXHTML
    }

    return PageBody(
        body = body,
        localPageBodyFormat = bodyFormat,
        remotePageBodyFormat = Option.just(bodyFormat)
    )
}

fun PageContentQuery.Data.toModel() = PageBody(
    body = content
        ?.nodes
        ?.getOrNull(0)
        ?.body
        ?.atlas_doc_format
        ?.value
        .toString(),
    localPageBodyFormat = PageBodyFormat.ADF,
    remotePageBodyFormat = Option.just(PageBodyFormat.ADF)
)
