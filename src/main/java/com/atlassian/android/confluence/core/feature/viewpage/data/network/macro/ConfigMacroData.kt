/*
 * Immutable value pairing a content id with a list of macro name strings.
 */
package com.atlassian.android.confluence.core.feature.viewpage.data.network.macro

data class ConfigMacroData(
    val contentId: String,
    val macroWhitelist: List<String>
)
