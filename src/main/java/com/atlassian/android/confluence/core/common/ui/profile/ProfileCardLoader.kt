/*
 * Declares one operation: show a profile card for a possibly null account id inside an activity.
 */
package com.atlassian.android.confluence.core.common.ui.profile

import androidx.fragment.app.FragmentActivity

interface ProfileCardLoader {
    fun showCard(accountId: String?, activity: FragmentActivity)
}
