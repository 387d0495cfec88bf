/*
 * Breadcrumb entries for a space or a page. Each entry passes its name or title to the parent as
 * the text shown in the breadcrumb.
 */
package com.atlassian.android.confluence.core.common.ui.location

sealed class BreadcrumbComponent constructor(val displayText: String) {
  data class SpaceComponent constructor(
    val spaceKey: String?,
    val name: String,
    val currentPageId: Long?,
    val currentPageTitle: String?,
    val isBlog: Boolean
  ) : BreadcrumbComponent(name)

  data class PageComponent constructor(
    val id: Long,
    val spaceKey: String?,
    val title: String
  ) : BreadcrumbComponent(title)
}
