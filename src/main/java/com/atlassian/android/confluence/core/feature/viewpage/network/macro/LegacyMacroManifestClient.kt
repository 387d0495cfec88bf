/*
 * Contract for a suspending fetch of legacy macro manifests as a map.
 */
package com.atlassian.android.confluence.core.feature.viewpage.network.macro

interface LegacyMacroManifestClient {
    suspend fun getLegacyMacroManifests(): Map<String, Any>
}
