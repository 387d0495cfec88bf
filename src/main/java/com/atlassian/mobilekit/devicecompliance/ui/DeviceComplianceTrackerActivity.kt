/*
 * Shows a screen that cannot be left with Back, and passes what the user does there to
 * DeviceComplianceTrackerViewModel. onCreate injects dependencies, reads the required
 * DeviceComplianceInfo extra, gets the view model, restores its state, and observes the steps it
 * emits for this activity's requestId. Each step either renders the compliance view, toggles the
 * progress dialog, shows the policy-fetch error alert, or opens a system settings screen and
 * reports that the action has started. Dialog dismissals and action clicks flow back into the view
 * model, which answers with further steps. The same bundle carries both requestId and the view
 * model's own state across recreation.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerStep
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerViewModel
import com.atlassian.mobilekit.devicecompliance.viewmodel.ShowComplianceError
import com.atlassian.mobilekit.devicecompliance.viewmodel.ShowDeviceSettings
import com.atlassian.mobilekit.devicecompliance.viewmodel.ShowScreenLockSettings
import com.atlassian.mobilekit.devicecompliance.viewmodel.ShowSecuritySettings
import com.atlassian.mobilekit.devicecompliance.viewmodel.ShowUpdatePolicyError
import com.atlassian.mobilekit.devicecompliance.viewmodel.StartDeviceEncryption
import com.atlassian.mobilekit.devicecompliance.viewmodel.UpdatingPolicy
import java.util.UUID
import javax.inject.Inject

/**
 * Activity responsible for displaying the device non-compliance notification
 * and tracking when the user takes action to make their device compliant.
 * It navigates the user to system settings, allowing them to enable device encryption and screen lock to protect their data.
 */
class DeviceComplianceTrackerActivity : AbsDeviceComplianceActivity(), ComplianceActionListener {

    /**
     * Filled by DeviceComplianceContainer at the start of onCreate and passed to the compliance
     * view when an error step is rendered.
     */
    @Inject
    lateinit var deviceComplianceProductInfo: DeviceComplianceProductInfo

    private lateinit var viewModel: DeviceComplianceTrackerViewModel
    /**
     * A new UUID on a fresh launch and the saved value after recreation, so the view model keeps
     * receiving the same id.
     */
    lateinit var requestId: String
    /**
     * When set before onCreate, this provider replaces the default one from ViewModelProviders.
     */
    private var vmProvider: ViewModelProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        DeviceComplianceContainer.component.inject(activity = this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.devicecompliance_view)
        configureUI()

        // savedInstanceState is null only on a fresh launch, so a new id is generated just once
        // per logical session.
        requestId = if (savedInstanceState != null) {
            savedInstanceState.getString(KEY_DEVICE_COMPLIANCE_TRACKER_REQUEST_ID, null)
        } else {
            UUID.randomUUID().toString()
        }
        // Launching without createNewIntent leaves the extra missing and fails here with
        // IllegalArgumentException.
        val deviceComplianceInfo: DeviceComplianceInfo = intent.getParcelableExtra(KEY_DEVICE_COMPLIANCE_INFO)
            ?: throw IllegalArgumentException("The DeviceComplianceTrackerActivity intent should contain compliance data")

        val provider = vmProvider ?: ViewModelProviders.of(this)
        viewModel = provider.get(DeviceComplianceTrackerViewModel::class.java)
        // Reads back what onSaveInstanceState stored through viewModel.onSaveInstanceState in the
        // same bundle.
        viewModel.restoreInstanceState(savedInstanceState)

        setupObserver(requestId, deviceComplianceInfo)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_DEVICE_COMPLIANCE_TRACKER_REQUEST_ID, requestId)
        viewModel.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // By overriding onBackPressed and not calling super nothing happens:
        // the user is forbidden from navigating back to the previous screen
    }

    override fun onUserDismissedDialog() {
        viewModel.onErrorAcknowledged()
    }

    /**
     * Only the policy-fetch error alert is acknowledged to the view model. Other alert ids are
     * ignored.
     */
    override fun onConsentPositiveButtonClicked(id: String) {
        if (id == ID_UPDATE_POLICY_ERROR) {
            viewModel.onErrorAcknowledged()
        }
    }

    /**
     * The negative button is a no-op for every id.
     */
    override fun onConsentNegativeButtonClicked(id: String) {}

    override fun onConsentUserDismissedDialog(id: String) {
        if (id == ID_UPDATE_POLICY_ERROR) {
            viewModel.onErrorAcknowledged()
        }
    }

    override fun onComplianceActionClicked() {
        viewModel.onComplianceActionClicked()
    }

    /**
     * Pushes fresh compliance data into the view model. Any step it emits reaches processChange
     * through the observer set up in onCreate.
     */
    fun updateComplianceInfo(complianceInfo: DeviceComplianceInfo) {
        viewModel.update(complianceInfo)
    }

    private fun configureUI() {
        val parentView = findViewById<ScrollView>(R.id.deviceComplianceParentView)
        parentView.visibility = View.VISIBLE
    }

    private fun setupObserver(requestId: String, deviceComplianceInfo: DeviceComplianceInfo) {
        viewModel.getDeviceComplianceTrackerData(requestId, deviceComplianceInfo)
            .observe(this, object : Observer<DeviceComplianceTrackerStep> {
                override fun onChanged(step: DeviceComplianceTrackerStep?) {
                    // Drops null steps and any step that arrives while the activity is finishing
                    // or already destroyed.
                    if (!isFinishing && !isDestroyed && step != null) {
                        processChange(step)
                    }
                }
            })
    }

    private fun processChange(step: DeviceComplianceTrackerStep) {
        // Checked again because processChange may be reached after the observer's check.
        if (isFinishing or isDestroyed) {
            return
        }
        when (step) {
            is ShowComplianceError -> {
                dismissProgressDialog()
                showComplianceError(step.deviceComplianceInfo)
            }
            // The alert is tagged with ID_UPDATE_POLICY_ERROR so that its OK button or its
            // dismissal routes to onErrorAcknowledged.
            ShowUpdatePolicyError -> {
                dismissProgressDialog()
                val title = getString(R.string.devicecompliance_error_title_fetch_policy)
                val message = getString(R.string.devicecompliance_error_msg_fetch_policy)
                showConsentAlert(
                    ID_UPDATE_POLICY_ERROR,
                    title,
                    message,
                    getString(android.R.string.ok)
                )
            }
            UpdatingPolicy -> showProgressDialog()
            // Each settings branch hides the progress dialog, launches the system screen, then
            // calls complianceActionStarted so the view model knows the user left to act.
            ShowScreenLockSettings -> {
                dismissProgressDialog()
                startActivity(Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD))
                viewModel.complianceActionStarted()
            }
            ShowDeviceSettings -> {
                dismissProgressDialog()
                startActivity(Intent(Settings.ACTION_SETTINGS))
                viewModel.complianceActionStarted()
            }
            StartDeviceEncryption -> {
                dismissProgressDialog()
                startActivity(Intent(DevicePolicyManager.ACTION_START_ENCRYPTION))
                viewModel.complianceActionStarted()
            }
            ShowSecuritySettings -> {
                dismissProgressDialog()
                startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                viewModel.complianceActionStarted()
            }
        }
    }

    /**
     * Renders the latest flags together with the injected product info in the layout's compliance
     * view.
     */
    private fun showComplianceError(deviceComplianceInfo: DeviceComplianceInfo) {
        val view = findViewById<DeviceComplianceView>(R.id.deviceComplianceView)
        view.setData(deviceComplianceProductInfo, deviceComplianceInfo)
    }

    /**
     * Showing and hiding use the same text resource, and only the boolean decides visibility.
     */
    private fun showProgressDialog() {
        toggleLoading(R.string.devicecompliance_progress_dialog_update_text, true)
    }

    private fun dismissProgressDialog() {
        toggleLoading(R.string.devicecompliance_progress_dialog_update_text, false)
    }

    companion object {
        private const val KEY_DEVICE_COMPLIANCE_TRACKER_REQUEST_ID = "KEY_DEVICE_COMPLIANCE_TRACKER_REQUEST_ID"
        private const val KEY_DEVICE_COMPLIANCE_INFO = "KEY_DEVICE_COMPLIANCE_INFO"
        private const val ID_UPDATE_POLICY_ERROR = "ID_UPDATE_POLICY_ERROR"

        /**
         * Attaches the required DeviceComplianceInfo under the key that onCreate reads.
         */
        fun createNewIntent(context: Context, deviceComplianceInfo: DeviceComplianceInfo): Intent {
            val intent = Intent(context, DeviceComplianceTrackerActivity::class.java)
            intent.putExtra(KEY_DEVICE_COMPLIANCE_INFO, deviceComplianceInfo)
            return intent
        }
    }
}
