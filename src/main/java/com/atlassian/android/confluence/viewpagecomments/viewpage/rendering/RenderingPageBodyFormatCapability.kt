package com.atlassian.android.confluence.viewpagecomments.viewpage.rendering

/**
 * The page body formats that the page screen can render: CXHTML only (the web renderer), or ADF as well (the
 * native Fabric renderer).
 */
sealed class RenderingPageBodyFormatCapability {
    object CXHTMLOnly : RenderingPageBodyFormatCapability()

    object ADFAndCXHTML : RenderingPageBodyFormatCapability()
}
