/*
 * Defines a fixed set of singleton screen and modal identifiers, each implementing ScreenEvent by
 * supplying only a constant name string. Because Screen is sealed and every case is an object, a
 * when over Screen can be exhaustive. Any case can be passed to the ScreenEventLogger,
 * TrackEventLogger and UiEventLogger methods, since each of them takes a ScreenEvent. Adding a
 * screen means adding one nested object with a new name value.
 */
package com.atlassian.android.confluence.core.common.analytics

/**
 * Suppresses the static-analysis class-size rule, since the class gains one nested object for
 * every screen identifier.
 */
@Suppress("LargeClass")
sealed class Screen : ScreenEvent {
    object RecentlyVisitedScreen : Screen() {
        override val name = "recentlyVisitedScreen"
    }

    object SpacesScreen : Screen() {
        override val name = "spacesScreen"
    }

    object SavedScreen : Screen() {
        override val name = "savedScreen"
    }

    object NotificationsScreen : Screen() {
        override val name = "notificationsScreen"
    }

    object SpacePagesScreen : Screen() {
        override val name = "spacePagesScreen"
    }

    object MultilevelPageTreeScreen : Screen() {
        override val name = "multilevelPageTreeScreen"
    }

    object EditPageScreen : Screen() {
        override val name = "editPageScreen"
    }

    object EditPageActionsModal : Screen() {
        override val name = "editPageActionsModal"
    }

    object PublishPageConfirmationModal : Screen() {
        override val name = "publishPageConfirmationModal"
    }

    object AboutScreen : Screen() {
        override val name = "aboutScreen"
    }

    object SearchScreen : Screen() {
        override val name = "searchScreen"
    }

    object AccountScreen : Screen() {
        override val name = "accountScreen"
    }

    object LanguageScreen : Screen() {
        override val name = "languageScreen"
    }

    object SettingsScreen : Screen() {
        override val name = "settingsScreen"
    }

    object PushNotificationSettingsScreen : Screen() {
        override val name = "pushNotificationSettingsScreen"
    }

    object PageRestrictionsScreen : Screen() {
        override val name = "pageRestrictionsScreen"
    }

    object FeedbackScreen : Screen() {
        override val name = "feedbackScreen"
    }

    object ChoosePageLocationScreen : Screen() {
        override val name = "choosePageLocationScreen"
    }

    object DiscardChangesModal : Screen() {
        override val name = "discardChangesModal"
    }

    object DeletePageModal : Screen() {
        override val name = "deletePageModal"
    }

    object ResumeEditingDraftModal : Screen() {
        override val name = "resumeEditingDraftModal"
    }

    object ActionsModal : Screen() {
        override val name = "actionsModal"
    }

    object SpaceActionsModal : Screen() {
        override val name = "spaceActionsModal"
    }

    object NotificationsActionsModal : Screen() {
        override val name = "notificationsActionsModal"
    }

    /**
     * Hyphenated lowercase rather than camelCase like most entries; this exact string is what
     * ScreenEvent.name exposes, so reformatting it changes the identifier itself.
     */
    object NotificationsFetched : Screen() {
        override val name = "notifications-fetched"
    }

    object WebView : Screen() {
        override val name = "webView"
    }

    /**
     * Also hyphenated, like NotificationsFetched.
     */
    object ShortlinkDispatch : Screen() {
        override val name = "shortlink-dispatch"
    }

    /**
     * The string does not always mirror the object name: here Screen is appended, while
     * NativeShareSheetScreen drops it and OnBoardingLoading lowercases the b, so look up the name
     * value rather than deriving it.
     */
    object SpaceCreate : Screen() {
        override val name = "spaceCreateScreen"
    }

    object SuggestedSpaces : Screen() {
        override val name = "suggestedSpacesScreen"
    }

    object OnBoardingLoading : Screen() {
        override val name = "onboardingLoadingScreen"
    }

    object Ui : Screen() {
        override val name = "ui"
    }

    object SiteSwitcherScreen : Screen() {
        override val name = "siteSwitcherScreen"
    }

    object ViewPageScreen : Screen() {
        override val name = "viewPageScreen"
    }

    object ValueProp : Screen() {
        override val name = "valuePropScreen"
    }

    object Welcome : Screen() {
        override val name = "welcomeScreen"
    }

    object NativeShareSheetScreen : Screen() {
        override val name = "nativeShareSheet"
    }

    object ThemeSettingsScreen : Screen() {
        override val name = "themeSettingsScreen"
    }

    object RatingsRequestModal : Screen() {
        override val name = "ratingsRequestModal"
    }

    object JumpToCommentsScreen : Screen() {
        override val name = "jumpToCommentsScreen"
    }

    object Unknown : Screen() {
        override val name = "unknown"
    }
}
