/*
 * A custom ConstraintLayout that inflates its own layout and turns product and compliance data
 * into a lock screen with a logo, a title, a description and an optional action button. setData
 * picks one compliance failure in a fixed priority order and passes the matching strings to
 * setupView, which fills in the inflated child views. Some descriptions are parsed from HTML into
 * styled text before display. A tap on the button walks the context chain to the hosting activity
 * and forwards the tap only if that activity implements ComplianceActionListener.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R

/**
 * The (Context, AttributeSet?) constructor lets the view be declared in XML layouts as well as
 * built in code.
 */
class DeviceComplianceView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr) {

    init {
        // Passing this as the root attaches the inflated views as children, so the findViewById
        // lookups in setData and setupView can find them.
        LayoutInflater.from(context).inflate(R.layout.devicecompliance_view_layout, this)
    }

    /**
     * Only the first matching branch of the when is shown, checked in this order: stale policy,
     * storage, local auth, minimum OS, encryption unsupported, encryption inactive, secure
     * startup. If none match, only the logo changes and any earlier title and description stay on
     * screen.
     */
    fun setData(productInfo: DeviceComplianceProductInfo, complianceInfo: DeviceComplianceInfo) {

        findViewById<AppCompatImageView>(R.id.devicecompliance_product_logo).setImageResource(productInfo.productLogo)

        when {
            complianceInfo.hasStalePolicy -> {
                setupView(
                    titleText = context.getString(R.string.devicecompliance_policy_verification_required_title),
                    descriptionText = context.getString(R.string.devicecompliance_stale_policy_desc),
                    actionButtonText = context.getString(R.string.devicecompliance_verify_policy_button_text)
                )
            }
            !complianceInfo.isStorageGood -> {
                setupView(
                    titleText = context.getString(R.string.devicecompliance_policy_verification_required_title),
                    descriptionText = context.getString(R.string.devicecompliance_bad_storage_desc).getSpannedText(),
                    actionButtonText = context.getString(R.string.devicecompliance_verify_policy_button_text)
                )
            }
            !complianceInfo.isLocalAuthCompliant -> {
                setupView(
                    titleText = context.getString(R.string.devicecompliance_localauth_locked_title),
                    descriptionText = context.getString(R.string.devicecompliance_localauth_locked_desc, context.getString(productInfo.productName)),
                    actionButtonText = context.getString(R.string.devicecompliance_localauth_set_up_screen_lock)
                )
            }
            complianceInfo.minOSComplianceVersion != null -> {
                // For example, an API level of 29 yields "Android 10" here.
                val minVersion = getAndroidPlatformVersion(complianceInfo.minOSComplianceVersion)
                val apiRequirementTitle = context.getString(productInfo.productName)
                // The version name and the product name are the two format arguments, in that
                // order.
                val apiRequirementDesc = context.getString(R.string.devicecompliance_min_os_version_desc, minVersion, apiRequirementTitle).getSpannedText()

                setupView(
                    titleText = context.getString(R.string.devicecompliance_min_os_version_title),
                    descriptionText = apiRequirementDesc,
                    actionButtonText = context.getString(R.string.devicecompliance_open_settings_button_text),
                    descriptionContentDescriptionText = context.getString(R.string.devicecompliance_min_os_version_desc_cd, minVersion, apiRequirementTitle)
                )
            }
            complianceInfo.deviceEncryptionUnsupported -> {
                // No actionButtonText is passed, so setupView hides the button in this case.
                setupView(
                    titleText = context.getString(R.string.devicecompliance_encryption_unsupported_locked_title),
                    descriptionText = context.getString(R.string.devicecompliance_encryption_unsupported_locked_desc, context.getString(productInfo.productName)),
                )
            }
            !complianceInfo.deviceEncryptionActive -> {
                setupView(
                    titleText = context.getString(R.string.devicecompliance_encryption_locked_title),
                    descriptionText = context.getString(R.string.devicecompliance_encryption_locked_desc, context.getString(productInfo.productName)),
                    actionButtonText = context.getString(R.string.devicecompliance_encryption_button_text)
                )
            }
            complianceInfo.deviceEncryptionEnableSecureStartup -> {
                setupView(
                    titleText = context.getString(R.string.devicecompliance_encryption_secure_startup_locked_title),
                    descriptionText = context.getString(R.string.devicecompliance_encryption_secure_startup_locked_desc, context.getString(productInfo.productName)).getSpannedText(),
                    actionButtonText = context.getString(R.string.devicecompliance_open_settings_button_text)
                )
            }
        }
    }

    /**
     * The view can be filled more than once, so each call resets the title, description and button
     * visibility. The content description is only written when one is given, so a value set by an
     * earlier call stays.
     */
    private fun setupView(
        titleText: CharSequence,
        descriptionText: CharSequence,
        actionButtonText: CharSequence? = null,
        descriptionContentDescriptionText: CharSequence? = null
    ) {
        val titleTxtView = findViewById<AppCompatTextView>(R.id.devicecompliance_txt_app_locked_title)
        val descTxtView = findViewById<AppCompatTextView>(R.id.devicecompliance_txt_app_locked_desc)
        val btnView = findViewById<AppCompatButton>(R.id.devicecompliance_btn_action)

        titleTxtView.text = titleText

        descTxtView.isVisible = true
        descTxtView.text = descriptionText

        descriptionContentDescriptionText?.let {
            descTxtView.contentDescription = it
        }

        // A null button text hides the button; otherwise each call shows it and replaces its click
        // listener.
        if (actionButtonText != null) {
            btnView.isVisible = true
            btnView.text = actionButtonText
            btnView.setOnClickListener {
                complianceActionClicked()
            }
        } else {
            btnView.isVisible = false
        }
    }

    // Unwraps the context chain to find the hosting activity, if any.
    private fun getActivity(): Activity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    private fun complianceActionClicked() {
        // The cast yields null when there is no hosting activity or it does not implement
        // ComplianceActionListener, and then the tap does nothing.
        val activity = getActivity() as? ComplianceActionListener
        activity?.onComplianceActionClicked()
    }

    /**
     * API levels 23 to 31 map to listed names. Above 31 the name is the level minus 20, so 33
     * gives "Android 13". Below 23 it falls back to a raw label, so 21 gives "Android API level
     * 21".
     */
    private fun getAndroidPlatformVersion(minOSVersion: Int): String {
        return when (minOSVersion) {
            23 -> "Android 6.0"
            24 -> "Android 7.0"
            25 -> "Android 7.1"
            26 -> "Android 8.0"
            27 -> "Android 8.1"
            28 -> "Android 9"
            29 -> "Android 10"
            30 -> "Android 11"
            31 -> "Android 12"
            else -> if (minOSVersion > 31) "Android ${minOSVersion - 20}" else "Android API level $minOSVersion"
        }
    }

    /**
     * Compact mode separates block-level HTML elements with a single line break.
     */
    private fun String.getSpannedText(): Spanned {
        return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
