/*
 * Pairs a list row type with its app; the section header rows built by the view model carry a null
 * app.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.viewmodel

import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppModel

data class AtlassianAppUiModel(
    val itemType: ItemType,
    val appModel: AtlassianAppModel?
)
