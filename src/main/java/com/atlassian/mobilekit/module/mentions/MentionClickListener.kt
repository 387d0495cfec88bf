/*
 * Receives taps on a rendered mention, with its id, display text and access level.
 */
package com.atlassian.mobilekit.module.mentions

import android.view.View

interface MentionClickListener {
    fun onMentionClick(mentionId: String, displayValue: String?, accessLevel: Mention.AccessLevel?, view: View)
}
