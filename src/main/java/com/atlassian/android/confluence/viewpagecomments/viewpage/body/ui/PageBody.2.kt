/*
 * Converts page bodies into the shared PageBody model or into PageBodyEntity rows. Sources are
 * stored entities, single-page query results, and batch results that cover both pages and blog
 * posts. Single queries return a PageBody directly, while batch queries return entities that reach
 * the model later through PageBodyEntity.toModel. A body counts as ADF only when its
 * representation equals the ADF constant; every other representation is treated as CXHTML.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui

import arrow.core.Option
import arrow.core.Some

import com.atlassian.android.confluence.core.feature.viewpage.AdfOrHtmlPageBodyQuery
import com.atlassian.android.confluence.core.feature.viewpage.BatchADFandHTMLPageBodyQuery
import com.atlassian.android.confluence.core.feature.viewpage.BatchHTMLPageBodyQuery
import com.atlassian.android.confluence.core.feature.viewpage.HtmlPageBodyQuery
import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntity
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.getContentFormatFromString
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.toHtmlFormatIfAdfBodyIsNotValidAdfJson
import com.atlassian.android.confluence.core.fragment.ContentFields
import com.atlassian.android.confluence.core.fragment.ContentFieldsHTMLOnly

/**
 * Holds the body text, the format used to render it locally and, optionally, the format known on
 * the server.
 */
data class PageBody(
    val value: String,
    val localPageBodyFormat: PageBodyFormat,
    val remotePageBodyFormat: Option<PageBodyFormat>
)

private const val ADF_BODY_FORMAT = "atlas_doc_format"

/**
 * Only the presence of a remote format decides editability, not which format it is.
 */
fun PageBody.isPageEditable() = remotePageBodyFormat.nonEmpty()

/**
 * The stored local format string is parsed and then passed together with the body to
 * toHtmlFormatIfAdfBodyIsNotValidAdfJson. A null remote format becomes None, not a default, so the
 * page is then not editable.
 */
fun PageBodyEntity.toModel() = PageBody(
    value = body,
    localPageBodyFormat = toHtmlFormatIfAdfBodyIsNotValidAdfJson(
        getContentFormatFromString(localPageBodyFormat),
        body
    ),
    remotePageBodyFormat = Option.fromNullable(remotePageBodyFormat).map { getContentFormatFromString(it) }
)

/**
 * Reads only the first node's mobile body and fixes both formats to CXHTML, so the result is
 * always editable.
 */
fun HtmlPageBodyQuery.Data.toModel(): PageBody {
    return this.content
        ?.nodes
        ?.firstOrNull()
        ?.mobileContentBody
        .toString()
        .let { PageBody(it, PageBodyFormat.CXHTML, Some(PageBodyFormat.CXHTML)) }
}

fun AdfOrHtmlPageBodyQuery.Data.toModel(): PageBody {
    val pageBody = this.content
        ?.nodes
        ?.firstOrNull()
        ?.dynamicMobileBody
    val pageBodyValue = pageBody?.value.toString()
    // A missing body or any representation other than atlas_doc_format yields CXHTML.
    val pageBodyFormat = if (pageBody?.representation == ADF_BODY_FORMAT) {
        toHtmlFormatIfAdfBodyIsNotValidAdfJson(PageBodyFormat.ADF, pageBodyValue)
    } else {
        PageBodyFormat.CXHTML
    }
    // Local and remote share the checked format, so a body built here always has a remote format.
    return PageBody(pageBodyValue, pageBodyFormat, Some(pageBodyFormat))
}

/**
 * Maps every non-null page node, then every blog node, so pages come first in the list. Unlike the
 * single query, ADF bodies are not checked against their text here.
 */
fun BatchADFandHTMLPageBodyQuery.Data.toModel(): List<PageBodyEntity> = buildList<PageBodyEntity> {
    val pageEntities = pageContents?.fragments
        ?.contentFields?.nodes?.filterNotNull()?.map { contentFieldsNode ->
            val pageBody = contentFieldsNode.dynamicMobileBody
            val body = pageBody?.value
            val format = if (pageBody?.representation == ADF_BODY_FORMAT) PageBodyFormat.ADF else PageBodyFormat.CXHTML

            // Each node needs an id that parses as a Long; a null or non-numeric id throws and
            // aborts the whole batch.
            PageBodyEntity(
                contentFieldsNode.id!!.toLong(),
                body,
                format.stringValue,
                format.stringValue
            )
        }

    val blogEntities = blogContents?.fragments
        ?.contentFields?.nodes?.filterNotNull()?.map { contentFieldsNode ->
            val blogsBody = contentFieldsNode.dynamicMobileBody
            val body = blogsBody?.value
            val format = if (blogsBody?.representation == ADF_BODY_FORMAT) PageBodyFormat.ADF else PageBodyFormat.CXHTML

            PageBodyEntity(
                contentFieldsNode.id!!.toLong(),
                body,
                format.stringValue,
                format.stringValue
            )
        }

    // A missing or empty list adds nothing, so the result may be empty but is never null.
    pageEntities?.takeIf { it.isNotEmpty() }?.let { addAll(pageEntities) }
    blogEntities?.takeIf { it.isNotEmpty() }?.let { addAll(blogEntities) }
}

/**
 * Every node is stored as CXHTML from mobileContentBody, without reading any representation field.
 */
fun BatchHTMLPageBodyQuery.Data.toModel(): List<PageBodyEntity> = buildList<PageBodyEntity> {
    val pageEntities = pageContents?.fragments
        ?.contentFieldsHTMLOnly?.nodes?.filterNotNull()?.map { contentFieldsHTMLOnlyNode ->
            val format = PageBodyFormat.CXHTML
            PageBodyEntity(
                contentFieldsHTMLOnlyNode.id!!.toLong(),
                contentFieldsHTMLOnlyNode.mobileContentBody,
                format.stringValue,
                format.stringValue
            )
        }

    val blogEntities = blogContents?.fragments
        ?.contentFieldsHTMLOnly?.nodes?.filterNotNull()?.map { contentFieldsHTMLOnlyNode ->
            val format = PageBodyFormat.CXHTML
            PageBodyEntity(
                contentFieldsHTMLOnlyNode.id!!.toLong(),
                contentFieldsHTMLOnlyNode.mobileContentBody,
                format.stringValue,
                format.stringValue
            )
        }

    pageEntities?.takeIf { it.isNotEmpty() }?.let { addAll(pageEntities) }
    blogEntities?.takeIf { it.isNotEmpty() }?.let { addAll(blogEntities) }
}
