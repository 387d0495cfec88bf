/*
 * Describes the onboarding user-type load as three parcelable states: loading, possibly as a
 * refresh; loaded with a UserType; or failed.
 */
package com.atlassian.android.confluence.core.feature.onboarding.loading

import android.os.Parcelable

import com.atlassian.android.confluence.core.feature.onboarding.provider.UserType

import kotlinx.android.parcel.Parcelize

/**
 * Sealed, so a when over these states can be exhaustive.
 */
sealed class OnBoardingState : Parcelable {

    @Parcelize
    data class LoadingUserType(
        val refreshing: Boolean = false
    ) : OnBoardingState()

    @Parcelize
    data class UserTypeLoaded(
        val userType: UserType
    ) : OnBoardingState()

    @Parcelize
    data class UserTypeLoadingFailed(
        val errorHandled: Boolean
    ) : OnBoardingState()
}
