package com.atlassian.android.confluence.core.feature.search

/** Use to fail the search experience immediately */
internal object NoSearchResultsFoundException : RuntimeException("search-experience-results-empty")
