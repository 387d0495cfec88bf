/*
 * Shared string constants for onboarding analytics: action names, subjects, subject ids and
 * attribute keys returned by track events, so the success and failure events for one operation
 * report matching subject values.
 */
package com.atlassian.android.confluence.core.feature.onboarding.analytics

//Screen Names
const val FLAVOR_DISPLAYED = "flavor_displayed"

// Action related constants
const val ACTION_CLICKED = "clicked"

const val ACTION_FAILED = "failed"
const val ACTION_SUCCESSFUL = "success"
const val ACTION_SUBJECT_BUTTON = "button"
const val ACTION_SUBJECT_NETWORK_OPERATION = "fetch"

const val ACTION_SUBJECT_ID_SUGGESTED_SPACES_LIST = "suggestedSpacesList"
const val ACTION_SUBJECT_ID_SUGGESTED_SPACES_NEXT = "suggestedSpacesNextButton"
const val ACTION_SUBJECT_ID_SUGGESTED_FAV_AND_WATCH = "favAndWatch"
const val ACTION_SUBJECT_ID_USER_TYPE = "newUserType"

//Attribute constants
const val HANDLED_GLOBALLY = "handledGlobally"
