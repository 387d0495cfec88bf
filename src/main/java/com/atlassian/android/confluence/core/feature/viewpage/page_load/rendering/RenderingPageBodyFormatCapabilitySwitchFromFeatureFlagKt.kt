/*
 * Turns the fabric renderer flag into the page body formats allowed: true gives ADF and CXHTML,
 * false gives CXHTML only. Java callers reach it through the class named by JvmName, not the file
 * name.
 */
@file:JvmName("FabricRendererEnabledFlagToPageBodyFormatCapabilityKt")

package com.atlassian.android.confluence.core.feature.viewpage.page_load.rendering

import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapability
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapability.ADFAndCXHTML
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapability.CXHTMLOnly

internal fun fabricRendererEnabledFlagToPageBodyFormatCapability(
    isFabricRendererEnabled: Boolean,
): RenderingPageBodyFormatCapability {
    return if (isFabricRendererEnabled) {
        ADFAndCXHTML
    } else {
        CXHTMLOnly
    }
}
