/*
 * Builds the three inline-comment query objects from page, marker and comment identifiers, so
 * callers pass arguments in one consistent order: page id first.
 */
@file:JvmName("InlineCommentClientKt")

package com.atlassian.android.confluence.core.feature.inlinecomments.data.network

import com.atlassian.android.confluence.core.feature.inlinecomment.InlineCommentStateQuery
import com.atlassian.android.confluence.core.feature.inlinecomment.InlineCommentThreadQuery
import com.atlassian.android.confluence.core.feature.inlinecomment.MapCommentIdToMarkerRefQuery

/**
 * One state query covers every marker reference in the list for that page.
 */
internal fun getInlineCommentStateQuery(pageId: String, markerRefList: List<String>) =
        InlineCommentStateQuery(pageId, markerRefList)

/**
 * Fetches a single thread by its marker reference.
 */
internal fun getInlineCommentThreadQuery(pageId: String, inlineMarkerRef: String) =
        InlineCommentThreadQuery(pageId, inlineMarkerRef)

// The query takes the comment id before the page id.
internal fun getMapCommentIdToMarkerRefQuery(pageId: String, commentId: String) =
        MapCommentIdToMarkerRefQuery(commentId, pageId)
