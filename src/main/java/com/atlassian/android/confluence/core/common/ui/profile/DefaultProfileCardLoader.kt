/*
 * Shows a profile card for an account and handles clicks on its two action buttons. The card is
 * built with a listener that passes each click back to onProfileActionClicked along with the
 * hosting activity. Email clicks open a mailto intent when an app can handle it, and
 * personal-space clicks open the profile's page in the page viewer. Each failure queues a snackbar
 * through the message delegate instead of throwing.
 */
package com.atlassian.android.confluence.core.common.ui.profile

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.external.android.activity.launchActivity
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcher

class DefaultProfileCardLoader(
    private val messageDelegate: MessageDelegate,
    private val profileFetcher: ProfileFetcher
) : ProfileCardLoader {

    override fun showCard(accountId: String?, activity: FragmentActivity) {
        // A null id becomes empty, so isValid logs it and no card is shown.
        val id = accountId ?: ""
        if (id.isValid()) activity.showProfileCard(id)
    }

    private fun FragmentActivity.showProfileCard(accountId: String) =
        buildProfileCard(
            object : OnProfileActionClickListener {
                override fun onProfileActionClicked(actionResId: Int, profile: Profile) {
                    // Qualified labels are needed because a bare this would be the listener
                    // object; they name the loader's handler and the receiving activity.
                    this@DefaultProfileCardLoader.onProfileActionClicked(actionResId, profile, this@showProfileCard)
                }
            }, profileFetcher, accountId
        ).startDisplay(this)

    /**
     * The ids match the button labels set in buildProfileCard, and any other id is ignored.
     */
    fun onProfileActionClicked(actionResId: Int, profile: Profile?, fragmentActivity: FragmentActivity) {
        when (actionResId) {
            R.string.profile_card_placeholder_email -> profile.openEmailAppToSendEmail(fragmentActivity)
            R.string.profile_card_placeholder_personal_space -> profile.navigateToPersonalSpaceOf(fragmentActivity)
        }
    }

    /**
     * The nullable receiver lets a missing profile fall into the same snackbar as a blank email.
     */
    private fun Profile?.openEmailAppToSendEmail(fragmentActivity: FragmentActivity) =
        if (this != null && !email.isNullOrBlank()) {
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$email")
            }.also { emailIntent ->
                fragmentActivity.sendEmailIntent(emailIntent)
            }
        } else {
            showSnackBarWithMessage(R.string.profile_card_missing_email)
        }

    private fun FragmentActivity.sendEmailIntent(emailIntent: Intent) =
        if (deviceHasEmailClient(emailIntent, this)) {
            launchActivity(emailIntent)
        } else {
            showSnackBarWithMessage(R.string.error_no_email_client)
        }

    private fun Profile?.navigateToPersonalSpaceOf(fragmentActivity: FragmentActivity) =
        if (this?.id != null) {
            try {
                // The profile id is used as the home page id, so a non-numeric id such as "abc"
                // throws here and ends in the log and the snackbar.
                val homePageId = this.id.toLong()
                fragmentActivity.launchActivity(
                    ViewPageActivity.getIntent(
                        fragmentActivity,
                        ViewPageRequest.IdBasedRequest(pageId = homePageId, origin = ViewPageRequest.ViewPageOrigin.Internal)
                    )
                )
            } catch (e: NumberFormatException) {
                Sawyer.safe.e("ProfileCardLoader", e, "Invalid homePageId")
                showSnackBarWithMessage(R.string.profile_card_missing_personal_space)
            }
        } else {
            showSnackBarWithMessage(R.string.profile_card_missing_personal_space)
        }

    private fun deviceHasEmailClient(emailIntent: Intent, context: Context): Boolean =
        emailIntent.resolveActivity(context.packageManager) != null

    private fun showSnackBarWithMessage(message: Int) {
        messageDelegate.addToDisplayQueue(SnackbarMessage(message))
    }
}
