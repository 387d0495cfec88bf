/*
 * Declares three suspending page moves, under a parent or beside a sibling, each returning a
 * MovePageResult.
 */
package com.atlassian.android.confluence.core.feature.tree.network

interface MovePageClient {

  suspend fun move(pageId: String, parentPageId: String): MovePageResult

  suspend fun movePageBefore(pageId: String, beforePageId: String): MovePageResult

  suspend fun movePageAfter(pageId: String, afterPageId: String): MovePageResult
}
