/*
 * Decides whether a site request needs a no-permission warning and, if so, shows a modal dialog
 * and suspends until the user answers. promptIfNeeded asks shouldPrompt, which reads the current
 * account from the LoginStateManager and checks the request URI with AuthSiteFinder. The dialog
 * callbacks resume the suspended coroutine with a button code, and only the positive button yields
 * true.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.ParsedSiteRequest
import com.atlassian.mobilekit.appchrome.plugins.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DialogNoPermissionPrompt(
    private val loginStateManager: LoginStateManager,
    private val siteFinder: AuthSiteFinder
) : NoPermissionPrompt {

    /**
     * Returns true with no dialog when no prompt is needed, so the caller continues; a profile
     * without an email passes null, which the dialog replaces with a fallback string.
     */
    override suspend fun promptIfNeeded(request: ParsedSiteRequest, context: Context): Boolean {
        if (!shouldPrompt(request)) {
            return true
        }
        val account = loginStateManager.currentAccount
        val accountEmail = account?.userProfile?.email
        val siteName = request.siteName()
        return showNoPermissionDialog(context, accountEmail, siteName) == DialogInterface.BUTTON_POSITIVE
    }

    /**
     * False when nobody is logged in or the request has no site URI; true only when the finder
     * returns null for this account and URI string.
     */
    private fun shouldPrompt(request: ParsedSiteRequest): Boolean {
        val account = loginStateManager.currentAccount
        return account != null && request.hasSiteUri() && siteFinder.getSiteByUrl(
            account,
            request.uri.toString()
        ) == null
    }

    @VisibleForTesting
    suspend fun showNoPermissionDialog(context: Context, accountEmail: String?, siteName: String?): Int {
        // Email and site share the same unknown-account-or-site fallback string.
        val email = accountEmail ?: context.getString(R.string.no_permission_prompt_unknown_account_or_site)
        val site = siteName ?: context.getString(R.string.no_permission_prompt_unknown_account_or_site)
        return suspendCancellableCoroutine { continuation ->
            val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.no_permission_prompt_header)
                .setMessage(
                    context.getString(
                        R.string.no_permission_prompt_body,
                        email,
                        site
                    )
                )
                .setPositiveButton(R.string.no_permission_prompt_positive_button) { _, which ->
                    // The continuation may already have been resumed or cancelled
                    try {
                        continuation.resume(which)
                    } catch (e: IllegalStateException) {
                    }
                }
                .setNegativeButton(R.string.no_permission_prompt_negative_button) { _, which ->
                    try {
                        continuation.resume(which)
                    } catch (e: IllegalStateException) {
                    }
                }
                .setOnCancelListener {
                    // Back press or other cancellation counts as the negative button, so
                    // promptIfNeeded returns false.
                    try {
                        continuation.resume(DialogInterface.BUTTON_NEGATIVE)
                    } catch (e: IllegalStateException) {
                    }
                }
                .create()

            // Touches outside are ignored, so only a button or a back press resolves the prompt.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

            // If the waiting coroutine is cancelled, the dialog is dismissed so it does not
            // outlive its caller.
            continuation.invokeOnCancellation {
                dialog.dismiss()
            }
        }
    }
}
