/*
 * Holds top-level helpers for the profile card loader: an account id check that logs empty ids,
 * and a builder that assembles the card dialog with two placeholder buttons.
 */
@file:JvmName("DefaultProfileCardLoaderKt")

package com.atlassian.android.confluence.core.common.ui.profile

import androidx.fragment.app.DialogFragment

import com.atlassian.android.confluence.core.R
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.profiles.ProfileCard
import com.atlassian.mobilekit.module.profiles.ProfileCardBuilder
import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcher
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

/**
 * Null or empty input returns false after reporting an IllegalStateException through wtf; the
 * exception is only created for logging, never thrown.
 */
internal fun String?.isValid(): Boolean =
    if (isNullOrEmpty()) {
        val illegalStateException = IllegalStateException("Unable to show user profile as account id is null or empty")
        Sawyer.safe.wtf(TAG, illegalStateException, illegalStateException.message ?: "")
        false
    } else {
        true
    }

internal fun buildProfileCard(profileActionListener: OnProfileActionClickListener, profileFetcher: ProfileFetcher, accountId: String): ProfileCard =
    ProfileCardBuilder
        .withConfig(
            profileActionListener,
            object : ProfileFetcherFactory {
                // Returns the same fetcher instance on every call instead of creating a new one.
                override fun createProfileFetcher(): ProfileFetcher = profileFetcher
            }
        )
        .apply {
            // uses primary button as email placeholder
            withPrimaryButton(R.string.profile_card_placeholder_email)

            // uses secondary button as personal space placeholder
            withSecondaryButton(R.string.profile_card_placeholder_personal_space)

            // Sets which account the card will load.
            withProfile(accountId)
        }
        .build()
        .apply {
            // Removes the dialog title and applies the app's ProfileCard theme before the caller
            // displays the card.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ProfileCard)
        }
