/*
 * Defines how a ViewPageRequest is extracted from an Intent. Implementations return null, not
 * throw, when none can be built.
 */
package com.atlassian.android.confluence.core.feature.viewpage.intent

import android.content.Intent
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

interface ViewPageIntentParser {

    /**
     * @return returns null if not possible to create a ViewPageRequest from the intent
     */
    fun parseViewPageRequestFromIntent(intent: Intent): ViewPageRequest?
}
