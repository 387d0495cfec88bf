/*
 * Supplies a page body format capability fixed by a constructor flag, with no preference lookup.
 * True maps to ADFAndCXHTML and false to CXHTMLOnly, and both methods derive their answer from
 * that same mapping.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load.rendering

import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapability
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch

class FakeRenderingPageBodyFormatCapabilitySwitch(
    private val isFabricRendererEnabled: Boolean
) : RenderingPageBodyFormatCapabilitySwitch {
    /**
     * Calls the callback synchronously, exactly once, before returning.
     */
    override fun determineCapabilityToUse(
        useCapability: (RenderingPageBodyFormatCapability) -> Unit
    ) =
        useCapability(isFabricRendererEnabled.fabricRendererEnabledFlagToPageBodyFormatCapability())

    override fun useFabricRenderer(): Boolean =
        when (isFabricRendererEnabled.fabricRendererEnabledFlagToPageBodyFormatCapability()) {
            RenderingPageBodyFormatCapability.CXHTMLOnly -> false
            RenderingPageBodyFormatCapability.ADFAndCXHTML -> true
        }
}
