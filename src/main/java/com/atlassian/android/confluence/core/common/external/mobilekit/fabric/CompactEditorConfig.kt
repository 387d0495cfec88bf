package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

/**
 * Configuration for the compact editor.
 *
 * @param enclosingContainerId The container ID of the enclosing view for this editor.
 */
data class CompactEditorConfig(val enclosingContainerId: Int)
