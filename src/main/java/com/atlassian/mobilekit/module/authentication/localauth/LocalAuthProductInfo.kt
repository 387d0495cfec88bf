package com.atlassian.mobilekit.module.authentication.localauth

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Parcelable class to hold the information about the product.
 *
 * @param productName The string resource id for the product name
 * @param productLogo The drawable resource id for the product logo
 */
@Parcelize
data class LocalAuthProductInfo(
    @StringRes val productName: Int,
    @DrawableRes val productLogo: Int,
) : Parcelable
