/*
 * Shared error returned when the query data has no page-view list.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.data

object MissingPageViewerListException : RuntimeException("Page viewers list is empty or has errors")
