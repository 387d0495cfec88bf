package com.atlassian.android.confluence.core.feature.pagecomments.di

/**
 * Declared const so it can appear in annotation arguments.
 */
const val PAGE_COMMENTS_STATE_KEY = ".PAGE_COMMENTS_STATE_KEY"
