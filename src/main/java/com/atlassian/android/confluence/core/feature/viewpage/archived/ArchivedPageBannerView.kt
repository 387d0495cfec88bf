/*
 * Receives whether the archived-page banner should be visible.
 */
package com.atlassian.android.confluence.core.feature.viewpage.archived

interface ArchivedPageBannerView {
    fun showArchivedBanner(showArchivedBanner: Boolean)
}
