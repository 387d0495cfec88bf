/*
 * Receives a single footer item to display through setData.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer

interface ViewPageFooterAdapter {
    fun setData(data: FooterViewItem)
}
