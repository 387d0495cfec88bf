package com.atlassian.android.confluence.core.model.provider

/**
 * Number of results which are fetched per page.
 */
const val PAGE_REQUEST_SIZE = 40
