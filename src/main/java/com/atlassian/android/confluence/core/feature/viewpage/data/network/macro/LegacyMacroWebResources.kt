/*
 * Immutable value holding the web resource key and context string lists.
 */
package com.atlassian.android.confluence.core.feature.viewpage.data.network.macro

data class LegacyMacroWebResources(
  val keys: List<String>,
  val contexts: List<String>
)
