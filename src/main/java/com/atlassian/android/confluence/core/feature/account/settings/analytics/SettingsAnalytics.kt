/*
 * Shared string constants used as analytics subject names and attribute keys for settings-screen
 * events.
 */
package com.atlassian.android.confluence.core.feature.account.settings.analytics

const val SITE_SWITCHER = "siteSwitcher"
const val APP_SWITCHER = "appSwitcher"
const val ACTION_SUBJECT_ID_SITE_SELECTED = "siteSelected"
const val SHAKE_TO_FEEDBACK = "shakeToFeedback"
const val FEEDBACK = "feedback"
const val RATE_US = "rateUs"
const val AUTO_LOCK = "autoLock"
const val LOG_OUT = "logOut"
const val LANGUAGE = "language"
const val LANGUAGE_CHOICE = "languageChoice"
const val THEME_SETTINGS = "themeSettings"
const val ABOUT = "about"
/**
 * An attribute key, not a subject name like the others.
 */
const val NEW_STATE_ATTRIBUTE_KEY = "newState"
const val FABRIC_RENDERER = "fabricRenderer"
const val ENABLE_FABRIC_RENDERER = "enableFabricRenderer"
