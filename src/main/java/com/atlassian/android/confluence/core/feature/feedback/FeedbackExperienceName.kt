/*
 * Identifies the user feedback submission experience by a fixed name string.
 */
package com.atlassian.android.confluence.core.feature.feedback

import com.atlassian.android.confluence.core.experience.ExperienceName

object FeedbackExperienceName : ExperienceName {

    override val name: String
        get() = "user-submit-feedback"
}
