package com.atlassian.android.confluence.core.common.ui.profile

import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * This is responsible to load ProfileCard logic.
 * It should only be used when showing a user's profile logic requires no parent activity/fragment reference,
 * this includes the cases where the host Fragment or Activity is destroyed while showing the Profile Card.
 */
interface ProfileCardLoaderDelegate {
    /**
     * The default implementation logs an empty accountId as an error and shows no card.
     */
    fun load(activity: FragmentActivity, rootView: View, accountId: String)
}
