/*
 * Immutable value carrying an optional macro id and an optional retry count.
 */
package com.atlassian.android.confluence.core.feature.viewpage.data.network.macro

data class MacroLoadData(
    val macroId: String?,
    val retryCount: Int?
)
