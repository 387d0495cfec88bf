/*
 * Builds the app switcher's analytics events, all tied to the app switcher screen. Closing,
 * switching and discovering are UI click events on a button, told apart by their subject id;
 * switch and discover also carry the target package name. The screen event instead uses NONE for
 * action, subject and subject id, and lists the package names of the apps shown.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

import com.atlassian.mobilekit.module.appswitcher.ui.viewmodel.AtlassianAppUiModel

internal object AppSwitcherEvents {
    private const val PACKAGE_NAME = "packageName"
    private const val ITEMS = "items"
    private const val OTHER_ITEMS = "otherItems"
    private const val CURRENT_PRODUCT = "currentProduct"

    /**
     * One instance, created with the object and reused for every close.
     */
    val userClosedEvent = AppSwitcherEvent(
        screen = AppSwitcherScreen.APP_SWITCHER_SCREEN,
        action = AppSwitcherAction.CLICKED,
        actionSubject = AppSwitcherActionSubject.BUTTON,
        actionSubjectId = AppSwitcherActionSubjectId.CANCEL_APP_SWITCHER,
        eventType = AppSwitcherEventType.UI
    )

    /**
     * Each call builds a new event with its own mutable attribute map that holds the package name.
     */
    fun getSwitchToEvent(packageName: String) = AppSwitcherEvent(
        screen = AppSwitcherScreen.APP_SWITCHER_SCREEN,
        action = AppSwitcherAction.CLICKED,
        actionSubject = AppSwitcherActionSubject.BUTTON,
        actionSubjectId = AppSwitcherActionSubjectId.SWITCH_TO,
        eventType = AppSwitcherEventType.UI,
        attributes = mutableMapOf(PACKAGE_NAME to packageName)
    )

    fun getDiscoverEvent(packageName: String) = AppSwitcherEvent(
        screen = AppSwitcherScreen.APP_SWITCHER_SCREEN,
        action = AppSwitcherAction.CLICKED,
        actionSubject = AppSwitcherActionSubject.BUTTON,
        actionSubjectId = AppSwitcherActionSubjectId.DISCOVER,
        eventType = AppSwitcherEventType.UI,
        attributes = mutableMapOf(PACKAGE_NAME to packageName)
    )

    fun getAppSwitcherEvent(
        items: List<AtlassianAppUiModel>,
        otherItems: List<AtlassianAppUiModel>,
        currentProduct: String
    ) = AppSwitcherEvent(
        screen = AppSwitcherScreen.APP_SWITCHER_SCREEN,
        action = AppSwitcherAction.NONE,
        actionSubject = AppSwitcherActionSubject.NONE,
        actionSubjectId = AppSwitcherActionSubjectId.NONE,
        eventType = AppSwitcherEventType.SCREEN,
        attributes = mutableMapOf(
            ITEMS to items.mapNotNull { it.appModel?.atlassianApp?.packageName },
            OTHER_ITEMS to otherItems.mapNotNull { it.appModel?.atlassianApp?.packageName },
            CURRENT_PRODUCT to currentProduct
        )
    )
}
