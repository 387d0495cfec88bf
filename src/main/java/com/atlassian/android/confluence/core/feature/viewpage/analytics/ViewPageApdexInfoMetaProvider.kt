/*
 * Supplies the metadata map for view-page Apdex measurements: a fixed loading-approach label, and
 * a flag that is true only when the fabric renderer is both enabled and supported, read on every
 * call.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics

import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs

class ViewPageApdexInfoMetaProvider(
    private val fabricPrefs: FabricPrefs
) {

    fun getMeta() = mapOf<String, Any>(
        "loadingApproach" to "dynamicParallel",
        "newPageExperienceStatus" to getNewPageExperienceEnabled()
    )

    private fun getNewPageExperienceEnabled() =
        fabricPrefs.isFabricRendererEnabled && fabricPrefs.fabricRenderSupported
}
