/*
 * String constants for page-restriction analytics: the object type, the old and new value
 * attribute names, the updated action and two action subject ids.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions

// Object Types
const val OBJECT_TYPE_PAGE = "page"
// Attributes
const val ATTR_NEW_VALUE = "newValue"
const val ATTR_OLD_VALUE = "oldValue"
// Action
const val ACTION_UPDATED = "updated"

// Action Subject
const val ACTION_SUBJECT_ID_RESTRICTIONS_TOGGLE = "pageRestrictionsToggle"
const val ACTION_SUBJECT_ID_RESTRICTIONS = "pageRestrictions"
