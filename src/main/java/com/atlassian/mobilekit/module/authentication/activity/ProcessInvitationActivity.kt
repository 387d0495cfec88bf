/*
 * Runs one invitation from link to result. createNewIntent puts the local account id and the link
 * into the extras, the presenter is built from that link, and the presenter calls back into this
 * view to start OAuth against the invitation URI. The OAuth result returns under
 * OAUTH_INVITE_REQUEST_ID and becomes a presenter call. The presenter then ends the flow through
 * one of four finishing methods, each setting a ProcessInvitation result code with the account ids
 * and closing the activity.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.MobileKitExtras.ProcessInvitation
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationMVPView
import com.atlassian.mobilekit.module.authentication.presenter.ProcessInvitationPresenter
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenResult

/**
 * Opened with an invitation link. The presenter validates the invitation, the OAuth flow accepts
 * it, and this activity finishes with the account ids and one of the ProcessInvitation result
 * codes.
 */
class ProcessInvitationActivity :
    AbsAuthActivity<ProcessInvitationMVPView, ProcessInvitationPresenter>(),
    ProcessInvitationMVPView {

    /**
     * The activity serves as its own MVP view.
     */
    override fun getMvpView(): ProcessInvitationMVPView = this

    override fun createPresenter(savedInstanceState: Bundle?): ProcessInvitationPresenter {
        return ProcessInvitationPresenter(invitationUrl, savedInstanceState)
    }

    /**
     * Read from the intent on every access; the !! throws when the extra is missing, so the
     * activity must be started through createNewIntent.
     */
    private val invitationUrl: String
        get() = intent.getStringExtra(KEY_INVITATION_URL)!!

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the OAuth request is handled here; every result, this one included, still reaches
        // the base class.
        if (requestCode == OAUTH_INVITE_REQUEST_ID) {
            handleOAuthInviteResult(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun startInvitationProcessingForOAuth(
        authTokenModuleApi: AuthTokenModuleApi,
        authEnvironment: AuthEnvironment,
        invitationUri: Uri
    ) {
        // baseUri aims the OAuth flow at the invitation link, and the request id lets
        // onActivityResult recognise the result.
        authTokenModuleApi.startOAuth(
            Launcher.from(this),
            authEnvironment,
            OAUTH_INVITE_REQUEST_ID,
            baseUri = invitationUri
        )
    }

    override fun invitationFailedWithAccountExists(accountLocalId: String, accountRemoteId: String) {
        // Unlike the other finishes, both ids here come from the presenter rather than from this
        // activity's localAccountId.
        finishInvitationProcessing(
            ProcessInvitation.RESULT_CODE_INVITATION_ACCOUNT_ALREADY_EXISTS,
            accountLocalId,
            accountRemoteId
        )
    }

    override fun invitationProcessingFailed() {
        // No remote id is known on failure or cancel, so only the local id is returned.
        finishInvitationProcessing(ProcessInvitation.RESULT_CODE_INVITATION_PROCESS_FAILED, localAccountId, null)
    }

    override fun invitationProcessCanceled() {
        finishInvitationProcessing(ProcessInvitation.RESULT_CODE_INVITATION_PROCESS_CANCELED, localAccountId, null)
    }

    override fun finishInvitationProcess(accountRemoteId: String) {
        // Success returns the remote id from the presenter together with this activity's local id.
        finishInvitationProcessing(ProcessInvitation.RESULT_CODE_INVITATION_PROCESS_SUCCESSFUL, localAccountId, accountRemoteId)
    }

    override fun showError(productName: String, errorType: ValidationError.Type) {
        // Invalid and expired invitations share one alert, an email mismatch gets its own, and any
        // other type falls back to the base class.
        when (errorType) {
            ValidationError.Type.INVALID_INVITATION,
            ValidationError.Type.INVITATION_EXPIRED -> showErrorAlert(
                R.string.auth_site_creation_link_error,
                getString(R.string.auth_site_creation_email_error_body)
            )
            ValidationError.Type.INVITE_EMAIL_MISMATCH -> showErrorAlert(
                R.string.authtoken_login_email_mismatch_heading,
                getString(R.string.authtoken_login_email_mismatch_body)
            )
            else -> super.showError(productName, errorType)
        }
    }

    /**
     * A success code without tokens counts as a failure; any code other than the four OAuth
     * results is ignored.
     */
    private fun handleOAuthInviteResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            // The framework's plain RESULT_CANCELED is handled the same way as the OAuth-specific
            // cancel code.
            RESULT_CANCELED, AuthTokenResult.RESULT_CODE_OAUTH_CANCELED -> presenter.onOAuthInviteCanceled()
            AuthTokenResult.RESULT_CODE_OAUTH_FAILED -> presenter.onOAuthInviteFailed()
            AuthTokenResult.RESULT_CODE_OAUTH_SUCCESSFUL -> {
                // A null data intent or a missing extra both give null here, which the next check
                // turns into a failure.
                val authTokenOAuth = data?.getParcelableExtra<AuthTokenOAuth>(AuthTokenResult.KEY_EXTRAS_OAUTH_TOKENS)
                if (authTokenOAuth != null) {
                    presenter.onOAuthInviteResult(authTokenOAuth)
                } else {
                    presenter.onOAuthInviteFailed()
                }
            }
        }
    }

    /**
     * The remote id extra is added only when it is known. The local id is always present.
     */
    private fun finishInvitationProcessing(resultCode: Int, localId: String, remoteId: String?) {
        val resultIntent = Intent().apply {
            // The local id is always written, even on failure or cancel.
            putExtra(ProcessInvitation.EXTRAS_INVITATION_ACCOUNT_LOCAL_ID, localId)
            remoteId?.let { putExtra(ProcessInvitation.EXTRAS_INVITATION_ACCOUNT_REMOTE_ID, it) }
        }
        // The result is set before finish(), so the caller receives this code and these extras.
        setResult(resultCode, resultIntent)
        finish()
    }

    companion object {
        /**
         * Compared in onActivityResult to single out the OAuth result from other requests.
         */
        const val OAUTH_INVITE_REQUEST_ID = 8003
        const val KEY_INVITATION_URL = "KEY_INVITATION_URL"

        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            invitationUrl: String
        ): Intent {
            // These are the only two extras this activity reads itself; the local id is read back
            // through localAccountId.
            return Intent(context, ProcessInvitationActivity::class.java).apply {
                putExtra(KEY_LOCAL_ACCOUNT_ID, localAccountId)
                putExtra(KEY_INVITATION_URL, invitationUrl)
            }
        }
    }
}
