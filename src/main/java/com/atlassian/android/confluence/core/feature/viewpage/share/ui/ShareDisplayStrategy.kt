/*
 * Contract for showing share UI for a page given its share link.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

interface ShareDisplayStrategy {

    fun displayShare(shareLink: String, pageId: Long, originId: String, isContentRestricted: Boolean?)
}
