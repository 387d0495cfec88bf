/*
 * Holds the account ids, optional note and page id for sharing a page.
 */
package com.atlassian.android.confluence.core.feature.viewpage.data.provider.share.model

data class ShareRequest(
  var accountIds: List<String> = emptyList(),
  val note: String? = null,
  val pageId: Long,
  val entityType: EntityType
) {
  /**
   * Prints a fixed text, keeping every field value out of the printed form.
   */
  override fun toString(): String {
    return "ShareRequest(██)"
  }
}
