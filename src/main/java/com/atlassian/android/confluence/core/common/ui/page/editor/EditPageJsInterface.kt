/*
 * Exposes a method that editor page script can call, under the INTERFACE_NAME constant, to have
 * the presenter cancel a media upload by its id.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import android.webkit.JavascriptInterface

import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class EditPageJsInterface(pageEditPresenter: EditPageContract.IPageEditPresenter) {

    companion object {
        const val INTERFACE_NAME = "ConnieEditPage"
        private const val TAG = "EditPageJsInterface"
    }

    /**
     * The presenter is held weakly, so it may be null and the cancel call is then skipped.
     */
    private var presenter by Weak(pageEditPresenter)

    @Suppress("unused")
    @JavascriptInterface
    fun deletePhoto(id: String) {
        Sawyer.safe.v(TAG, "deletePhoto() id: [%1s]", id)
        presenter?.cancelMediaFileUpload(id)
    }
}
