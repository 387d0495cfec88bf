package com.atlassian.android.confluence.viewpagecomments.viewpage.rendering

/**
 * The capability arrives through the callback, so callers cannot rely on getting it before this
 * call returns.
 */
interface RenderingPageBodyFormatCapabilitySwitch {

    /**
     * Calls back to the provided callable with the rendering capability to use.
     */
    fun determineCapabilityToUse(useCapability: (RenderingPageBodyFormatCapability) -> Unit)

    /**
     * Whether the ADF (Fabric) renderer is in use, i.e. the capability is [RenderingPageBodyFormatCapability.ADFAndCXHTML].
     */
    fun useFabricRenderer(): Boolean
}
