/*
 * Operations the presenter calls on the share screen, all implemented by ShareView.
 */
package com.atlassian.mobilekit.elements.share

interface ShareViewContract {
    fun updateState(state: ShareState)
    fun openShareSheet(url: String, title: String)
    fun focusUserTextField()
    fun showSuccessMessage()
    fun showFailureMessage()
    fun close()
}
