/*
 * Holds a list's next-page flag with its optional end cursor.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.model

data class PageInfo(val hasNext: Boolean, val endCursor: String?)
