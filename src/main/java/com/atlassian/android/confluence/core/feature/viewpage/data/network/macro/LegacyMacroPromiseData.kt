/*
 * Immutable value pairing a numeric content id with an ADF string.
 */
package com.atlassian.android.confluence.core.feature.viewpage.data.network.macro

data class LegacyMacroPromiseData(
  val contentId: Long,
  val adf: String
)
