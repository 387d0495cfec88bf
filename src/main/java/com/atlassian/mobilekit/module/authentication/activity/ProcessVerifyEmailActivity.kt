/*
 * Runs the verify email step as the MVP view of its own presenter, so each presenter callback
 * lands in one of the overrides below. createPresenter reads the link from the launch intent.
 * onActivityResult routes the site creation, joinable sites and OAuth request codes to their
 * handlers. The OAuth outcome is turned into presenter calls. Each of the four end-of-flow
 * callbacks passes through finishVerifyEmailProcessing, which sets the activity result and
 * finishes.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.MobileKitExtras.ProcessVerifyEmail
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailMVPView
import com.atlassian.mobilekit.module.authentication.presenter.ProcessVerifyEmailPresenter
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenResult

/**
 * Opened with a verify email link. The presenter validates the link, the OAuth flow verifies the
 * email, a partial account goes on to site creation, and this activity finishes with the account
 * ids and one of the ProcessVerifyEmail result codes.
 */
class ProcessVerifyEmailActivity :
    AbsSignupActivity<ProcessVerifyEmailMVPView, ProcessVerifyEmailPresenter>(),
    ProcessVerifyEmailMVPView {

    /**
     * The activity is its own view, so the presenter's view calls come straight back into the
     * overrides below.
     */
    override fun getMvpView(): ProcessVerifyEmailMVPView = this

    override fun createPresenter(savedInstanceState: Bundle?): ProcessVerifyEmailPresenter {
        // The URL is read from the launch intent when the presenter is built, and the saved state
        // is passed on to it unchanged.
        return ProcessVerifyEmailPresenter(verifyEmailUrl, savedInstanceState)
    }

    /**
     * Overridden so that the site creation request code is the same value that onActivityResult
     * matches below.
     */
    override fun getStartSiteCreationStartCode(): Int = START_SITE_CREATION_REQUEST_CODE

    override fun getJoinableSitesStartCode(): Int = JOINABLE_SITES_REQUEST_CODE

    /**
     * The !! throws when the intent lacks KEY_VERIFY_EMAIL_URL, so the activity must be started
     * with an intent such as createNewIntent builds.
     */
    private val verifyEmailUrl: String
        get() = intent.getStringExtra(KEY_VERIFY_EMAIL_URL)!!

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A code that matches none of the three branches does nothing here. If two codes were
        // equal, only the first matching branch would run.
        when (requestCode) {
            getStartSiteCreationStartCode() -> handleStartSiteCreationResult(resultCode, data)
            getJoinableSitesStartCode() -> handleJoinableSitesResult(resultCode, data)
            OAUTH_VERIFY_EMAIL_REQUEST_ID -> handleOAuthVerifyResult(resultCode, data)
        }
        // super runs for every request code, including the three handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun startVerifyEmailProcessingWithOAuth(authTokenModuleApi: AuthTokenModuleApi, verifyEmailUri: Uri) {
        // The request id given here is what onActivityResult matches to reach
        // handleOAuthVerifyResult.
        authTokenModuleApi.startVerifyEmail(Launcher.from(this), verifyEmailUri, OAUTH_VERIFY_EMAIL_REQUEST_ID)
    }

    override fun signupFailedWithAccountExists(accountLocalId: String, accountRemoteId: String) {
        // Unlike the other end paths, this one reports the ids supplied by the presenter rather
        // than this activity's localAccountId.
        finishVerifyEmailProcessing(
            ProcessVerifyEmail.RESULT_CODE_VERIFY_EMAIL_ACCOUNT_ALREADY_EXISTS,
            accountLocalId,
            accountRemoteId
        )
    }

    override fun signupFailed() {
        // Failure and cancel pass no remote id, so their result intent carries only the local id
        // extra.
        finishVerifyEmailProcessing(ProcessVerifyEmail.RESULT_CODE_VERIFY_EMAIL_PROCESS_FAILED, localAccountId, null)
    }

    override fun signupCanceled() {
        finishVerifyEmailProcessing(ProcessVerifyEmail.RESULT_CODE_VERIFY_EMAIL_PROCESS_CANCELED, localAccountId, null)
    }

    override fun finishSignup(accountRemoteId: String) {
        finishVerifyEmailProcessing(ProcessVerifyEmail.RESULT_CODE_VERIFY_EMAIL_PROCESS_SUCCESSFUL, localAccountId, accountRemoteId)
    }

    override fun showError(productName: String, errorType: ValidationError.Type) {
        // Invalid and expired links share one alert, and a mismatched email gets its own. Every
        // other error type goes to the base class, which is the only branch that uses productName.
        when (errorType) {
            ValidationError.Type.INVALID_VERIFY_EMAIL,
            ValidationError.Type.VERIFY_EMAIL_EXPIRED -> showErrorAlert(
                R.string.auth_site_creation_link_error,
                getString(R.string.auth_site_creation_email_error_body)
            )
            ValidationError.Type.VERIFY_EMAIL_MISMATCH -> showErrorAlert(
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
    private fun handleOAuthVerifyResult(resultCode: Int, data: Intent?) {
        // RESULT_CANCELED is what the platform returns when the launched activity finishes without
        // setting a result, so it is treated the same as the OAuth cancel code.
        when (resultCode) {
            RESULT_CANCELED, AuthTokenResult.RESULT_CODE_OAUTH_CANCELED -> presenter.onOAuthVerifyCanceled()
            AuthTokenResult.RESULT_CODE_OAUTH_FAILED -> presenter.onOAuthVerifyFailed()
            AuthTokenResult.RESULT_CODE_OAUTH_SUCCESSFUL -> {
                // With a null data intent the safe call yields null, which takes the failure
                // branch below.
                val authTokenOAuth = data?.getParcelableExtra<AuthTokenOAuth>(AuthTokenResult.KEY_EXTRAS_OAUTH_TOKENS)
                if (authTokenOAuth != null) {
                    presenter.onOAuthVerifyResult(authTokenOAuth)
                } else {
                    presenter.onOAuthVerifyFailed()
                }
            }
        }
    }

    /**
     * The remote id extra is added only when it is known. The local id is always present.
     */
    private fun finishVerifyEmailProcessing(resultCode: Int, localId: String, remoteId: String?) {
        val resultIntent = Intent().apply {
            putExtra(ProcessVerifyEmail.EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID, localId)
            remoteId?.let { putExtra(ProcessVerifyEmail.EXTRAS_VERIFY_EMAIL_ACCOUNT_REMOTE_ID, it) }
        }
        // setResult has to come before finish so the caller receives this code and intent. For
        // example, finishSignup("r1") sends the successful code with both id extras.
        setResult(resultCode, resultIntent)
        finish()
    }

    companion object {
        /**
         * The three request codes must stay distinct, because the when in onActivityResult takes
         * the first branch that matches.
         */
        const val OAUTH_VERIFY_EMAIL_REQUEST_ID = 8004
        const val START_SITE_CREATION_REQUEST_CODE = 5002
        const val JOINABLE_SITES_REQUEST_CODE = 6002
        /**
         * Extra key that the verifyEmailUrl getter reads back.
         */
        const val KEY_VERIFY_EMAIL_URL = "KEY_VERIFY_EMAIL_URL"

        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            verifyEmailUrl: String
        ): Intent {
            // Builds an explicit intent carrying both extras this activity needs.
            return Intent(context, ProcessVerifyEmailActivity::class.java).apply {
                putExtra(KEY_LOCAL_ACCOUNT_ID, localAccountId)
                putExtra(KEY_VERIFY_EMAIL_URL, verifyEmailUrl)
            }
        }
    }
}
