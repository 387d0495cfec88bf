/*
 * Shows blocking alert dialogs for the sign-up flow and suspends the caller until the user taps a
 * button. The two existing-account prompts build a title and a message from string resources, with
 * the email placed into the message, and then share one dialog builder. That builder turns the
 * cancel and positive buttons into SwitchAccountPromptResponse values. The two not-supported
 * prompts only resume with Unit on OK. Every dialog ignores back presses and outside taps, so a
 * button tap or cancellation of the caller's coroutine is the only way the suspension ends. The
 * context must be able to show a dialog, such as an Activity, and the calls belong on the main
 * thread.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.atlassian.mobilekit.appchrome.plugins.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class NewUserUxAlertPromptHelper {

    /**
     * A null email is passed to the format arguments unchanged.
     */
    suspend fun promptVerifyEmailFlowFoundExistingAccount(
        context: Context,
        email: String?,
        onPromptDisplayed: () -> Unit
    ): SwitchAccountPromptResponse {
        val title = context.getString(
            R.string.sign_up_verify_email_existing_account_alert_title
        )
        val message = context.getString(
            R.string.sign_up_verify_email_existing_account_alert_message,
            email
        )
        return promptSignUpFlowFoundExistingAccount(
            context = context,
            title = title,
            message = message,
            onPromptDisplayed = onPromptDisplayed
        )
    }

    /**
     * Works the same way as the verify-email variant, but uses the site-ready title and message.
     */
    suspend fun promptSiteReadyFlowFoundExistingAccount(
        context: Context,
        email: String?,
        onPromptDisplayed: () -> Unit
    ): SwitchAccountPromptResponse {
        val title = context.getString(
            R.string.sign_up_site_ready_existing_account_alert_title
        )
        val message = context.getString(
            R.string.sign_up_site_ready_existing_account_alert_message,
            email
        )
        return promptSignUpFlowFoundExistingAccount(context, title, message, onPromptDisplayed)
    }

    /**
     * Internal so that callers can pass their own text. Only one button handler can resume the
     * continuation, because tapping either button dismisses the dialog.
     */
    internal suspend fun promptSignUpFlowFoundExistingAccount(
        context: Context,
        title: String,
        message: String,
        onPromptDisplayed: () -> Unit
    ): SwitchAccountPromptResponse = suspendCancellableCoroutine { continuation ->
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(
                SwitchAccountPromptResponse.IGNORE_NEW_ACCOUNT.actionButtonTitle()
            ) { _, _ ->
                continuation.resume(SwitchAccountPromptResponse.IGNORE_NEW_ACCOUNT)
            }
            .setPositiveButton(
                SwitchAccountPromptResponse.CONTINUE_NEW_ACCOUNT.actionButtonTitle()
            ) { _, _ ->
                continuation.resume(SwitchAccountPromptResponse.CONTINUE_NEW_ACCOUNT)
            }
            .setCancelable(false)
            .create().apply {
                // Together with setCancelable(false), this keeps the dialog open until a button is
                // tapped, so it cannot be dismissed without resuming the continuation.
                setCanceledOnTouchOutside(false)
                show()
            }
        // Runs synchronously, once per prompt, right after show() and while the caller is still
        // suspended, before the user answers.
        onPromptDisplayed()

        // If the waiting coroutine is cancelled, the dialog is removed, so no button on it can be
        // tapped after cancellation.
        continuation.invokeOnCancellation {
            dialog.dismiss()
        }
    }

    /**
     * Single-button variant: OK resumes with Unit, and the same non-cancelable and
     * dismiss-on-cancellation rules apply.
     */
    suspend fun promptVerifyEmailNotSupported(context: Context, onPromptDisplayed: () -> Unit): Unit =
        suspendCancellableCoroutine { continuation ->
            val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.sign_up_verify_email_not_supported_alert_title)
                .setMessage(R.string.sign_up_verify_email_not_supported_alert_message)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    continuation.resume(Unit)
                }
                .setCancelable(false)
                .create().apply {
                    setCanceledOnTouchOutside(false)
                    show()
                }
            onPromptDisplayed()

            continuation.invokeOnCancellation {
                dialog.dismiss()
            }
        }

    /**
     * Same as promptVerifyEmailNotSupported, but uses the site-ready title and message.
     */
    suspend fun promptSiteReadyNotSupported(context: Context, onPromptDisplayed: () -> Unit): Unit =
        suspendCancellableCoroutine { continuation ->
            val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.sign_up_site_ready_not_supported_alert_title)
                .setMessage(R.string.sign_up_site_ready_not_supported_alert_message)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    continuation.resume(Unit)
                }
                .setCancelable(false)
                .create().apply {
                    setCanceledOnTouchOutside(false)
                    show()
                }
            onPromptDisplayed()

            continuation.invokeOnCancellation {
                dialog.dismiss()
            }
        }
}
