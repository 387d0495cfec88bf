/*
 * Holds shared profile-card helpers, exposed to Java as ProfileCardLoaderKt. One check rejects a
 * null or empty account id and logs it. The other assembles a ProfileCard for one account with
 * email and personal-space placeholder buttons.
 */
@file:JvmName("ProfileCardLoaderKt")

package com.atlassian.android.confluence.core.common.ui.profile

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.feature.profile.provider.ConnieProfileFetcherFactory
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.profiles.ProfileCard
import com.atlassian.mobilekit.module.profiles.ProfileCardBuilder

internal const val TAG = "ProfileCardLoader"

/**
 * Returns true for any non-empty id, including a blank one such as " ". Null or "" logs a wtf
 * report with an IllegalStateException and returns false.
 */
internal fun isValid(accountId: String?) =
    if (accountId.isNullOrEmpty()) {
        val message = "Unable to show user profile as account id is null or empty"
        Sawyer.safe.wtf(TAG, IllegalStateException(message), message)
        false
    } else {
        true
    }

internal fun buildProfileCard(profileFetcherFactory: ConnieProfileFetcherFactory, accountId: String): ProfileCard {
    // apply configures the builder in place before build produces the card.
    return ProfileCardBuilder.withConfig(profileFetcherFactory).apply {
        withPrimaryButton(R.string.profile_card_placeholder_email)
        withSecondaryButton(R.string.profile_card_placeholder_personal_space)
        withProfile(accountId)
    }.build()
}
