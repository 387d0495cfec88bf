/*
 * Holds one ancestor page of a local draft: its page id, title and an ordering value.
 */
package com.atlassian.android.confluence.core.feature.drafts.data.database

data class PageDraftAncestorEntity(
  val localDraftId: Long,
  val pageId: Long,
  val title: String,
  val ordering: Int
) {
  companion object {
    const val TABLE_NAME = "page_draft_ancestor"
  }
}
