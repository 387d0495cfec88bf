/*
 * Keeps the user's Fabric renderer choice in a PreferenceStore, and takes the default and support
 * flag from SiteConfig.
 */
package com.atlassian.android.confluence.core.feature.account.fabric.preferences

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.external.mobilekit.datakit.preferenceStoreDelegate
import com.atlassian.mobilekit.module.datakit.PreferenceStore

class DefaultFabricPrefs(
    private val preferenceStore: PreferenceStore,
    private val siteConfig: SiteConfig
) : FabricPrefs {

    /**
     * The lambda supplies the SiteConfig value that the delegate falls back on. Writes go under
     * the same key that hasUserToggledFabricRendererSwitch checks.
     */
    override var isFabricRendererEnabled: Boolean by preferenceStoreDelegate(FABRIC_RENDERER_ENABLED_KEY, preferenceStore) {
        siteConfig.toggleNewPageViewingExperience
    }

    /**
     * A stored true or false both count as toggled. Only an absent key gives false.
     */
    override val hasUserToggledFabricRendererSwitch: Boolean
        get() = preferenceStore[FABRIC_RENDERER_ENABLED_KEY] != null

    override val fabricRenderSupported: Boolean
        get() = siteConfig.fabricRendererSupported

    override fun clear() {
        // Calls removeAll on the whole store rather than removing only
        // FABRIC_RENDERER_ENABLED_KEY.
        preferenceStore.removeAll()
    }
}
