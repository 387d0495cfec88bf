package com.atlassian.android.confluence.core.common.util

import org.xml.sax.Attributes

// Fetch the confluence image url out of props
fun confluenceImageUrl(href: String, attributes: Attributes) =
    attributes.getValue("data-image-src") ?: href

fun urlsAreTheSameIgnoringQueryParameters(url1: String?, url2: String?): Boolean {
    // Only the part before '?' is compared. Two nulls are equal; null and non-null are not.
    return url1?.substringBefore("?") == url2?.substringBefore("?")
}
