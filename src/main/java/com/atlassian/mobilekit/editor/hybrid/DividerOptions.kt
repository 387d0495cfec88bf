/*
 * Serializable flag for offering divider insertion, off by default.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

data class DividerOptions(
    val enableAdd: Boolean = false
) : Serializable
