/*
 * Holds the string constants shared across analytics events: attribute keys, action names and
 * action subjects. Events built from these constants use the same spelling everywhere.
 */
package com.atlassian.android.confluence.mobius.analytics

/**
 * Shared analytics attribute keys, action names and action subjects.
 */

const val ATTRIBUTE_KEY_SELECTION = "selection"
const val ATTRIBUTE_KEY_PREVIOUS_SELECTION = "previousSelection"
/**
 * The key sent is the string value shown here, not one derived from the constant's name.
 */
const val ATTRIBUTE_KEY_SAVED_SELECTION = "sitePushNotificationSettings"
const val ATTRIBUTE_KEY_SYSTEM_PUSH_SETTING_ON = "systemPushSettingsOn"

/**
 * These action names fill an event's action name.
 */
const val ACTION_CLICKED = "clicked"
const val ACTION_LOADED = "loaded"
const val ACTION_UPDATED = "updated"
const val ACTION_SELECTED = "selected"
const val ACTION_LAUNCHED = "launched"
const val ACTION_INITIALIZED = "initialized"

/**
 * These action subjects fill an event's action subject.
 */
const val ACTION_SUBJECT_BUTTON = "button"
const val ACTION_SUBJECT_OPTION = "option"
const val ACTION_SUBJECT_TOGGLE = "toggle"
const val ACTION_SUBJECT_CANCEL = "cancel"
const val ACTION_SUBJECT_ACCOUNT = "account"
const val ACTION_SUBJECT_LIST_ITEM = "listItem"
