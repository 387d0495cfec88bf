/*
 * Handles the site creation email link and returns an account id pair as the activity result. The
 * presenter receives the link from the intent and reports back through the MVP view methods. Each
 * terminal callback funnels into finishSiteCreationProcessing, which packs the ids and finishes.
 * Errors show alerts, some of which name the site's host taken from the same link.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailMVPView
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import java.net.URI

/**
 * Opened from the site creation email link. The presenter verifies the link and this activity
 * finishes with the local account id and, when known, the remote account id as its result.
 */
class SiteIsReadyEmailActivity :
    AbsAuthActivity<SiteIsReadyEmailMVPView, SiteIsReadyEmailPresenter>(),
    SiteIsReadyEmailMVPView {

    override fun getMvpView(): SiteIsReadyEmailMVPView = this

    override fun createPresenter(savedInstanceState: Bundle?): SiteIsReadyEmailPresenter {
        // The presenter gets the raw link from the intent plus saved state for restoring.
        return SiteIsReadyEmailPresenter(siteUrl, savedInstanceState)
    }

    /**
     * Requires the intent to carry KEY_SITE_CREATION_EMAIL_URL. The !! throws if it is absent.
     */
    private val siteUrl: String
        get() = intent.getStringExtra(KEY_SITE_CREATION_EMAIL_URL)!!

    private val siteHostName: String
        get() = URI.create(siteUrl).host

    /**
     * Returns the ids of the account that already exists, not the activity's own localAccountId.
     */
    override fun accountAlreadyExists(authAccount: AuthAccount) {
        finishSiteCreationProcessing(
            MobileKitExtras.ProcessSiteIsReadyEmail.RESULT_CODE_SITE_IS_READY_EMAIL_ACCOUNT_ALREADY_EXISTS,
            authAccount.localId,
            authAccount.remoteId
        )
    }

    override fun siteCreationEmailVerificationSuccessful(remoteId: String) {
        // Pairs the local id this activity was started with and the remote id found by
        // verification.
        finishSiteCreationProcessing(Activity.RESULT_OK, localAccountId, remoteId)
    }

    override fun siteCreationEmailVerificationTerminated() {
        // Failure still returns the local id, but with no remote id extra.
        finishSiteCreationProcessing(MobileKitExtras.ProcessSiteIsReadyEmail.RESULT_CODE_SITE_IS_READY_PROCESS_FAILED, localAccountId, null)
    }

    override fun showError(productName: String, errorType: ValidationError.Type) {
        // The link-related alerts format their body text here, while other types fall back to the
        // base class handling.
        when (errorType) {
            ValidationError.Type.SITE_CREATION_INVALID_LINK -> showErrorAlert(
                R.string.auth_site_creation_link_error,
                getString(R.string.auth_site_creation_email_error_body)
            )
            ValidationError.Type.SITE_CREATION_NO_MATCHING_ACCOUNT -> showErrorAlert(
                R.string.auth_site_creation_no_matching_account,
                getString(R.string.auth_site_creation_no_matching_account_body)
            )
            // Both types share one alert, with the site host inserted into the body text.
            ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED,
            ValidationError.Type.SITE_CREATION_FAILED_LOAD_SITES_AND_PROFILE -> showErrorAlert(
                R.string.auth_site_creation_new_site_not_created,
                getString(R.string.auth_site_creation_new_site_not_created_body, siteHostName)
            )
            // Uses the same heading as the case above but a different body, also formatted with
            // the host.
            ValidationError.Type.NO_SITES -> showErrorAlert(
                R.string.auth_site_creation_new_site_not_created,
                getString(R.string.auth_site_creation_no_site_available_body, siteHostName)
            )
            else -> super.showError(productName, errorType)
        }
    }

    /**
     * The remote id extra is added only when non-null, so a caller finding it absent should treat
     * the remote id as unknown.
     */
    private fun finishSiteCreationProcessing(resultCode: Int, localId: String, remoteId: String?) {
        val resultIntent = Intent().apply {
            putExtra("EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID", localId)
            remoteId?.let { putExtra("EXTRAS_SITE_IS_READY_ACCOUNT_REMOTE_ID", it) }
        }
        setResult(resultCode, resultIntent)
        finish()
    }

    companion object {
        const val KEY_SITE_CREATION_EMAIL_URL = "KEY_SITE_CREATION_EMAIL_URL"

        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            siteCreationEmailUrl: String
        ): Intent {
            // Carries the local account id and the email link, both read back by this activity.
            return Intent(context, SiteIsReadyEmailActivity::class.java).apply {
                putExtra(KEY_LOCAL_ACCOUNT_ID, localAccountId)
                putExtra(KEY_SITE_CREATION_EMAIL_URL, siteCreationEmailUrl)
            }
        }
    }
}
