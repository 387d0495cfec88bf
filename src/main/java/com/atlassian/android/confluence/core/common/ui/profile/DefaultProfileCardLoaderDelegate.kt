/*
 * Implements the profile-card delegate by passing the account id and host activity straight to the
 * injected ProfileCardLoader's showCard.
 */
package com.atlassian.android.confluence.core.common.ui.profile

import android.view.View
import androidx.fragment.app.FragmentActivity

class DefaultProfileCardLoaderDelegate(private val profileCardLoader: ProfileCardLoader) : ProfileCardLoaderDelegate {
    override fun load(activity: FragmentActivity, rootView: View, accountId: String) {
        profileCardLoader.showCard(accountId, activity)
    }
}
