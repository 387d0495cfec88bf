/*
 * Immutable value wrapping a single optional macro id.
 */
package com.atlassian.android.confluence.core.feature.viewpage.data.network.macro

data class MacroViewData(
  val macroId: String?
)
