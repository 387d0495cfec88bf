/*
 * Runs a device compliance check and returns its outcome to the caller as an activity result. The
 * caller builds the intent with createNewIntent. onCreate reads the account data from it, keeps or
 * creates a request id, and subscribes to the view model's step stream for that id and data.
 * processChange routes each step to a progress indicator, an error alert, the compliance view or a
 * system settings screen. Leaving for such a screen sets wasInBackground in onStop, and the next
 * onStart asks the view model to check again; a success or cancel step finishes the activity.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceAccountData
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceCompliancePolicyFetchError
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceCompliancePolicyFetchStarted
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceCompliancePolicyStorageError
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceStartDeviceEncryption
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationActionStarted
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationCanceled
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationDeviceSettings
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationFailed
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationScreenLockSettings
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationSecuritySettings
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationStep
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationSuccess
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationViewModel
import java.util.UUID

/**
 * This activity is started for a result from the products for [DeviceComplianceAccountData].
 *
 * It finishes with one of these result codes:
 * - 1190 if verification succeeded
 * - 1191 if verification was canceled by the user. For example the user pressed 'Back' navigation button
 *
 * Use [createNewIntent] to build the intent that starts this activity.
 */
class DeviceComplianceVerificationActivity : AbsDeviceComplianceActivity(), ComplianceActionListener {

    /**
     * Only showComplianceView reads this, and nothing in this class assigns it, so it must be set
     * before a failed step arrives or the lateinit access throws.
     */
    lateinit var deviceComplianceProductInfo: DeviceComplianceProductInfo

    companion object {
        /**
         * Puts the account data under the extra key that onCreate reads; onCreate throws
         * IllegalArgumentException when that extra is absent.
         */
        fun createNewIntent(
            context: Context,
            deviceComplianceAccountData: DeviceComplianceAccountData
        ): Intent {
            return Intent(context, DeviceComplianceVerificationActivity::class.java).apply {
                putExtra("KEY_DEVICE_COMPLIANCE_ACCOUNT_DATA", deviceComplianceAccountData)
            }
        }
    }

    private lateinit var complianceAccountData: DeviceComplianceAccountData

    private lateinit var viewModel: DeviceComplianceVerificationViewModel

    /**
     * Identifies this verification run to the view model; it is saved in onSaveInstanceState and
     * read back in onCreate, so a recreated activity asks for the same run instead of a fresh
     * random UUID.
     */
    lateinit var requestId: String

    private var liveData: LiveData<DeviceComplianceVerificationStep>? = null
    private var vmProvider: ViewModelProvider? = null

    /**
     * Set in onStop and cleared in onStart, so only a start that follows a stop triggers
     * reverification; the first onStart after onCreate sees false and does nothing extra.
     */
    private var wasInBackground = false

    /**
     * Drops null steps and any step delivered while the activity is finishing or destroyed, so a
     * late step after finishWithResult cannot open another screen or set a second result.
     */
    private val observer = object : Observer<DeviceComplianceVerificationStep> {

        override fun onChanged(step: DeviceComplianceVerificationStep?) {
            if (!isFinishing && !isDestroyed) {
                step?.also {
                    processChange(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        DeviceComplianceContainer.component.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.devicecompliance_view)
        // Hides the compliance content at start; it stays hidden until a failed step reaches
        // showComplianceView.
        configureUI()

        // the intent must have the compliance data
        complianceAccountData =
            intent.getParcelableExtra("KEY_DEVICE_COMPLIANCE_ACCOUNT_DATA") ?: throw IllegalArgumentException(
                "The DeviceComplianceVerificationActivity intent should contain compliance data"
            )

        requestId = if (savedInstanceState != null) {
            savedInstanceState.getString("KEY_DEVICE_COMPLIANCE_VERIFICATION_REQUEST_ID", null)
        } else {
            UUID.randomUUID().toString()
        }

        viewModel = (vmProvider ?: ViewModelProviders.of(this)).get(DeviceComplianceVerificationViewModel::class.java)
        // Receives null on a fresh start and the bundle filled by onSaveInstanceState after
        // recreation.
        viewModel.restoreInstanceState(savedInstanceState)

        setupObserver()
    }

    override fun onStart() {
        super.onStart()

        // Example: the user taps an action and processChange opens Settings, so this activity gets
        // onStop and the flag becomes true; on return onStart calls reverifyCompliance to check
        // the new device state, then resets the flag.
        if (wasInBackground) {
            viewModel.reverifyCompliance()
        }

        wasInBackground = false
    }

    override fun onStop() {
        super.onStop()

        wasInBackground = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("KEY_DEVICE_COMPLIANCE_VERIFICATION_REQUEST_ID", requestId)
        viewModel.onSaveInstanceState(outState)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        viewModel.complianceVerificationCanceled()
    }

    override fun onUserDismissedDialog() {
        viewModel.onErrorAcknowledged()
    }

    override fun onConsentPositiveButtonClicked(id: String) {
        // Only the fetch-policy error alert uses this id; its positive button carries the retry
        // label, so a tap retries the fetch, while its OK button and dismissal, handled below,
        // acknowledge the error.
        if (id == "ID_FETCH_POLICY_ERROR") {
            viewModel.retryAfterError()
        }
    }

    override fun onConsentNegativeButtonClicked(id: String) {
        if (id == "ID_FETCH_POLICY_ERROR") {
            viewModel.onErrorAcknowledged()
        }
    }

    override fun onConsentUserDismissedDialog(id: String) {
        if (id == "ID_FETCH_POLICY_ERROR") {
            viewModel.onErrorAcknowledged()
        }
    }

    override fun onComplianceActionClicked() {
        viewModel.onComplianceActionClicked()
    }

    private fun configureUI() {
        val parentView: ScrollView = findViewById(R.id.deviceComplianceParentView)
        parentView.visibility = View.GONE
    }

    private fun setupObserver() {
        liveData = viewModel.getDeviceComplianceVerificationData(requestId, complianceAccountData)
        // observe ties the subscription to this activity's lifecycle, so steps arrive only while
        // it is started and the observer is dropped on destroy; stopObserving also removes it
        // explicitly.
        liveData?.observe(this, observer)
    }

    override fun onDestroy() {
        super.onDestroy()

        stopObserving()
    }

    private fun processChange(step: DeviceComplianceVerificationStep) {
        // Steps without data are matched with ==, while the failed step is matched with is because
        // it carries the device compliance info to display.
        if (step == DeviceCompliancePolicyFetchStarted) {
            showProgressDialog()
        } else if (step == DeviceCompliancePolicyFetchError) {
            dismissProgressDialog()
            showPolicyFetchError()
        } else if (step == DeviceComplianceVerificationCanceled) {
            // verification canceled by the user
            finishWithResult(1191)
        } else if (step == DeviceComplianceVerificationSuccess) {
            // verification succeeded
            finishWithResult(1190)
        } else if (step is DeviceComplianceVerificationFailed) {
            dismissProgressDialog()
            showComplianceView(step.deviceComplianceInfo)
        } else if (step == DeviceCompliancePolicyStorageError) {
            dismissProgressDialog()
            showPolicyStorageError()
        } else if (step == DeviceComplianceVerificationScreenLockSettings) {
            dismissProgressDialog()
            // Each settings step follows the same order: hide progress, open the system screen,
            // then tell the view model the action started; the resulting action-started step is
            // ignored, and the check runs again from onStart when the user returns.
            startActivity(Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD))
            viewModel.complianceActionStarted()
        } else if (step == DeviceComplianceVerificationDeviceSettings) {
            dismissProgressDialog()
            startActivity(Intent(Settings.ACTION_SETTINGS))
            viewModel.complianceActionStarted()
        } else if (step == DeviceComplianceStartDeviceEncryption) {
            dismissProgressDialog()
            startActivity(Intent(DevicePolicyManager.ACTION_START_ENCRYPTION))
            viewModel.complianceActionStarted()
        } else if (step == DeviceComplianceVerificationSecuritySettings) {
            dismissProgressDialog()
            startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            viewModel.complianceActionStarted()
        } else if (step == DeviceComplianceVerificationActionStarted) {
            // no action for this step
        }
    }

    private fun finishWithResult(resultCode: Int) {
        dismissProgressDialog()
        // The result is set before finish, and the observer is removed first so no later step is
        // handled while the activity closes.
        setResult(resultCode)

        stopObserving()
        finish()
    }

    private fun stopObserving() {
        liveData?.removeObserver(observer)
    }

    private fun showProgressDialog() {
        // Showing and hiding both pass the same progress text, differing only in the flag.
        toggleLoading(R.string.devicecompliance_progress_dialog_text, true)
    }

    private fun dismissProgressDialog() {
        toggleLoading(R.string.devicecompliance_progress_dialog_text, false)
    }

    private fun showPolicyFetchError() {
        val title = getString(R.string.devicecompliance_error_title_fetch_policy)
        val message = getString(R.string.devicecompliance_error_msg_fetch_policy)
        val retryLabel = getString(R.string.idcore_retry)
        val cancelLabel = getString(android.R.string.ok)
        // Uses the ID_FETCH_POLICY_ERROR id that the consent callbacks check, so the user can
        // either retry or accept the failure.
        showConsentAlert("ID_FETCH_POLICY_ERROR", title, message, retryLabel, cancelLabel)
    }

    private fun showPolicyStorageError() {
        // Storage errors use a plain error alert without the fetch error's id, so the consent
        // callbacks above never react to them.
        showErrorAlert(R.string.devicecompliance_error_title_store_policy, R.string.devicecompliance_error_msg_store_policy)
    }

    private fun showComplianceView(deviceComplianceInfo: DeviceComplianceInfo) {
        val parentView: ScrollView = findViewById(R.id.deviceComplianceParentView)
        // The parent scroll view was hidden in configureUI and becomes visible only here, once a
        // failed step supplies data to show.
        parentView.visibility = View.VISIBLE

        val complianceView: DeviceComplianceView = findViewById(R.id.deviceComplianceView)
        complianceView.setData(deviceComplianceProductInfo, deviceComplianceInfo)
    }
}
