/*
 * Immutable value holding rendered macro HTML together with its web resource dependencies.
 */
package com.atlassian.android.confluence.core.feature.viewpage.data.network.macro

data class LegacyMacroContentData(
    val html: String,
    val resources: LegacyMacroWebResources
)
