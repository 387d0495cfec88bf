package com.atlassian.android.confluence.core.feature.account.fabric.preferences

interface FabricPrefs {
    /**
     * Reads fall back to the site default until a value is set explicitly.
     */
    var isFabricRendererEnabled: Boolean

    val fabricRenderSupported: Boolean

    // True if the user explicitly toggled the flag. If the flag has not been defined explicitly this property
    // is false, but reading isFabricRendererEnabled will take into account the SiteConfig default status.
    val hasUserToggledFabricRendererSwitch: Boolean

    fun clear()
}
