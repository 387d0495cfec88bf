/*
 * Shared names for restrictions analytics: action subjects, the action, the old and new value
 * attribute keys, and the object type.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions

internal const val ACTION_SUBJECT_ID_RESTRICTIONS_TOGGLE = "pageRestrictionsToggle"
internal const val ACTION_SUBJECT_ID_RESTRICTIONS = "pageRestrictions"
internal const val ACTION_UPDATED = "updated"
internal const val ATTR_OLD_VALUE = "oldValue"
internal const val ATTR_NEW_VALUE = "newValue"
internal const val OBJECT_TYPE_PAGE = "page"
