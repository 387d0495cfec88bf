/*
 * A single shared ExperienceName whose name identifies the push-received experience.
 */
package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.experience.ExperienceName

object PushReceivedExperience : ExperienceName {
    override val name = "push-received"
}
