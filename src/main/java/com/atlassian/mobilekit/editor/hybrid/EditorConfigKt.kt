/*
 * Reads Compact-only appearance flags from an EditorConfig and yields false for any other
 * appearance.
 */
@file:JvmName("EditorConfigKt")

package com.atlassian.mobilekit.editor.hybrid

val EditorConfig.isCollapsibleEnabled: Boolean
    get() = (editorAppearance as? EditorAppearance.Compact)?.isCollapsible ?: false

val EditorConfig.enableFullscreenExpand: Boolean
    get() = (editorAppearance as? EditorAppearance.Compact)?.enableFullscreenExpand ?: false
