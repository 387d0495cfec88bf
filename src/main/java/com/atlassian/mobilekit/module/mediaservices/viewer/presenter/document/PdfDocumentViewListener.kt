/*
 * Default empty bodies let implementers handle only the page, tap or zoom events they need.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document

interface PdfDocumentViewListener {
    fun onPageChanged(newPageNumber: Int, pageCount: Int) {}

    fun onPageClicked() {}

    fun onPageZoomed(previousScaleFactor: Float, currentScaleFactor: Float) {}
}
