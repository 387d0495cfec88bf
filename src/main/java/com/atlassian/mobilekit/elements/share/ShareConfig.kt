/*
 * Bundles the share service, user provider, analytics tracking, product and a native-share flag
 * into one value; as a data class, its equality and copy() cover all five fields.
 */
package com.atlassian.mobilekit.elements.share

import com.atlassian.mobilekit.elements.share.provider.ShareUserProvider
import com.atlassian.mobilekit.elements.share.service.ShareService
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

data class ShareConfig(
    val shareService: ShareService,
    val userProvider: ShareUserProvider,
    val atlassianAnalyticsTracking: AtlassianAnalyticsTracking,
    val product: Product,
    val enableNativeShare: Boolean
)
