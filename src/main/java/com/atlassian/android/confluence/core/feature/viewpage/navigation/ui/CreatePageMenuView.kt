/*
 * Lets the presenter start page creation under a given parent page id.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui

interface CreatePageMenuView {
  fun startCreatePage(parentId: Long)
}
