/*
 * Contract for presenting built share content with page, origin and restriction details.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

import com.atlassian.mobilekit.elements.share.ShareContent

interface ShareLauncher {

    fun displayShare(shareContent: ShareContent, pageId: Long, originId: String, isContentRestricted: Boolean?)
}
