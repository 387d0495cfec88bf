/*
 * Lists the members-injection methods for components that fill the @Inject fields of the dispatch,
 * intent-resolver and feedback activities and the app delegate. Callers pass their own instance
 * once it exists, and each overload fills only the fields declared on its parameter's class.
 */
package com.atlassian.android.confluence.core.di.unauthenticated

import com.atlassian.android.confluence.core.app.DefaultConfluenceAppDelegate
import com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchActivity
import com.atlassian.android.confluence.core.common.internal.deeplink.ShortlinkDispatchActivity
import com.atlassian.android.confluence.core.common.ui.intent.IntentResolverActivity
import com.atlassian.android.confluence.core.feature.feedback.FeedbackActivity

interface AppComponent {
    fun inject(activity: DeepLinkDispatchActivity)
    fun inject(activity: IntentResolverActivity)
    fun inject(appDelegate: DefaultConfluenceAppDelegate)

    fun inject(activity: FeedbackActivity)

    fun inject(activity: ShortlinkDispatchActivity)
}
