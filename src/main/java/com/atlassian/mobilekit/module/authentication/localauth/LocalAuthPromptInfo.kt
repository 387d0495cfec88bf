package com.atlassian.mobilekit.module.authentication.localauth

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Data class to use for the local auth api.
 *
 * This will hold the prompt information needed for the dialog for the activity for authentication.
 *
 * @param title The string resource id for the title, the only required
 * @param subtitle The string resource id for the subtitle
 * @param description The string resource id for the description
 */
@Parcelize
data class LocalAuthPromptInfo(
    @StringRes val title: Int,
    @StringRes val subtitle: Int? = null,
    @StringRes val description: Int? = null,
) : Parcelable
