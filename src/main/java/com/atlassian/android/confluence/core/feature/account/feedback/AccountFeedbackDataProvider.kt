/*
 * Supplies the feedback module with the signed-in user's email, account id, site URL and theme
 * summary. If any of the three dependencies is missing, it supplies CustomerInformation.empty
 * instead, so building it with all nulls clears the account details.
 */
package com.atlassian.android.confluence.core.feature.account.feedback

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.feature.account.theme.ActiveThemeProvider
import com.atlassian.android.confluence.core.feature.feedback.CustomerInformation
import com.atlassian.android.confluence.core.feature.feedback.FeedbackDataProvider
import com.atlassian.android.confluence.core.feature.feedback.JiraIssueType
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider

internal class AccountFeedbackDataProvider(
    private val site: Site?,
    private val accountProvider: SignedInAuthAccountProvider?,
    private val themeProvider: ActiveThemeProvider?
) : FeedbackDataProvider {

    /**
     * Recomputed on every read, so it reflects whatever account accountProvider returns at that
     * moment.
     */
    override val customerInformation: CustomerInformation
        get() = when {
            site != null && accountProvider != null && themeProvider != null -> {
                val account = accountProvider.get()
                // A missing profile email becomes an empty string instead of null.
                CustomerInformation(
                    email = account.profile.email.orEmpty(),
                    accountId = account.remoteId,
                    instanceUrl = site.siteUrl.toString(),
                    darkMode = themeProvider.getSummary()
                )
            }

            else -> CustomerInformation.empty
        }

    /**
     * Every report sent through this provider is filed as a bug.
     */
    override val issueType: JiraIssueType
        get() = JiraIssueType.BUG

    override var customFieldsData: Map<String, Any>? = null
        private set
}
