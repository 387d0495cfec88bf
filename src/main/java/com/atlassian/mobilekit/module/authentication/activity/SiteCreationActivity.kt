/*
 * Runs the screen where the user picks a site name and creates a site, then reports the outcome to
 * the caller as an activity result. The presenter is built from three intent extras that
 * createNewIntent puts in. It drives this activity through the MVP view methods, which either
 * forward state to the CreateSiteFragment or swap in the progress fragment. Events from the
 * fragment come back through the CreateSiteParentView callbacks and are forwarded to the
 * presenter. Each terminal outcome calls finishSiteCreationProcess, which sets one of the
 * SiteCreationResult codes and finishes.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.inputmethod.InputMethodManager
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.fragment.CreateSiteFragment
import com.atlassian.mobilekit.module.authentication.fragment.CreateSiteParentView
import com.atlassian.mobilekit.module.authentication.fragment.SiteCreationProgressFragment
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationActivityMVPView
import com.atlassian.mobilekit.module.authentication.presenter.SiteCreationActivityPresenter
import com.atlassian.mobilekit.module.authentication.presenter.SiteNameValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

class SiteCreationActivity :
    AbsAuthActivity<SiteCreationActivityMVPView, SiteCreationActivityPresenter>(),
    SiteCreationActivityMVPView,
    CreateSiteParentView {

    /**
     * Main-thread handler used to defer fragment calls until a later message. Being lateinit, it
     * must be assigned in onCreated before any show method takes the posting path, or access
     * throws.
     */
    private lateinit var handler: Handler

    override fun getMvpView(): SiteCreationActivityMVPView = this

    /**
     * Reads the extras written by createNewIntent. A missing extra reaches the presenter as null,
     * and savedInstanceState is passed along so the presenter can restore itself.
     */
    override fun createPresenter(savedInstanceState: Bundle?): SiteCreationActivityPresenter {
        val accountLocalId = intent.getStringExtra(KEY_LOCAL_ACCOUNT_ID)
        val authAccountProfile = intent.getParcelableExtra<AuthAccountProfile>(AUTH_ACCOUNT_PROFILE)
        val selectedDomain = intent.getParcelableExtra<DomainEntry>(SELECTED_DOMAIN)

        return SiteCreationActivityPresenter(savedInstanceState, accountLocalId, authAccountProfile, selectedDomain)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        handler = Handler(mainLooper)
    }

    /**
     * Returns null when no fragment carries that tag or it is not a CreateSiteFragment, so callers
     * using ?.let silently do nothing.
     */
    private fun findCreateSiteFragment(): CreateSiteFragment? =
        supportFragmentManager.findFragmentByTag("CreateSiteFragment") as? CreateSiteFragment

    /**
     * With no data, the result is set without an intent, so the caller receives only the code.
     */
    private fun finishSiteCreationProcess(resultCode: Int, data: Intent? = null) {
        if (data != null) {
            setResult(resultCode, data)
        } else {
            setResult(resultCode)
        }
        finish()
    }

    override fun showError(productName: String, errorType: ValidationError.Type) {
        // Hides the keyboard first so the alert is not partly covered by it.
        hideKeyboard()
        when (errorType) {
            ValidationError.Type.SITE_TRACKING_FAILED -> showErrorAlert(
                R.string.auth_site_creation_tracking_failed_error_heading,
                R.string.auth_site_creation_tracking_failed_error_body
            )
            ValidationError.Type.SITE_CREATION_FAILED -> showErrorAlert(
                R.string.auth_site_creation_failed_error_heading,
                R.string.auth_site_creation_failed_error_body
            )
            ValidationError.Type.TOO_MANY_REQUESTS -> showErrorAlert(
                R.string.auth_site_creation_too_many_requests_error_heading,
                R.string.auth_site_creation_too_many_requests_error_body
            )
            else -> super.showError(productName, errorType)
        }
    }

    private fun hideKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of fragmentContainer, which is defined outside this file. The flag
        // value 0 asks for no special hide behaviour.
        manager.hideSoftInputFromWindow(fragmentContainer.windowToken, 0)
    }

    override fun showSiteValidationInProgressState() {
        // If the fragment exists but its view is not created yet, the call is posted to the main
        // looper so it runs after the current message. Otherwise it runs at once.
        findCreateSiteFragment()?.let { fragment ->
            if (fragment.view == null) {
                handler.post { fragment.showSiteValidationInProgressState() }
            } else {
                fragment.showSiteValidationInProgressState()
            }
        }
    }

    override fun showSiteValidationIdleState() {
        findCreateSiteFragment()?.let { fragment ->
            if (fragment.view == null) {
                handler.post { fragment.showSiteValidationIdleState() }
            } else {
                fragment.showSiteValidationIdleState()
            }
        }
    }

    override fun showSiteNameAvailableState(siteName: String) {
        // Calls the fragment directly and does nothing when no CreateSiteFragment is attached.
        findCreateSiteFragment()?.showSiteNameAvailableState(siteName)
    }

    override fun showSiteNameValidationError(validationError: SiteNameValidationError) {
        // Both branches convert the validation error with this activity passed in, and only then
        // hand it to the fragment.
        findCreateSiteFragment()?.let { fragment ->
            if (fragment.view == null) {
                handler.post { fragment.showSiteNameValidationError(validationError.getSiteNameValidationError(this)) }
            } else {
                fragment.showSiteNameValidationError(validationError.getSiteNameValidationError(this))
            }
        }
    }

    /**
     * The created AuthSite travels back under EXTRAS_AUTH_SITE. Callers read it with
     * SiteCreationResult.getAuthSiteInExtras.
     */
    override fun completeSiteCreation(authSite: AuthSite) {
        finishSiteCreationProcess(
            SiteCreationResult.SITE_CREATION_SUCCESSFUL,
            Intent().apply {
                putExtra(SiteCreationResult.EXTRAS_AUTH_SITE, authSite)
            }
        )
    }

    override fun siteCreationFailed() {
        finishSiteCreationProcess(SiteCreationResult.SITE_CREATION_FAILED)
    }

    override fun siteCreationProcessCanceled() {
        finishSiteCreationProcess(SiteCreationResult.SITE_CREATION_CANCELED)
    }

    override fun siteCreationTrackingAbandoned() {
        finishSiteCreationProcess(SiteCreationResult.SITE_CREATION_TRACKING_ABANDONED)
    }

    override fun showSiteCreationTrackingUI(progressUrl: String) {
        // Guard so repeated calls keep the existing progress fragment. Replacing the container
        // removes CreateSiteFragment, so later create-site state calls become no-ops. progressUrl
        // is not used here.
        if (supportFragmentManager.findFragmentByTag("SiteCreationProgressFragment") != null) return
        val fragment = SiteCreationProgressFragment.getNewInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "SiteCreationProgressFragment")
            .commitNowAllowingStateLoss()
    }

    override fun showSiteCreationScreen(provisioningDomain: String, productName: String, softwareName: String?) {
        // Does nothing if the create-site fragment is already shown, so it is not rebuilt with
        // fresh state.
        if (supportFragmentManager.findFragmentByTag("CreateSiteFragment") != null) return

        // Fall back to the default provisioning software name
        val software = softwareName
            ?: getString(R.string.auth_default_provisioning_software_name)

        // Commits synchronously and allows state loss, so the fragment is findable by tag right
        // after this returns, even after state was saved.
        val fragment = CreateSiteFragment.getNewInstance(provisioningDomain, productName, software)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "CreateSiteFragment")
            .commitNowAllowingStateLoss()
    }

    override fun onNewSiteNameAvailableForValidation(cloudName: String) {
        // Forwards each new site name to the presenter, which answers through the validation state
        // methods above.
        presenter.onNewSiteNameAvailableForValidation(cloudName)
    }

    override fun onCreateSiteButtonClicked() {
        presenter.onCreateSiteButtonCLicked()
    }

    override fun onCreateSiteCanceled() {
        // Cancelling from the fragment takes the same presenter path as the back button.
        presenter.onBackPressed()
    }

    companion object {
        const val AUTH_ACCOUNT_PROFILE = "AuthAccountProfile"
        const val SELECTED_DOMAIN = "SelectedDomain"

        /**
         * Builds the launch intent whose three extras createPresenter reads back.
         */
        @JvmStatic
        fun createNewIntent(
            context: Context,
            accountLocalId: String,
            authAccountProfile: AuthAccountProfile,
            domain: DomainEntry
        ): Intent {
            return Intent(context, SiteCreationActivity::class.java).apply {
                putExtra(KEY_LOCAL_ACCOUNT_ID, accountLocalId)
                putExtra(AUTH_ACCOUNT_PROFILE, authAccountProfile)
                putExtra(SELECTED_DOMAIN, domain)
            }
        }

        /**
         * Same extras as createNewIntent but with no target component, so it only carries data.
         */
        @JvmStatic
        fun createTestIntent(
            accountLocalId: String,
            authAccountProfile: AuthAccountProfile,
            domain: DomainEntry
        ): Intent {
            return Intent().apply {
                putExtra(KEY_LOCAL_ACCOUNT_ID, accountLocalId)
                putExtra(AUTH_ACCOUNT_PROFILE, authAccountProfile)
                putExtra(SELECTED_DOMAIN, domain)
            }
        }

        /**
         * Result codes set by finishSiteCreationProcess. Successful creation is the only result
         * that also carries an intent with the AuthSite.
         */
        interface SiteCreationResult {
            companion object {
                const val SITE_CREATION_SUCCESSFUL: Int = 1001
                const val SITE_CREATION_CANCELED: Int = 1002
                const val SITE_CREATION_TRACKING_ABANDONED: Int = 1003
                const val SITE_CREATION_FAILED: Int = 1004
                const val EXTRAS_AUTH_SITE: String = "EXTRAS_AUTH_SITE"

                /**
                 * Reads back the AuthSite that completeSiteCreation put in the result intent.
                 */
                fun getAuthSiteInExtras(intent: Intent): AuthSite = intent.getParcelableExtra(EXTRAS_AUTH_SITE)
            }
        }
    }
}
