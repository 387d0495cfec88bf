/*
 * TAG labels log entries, and the other two constants find editor fragments again by tag.
 */
@file:JvmName("EditorActivityKt")

package com.atlassian.android.confluence.core.feature.editors

internal const val TAG = "EditorActivity"
internal const val FULL_PAGE_EDITOR_FRAGMENT_TAG = ".FULL_PAGE_EDITOR_FRAGMENT_TAG"
internal const val LEGACY_EDITOR_FRAGMENT_TAG = ".LEGACY_EDITOR_FRAGMENT_TAG"
