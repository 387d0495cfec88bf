/*
 * Extension helpers that unpack SearchQuery.Data nodes and map each node's SearchResult fragment
 * into the UI SearchResultModel.
 */
package com.atlassian.android.confluence.core.feature.search.model

import com.atlassian.android.confluence.core.feature.search.SearchQuery
import com.atlassian.android.confluence.core.fragment.SearchResult
import org.joda.time.DateTime

internal fun SearchQuery.Data.toList(): List<SearchQuery.Node> = this.confluenceContentSearch.nodes

/**
 * Throws on an empty result list or a non-numeric id; findPage requests one result, so this reads
 * that single match.
 */
internal fun SearchQuery.Data.pageId() = this.toList().first().getContent().id.toLong()

/**
 * Throws if a node lacks the searchResult fragment.
 */
internal fun SearchQuery.Node.getContent(): SearchResult = fragments.searchResult!!

internal fun SearchQuery.Node.toModel(): SearchResultModel = getContent().let { content ->
    SearchResultModel(
        content.id.toLong(),
        content.node.type,
        content.title,
        content.containerTitle,
        DateTime(content.lastModified.value),
        content.excerpt
    )
}

internal const val HIGHLIGHT_START = "@@@hl@@@"
internal const val HIGHLIGHT_END = "@@@endhl@@@"
