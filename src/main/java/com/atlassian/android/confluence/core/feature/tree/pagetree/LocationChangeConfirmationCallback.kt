/*
 * Receives the user's answer to a location change request: confirmed or denied.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

interface LocationChangeConfirmationCallback {

    fun onLocationChangeConfirmed(request: ConfirmLocationChangeRequest)
    fun onLocationChangeDenied(request: ConfirmLocationChangeRequest)
}
