/*
 * Holds an integer of enabled editor content, defaulting to CONTENT_ENABLED_ALL, and is open for
 * subclassing.
 */
package com.atlassian.mobilekit.editor.mini

import com.atlassian.mobilekit.module.editor.CONTENT_ENABLED_ALL

open class MiniEditorConfigurationCapabilities(val configuration: Int = CONTENT_ENABLED_ALL)
