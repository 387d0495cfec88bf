/*
 * Default launcher that builds the Intent for ViewPageActivity from the request and returns it
 * without starting it.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import android.content.Context
import android.content.Intent

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

class DefaultViewPageActivityLauncher : ViewPageActivityLauncher {
    override fun launch(context: Context, request: ViewPageRequest): Intent {
        return ViewPageActivity.getIntent(context, request)
    }
}
