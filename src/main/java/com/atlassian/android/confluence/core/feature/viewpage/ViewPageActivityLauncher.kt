/*
 * Contract for turning a ViewPageRequest into an Intent that opens a page view.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import android.content.Context
import android.content.Intent

import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

interface ViewPageActivityLauncher {
    fun launch(context: Context, request: ViewPageRequest): Intent
}
