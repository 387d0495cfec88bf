/*
 * Three parcelable singleton cases that tell whether the user and the site are new or existing.
 */
package com.atlassian.android.confluence.core.feature.onboarding.provider

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class UserType : Parcelable {
    @Parcelize
    object NewUserToNewSite : UserType()

    @Parcelize
    object NewUserToExistingSite : UserType()

    @Parcelize
    object ExistingUserToExistingSite : UserType()
}
