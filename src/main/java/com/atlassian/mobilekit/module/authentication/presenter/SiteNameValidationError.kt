package com.atlassian.mobilekit.module.authentication.presenter

import android.content.Context
import androidx.annotation.StringRes
import com.atlassian.mobilekit.module.authentication.R

/**
 * Why a typed site name cannot be used, with the message shown under the name field.
 */
enum class SiteNameValidationError(@StringRes private val messageId: Int) {
    EMPTY(R.string.auth_site_name_error_empty),
    TAKEN(R.string.auth_site_name_error_taken),
    INVALID(R.string.auth_site_name_error_invalid),
    UNKNOWN(R.string.auth_site_name_error_unknown);

    fun getSiteNameValidationError(context: Context): String = context.getString(messageId)
}
