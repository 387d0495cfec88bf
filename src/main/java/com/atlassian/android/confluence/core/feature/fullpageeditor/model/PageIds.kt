/*
 * Pairs a page's string local id with its numeric remote id.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.model

internal data class PageIds(val localId: String, val remoteId: Long)
