/*
 * Gives the WebView's JavaScript a viewTable method, under the name ConnieTable, which hands the
 * HTML of the chosen table to TableBodyStore.
 */
package com.atlassian.android.confluence.core.feature.viewpage.table.ui

import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject

class ZoomTableJsInterface @Inject constructor(
    private val tableBodyStore: TableBodyStore
) {

    /**
     * Called from the WebView's JavaScript, on a background thread.
     */
    @JavascriptInterface
    fun viewTable(tableHtml: String) {
        Sawyer.unsafe.v(TAG, "Requesting to view table [%1s]", tableHtml)
        tableBodyStore.tableSelected(tableHtml)
    }

    companion object {
        /**
         * Script in the page reaches this object by this name once it is registered with
         * addJavascriptInterface.
         */
        const val INTERFACE_NAME = "ConnieTable"

        private const val TAG = "ZoomTableJsInterface"
    }
}
