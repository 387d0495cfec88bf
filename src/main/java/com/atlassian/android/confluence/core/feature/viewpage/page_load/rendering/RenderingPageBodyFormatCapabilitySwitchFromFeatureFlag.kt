/*
 * Derives the page body format capability from Fabric preferences, checking support first and only
 * then the enabled flag. determineCapabilityToUse passes the result to a callback and
 * useFabricRenderer returns it as a Boolean. Both apply the same checks in the same order, so they
 * agree.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load.rendering

import com.atlassian.android.confluence.core.feature.account.fabric.preferences.FabricPrefs
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapability
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch

class RenderingPageBodyFormatCapabilitySwitchFromFeatureFlag(
    val fabricPrefs: FabricPrefs
) : RenderingPageBodyFormatCapabilitySwitch {

    override fun determineCapabilityToUse(
        useCapability: (RenderingPageBodyFormatCapability) -> Unit
    ) {
        // Unsupported wins over enabled: with fabricRenderSupported false and
        // isFabricRendererEnabled true, the callback still gets CXHTMLOnly, and the return
        // prevents a second callback call.
        if (!fabricPrefs.fabricRenderSupported) {
            useCapability(RenderingPageBodyFormatCapability.CXHTMLOnly)
            return
        }

        useCapability(fabricPrefs.isFabricRendererEnabled.fabricRendererEnabledFlagToPageBodyFormatCapability())
    }

    override fun useFabricRenderer(): Boolean {
        if (!fabricPrefs.fabricRenderSupported) {
            return false
        }

        // True only for ADFAndCXHTML, that is, a supported and enabled renderer.
        return when (fabricPrefs.isFabricRendererEnabled.fabricRendererEnabledFlagToPageBodyFormatCapability()) {
            RenderingPageBodyFormatCapability.CXHTMLOnly -> false
            RenderingPageBodyFormatCapability.ADFAndCXHTML -> true
        }
    }
}

// An enabled Fabric renderer allows ADF as well as CXHTML; otherwise only CXHTML is used.
internal fun Boolean.fabricRendererEnabledFlagToPageBodyFormatCapability(): RenderingPageBodyFormatCapability =
    if (this) RenderingPageBodyFormatCapability.ADFAndCXHTML else RenderingPageBodyFormatCapability.CXHTMLOnly
