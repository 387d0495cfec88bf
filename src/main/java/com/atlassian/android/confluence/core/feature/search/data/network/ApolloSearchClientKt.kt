package com.atlassian.android.confluence.core.feature.search.data.network

import com.apollographql.apollo.api.Input
import com.atlassian.android.confluence.core.feature.search.SearchQuery
import com.atlassian.android.confluence.core.type.ConfluenceContentSearchScope
import com.atlassian.android.confluence.core.type.ConfluenceSearchFilters
import com.atlassian.android.confluence.core.type.SessionAttributes

/**
 * Both values sit inside double quotes, so they must be escaped before formatting.
 */
internal const val FIND_PAGE = "title=\"%s\" and space=\"%s\""
/**
 * confluence.advancedSearch will pad the excerpts with '@@@hl@@@' and '@@@endhl@@@' corresponding to the highlights sent
 * to the UI for being surrounded by another query for highlighting
 */
private const val SESSION_ATTR_FOR_EXCERPTS = "confluence.advancedSearch"

/**
 * The receiver is the CQL text. By default it searches pages and blog posts, applies no filters,
 * and asks for highlighted excerpts.
 */
internal fun String.getQuery(
    first: Int,
    filters: ConfluenceSearchFilters = ConfluenceSearchFilters(),
    scopes: List<ConfluenceContentSearchScope> = listOf(
        ConfluenceContentSearchScope.PAGE,
        ConfluenceContentSearchScope.BLOGPOST
    ),
    sessionAttributes: SessionAttributes = SessionAttributes(SESSION_ATTR_FOR_EXCERPTS)
    ) : SearchQuery = SearchQuery(this, first, scopes, Input.fromNullable(filters), Input.fromNullable(sessionAttributes))
