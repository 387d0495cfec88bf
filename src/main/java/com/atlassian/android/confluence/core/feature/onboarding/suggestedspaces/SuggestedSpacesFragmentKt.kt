/*
 * Turns a suggested-space Description into display text. The plural resource is picked by the
 * count the variant carries, and its names and count fill the string. NoDescription yields empty
 * text.
 */
@file:JvmName("SuggestedSpacesFragmentKt")

package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces

import android.content.Context

import com.atlassian.android.confluence.core.feature.onboarding.R
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description

fun Description.getString(context: Context): String {
    // The when has no else branch, so adding a Description variant will not compile until it gets
    // a branch here.
    return when (this) {
        // Empty text here makes the view holder hide the description view, since it checks
        // isBlank.
        Description.NoDescription -> {
            ""
        }
        is Description.TotalWatchers -> context.resources.getQuantityString(
            R.plurals.suggested_space_description_total_watchers, otherCount, user1, user2, otherCount
        )
        is Description.TotalCommenters -> context.resources.getQuantityString(
            R.plurals.suggested_space_description_total_commenters, otherCount, user1, user2, otherCount
        )
        is Description.RecentCommenters -> context.resources.getQuantityString(
            R.plurals.suggested_space_description_recent_commenters, otherCount, user1, user2, otherCount
        )
        is Description.TotalPageUpdatesSinceLast7Days -> context.resources.getQuantityString(
            R.plurals.suggested_space_description_page_updates, count, count
        )
        is Description.TotalCurrentPages -> context.resources.getQuantityString(
            R.plurals.suggested_space_description_current_pages, count, count
        )
    }
}
