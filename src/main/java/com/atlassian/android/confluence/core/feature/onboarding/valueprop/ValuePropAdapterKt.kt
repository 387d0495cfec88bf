/*
 * Holds the shared constants for the value-prop adapter: a 6000 ms minimum time each page's
 * animation step should last, and a lookup from each ValueProp to its Lottie raw resource, title
 * string and body string. The adapter builds its page list by calling getValue on itemMap for
 * WORK, COMMENTS and UPDATES in that order, so a ValueProp listed there without an entry here
 * would throw NoSuchElementException.
 */
@file:JvmName("ValuePropAdapterKt")

package com.atlassian.android.confluence.core.feature.onboarding.valueprop

import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValueProp

/**
 * The minimum time we want to display the animation in milliseconds
 */
internal const val MINIMUM_ANIMATION_TIME = 6_000L

/**
 * LazyThreadSafetyMode.NONE builds the map on first access without synchronization, so first
 * access from more than one thread at a time could build it twice.
 */
internal val itemMap: Map<ValueProp, ValuePropItem> by lazy(LazyThreadSafetyMode.NONE) {
    // Each entry's first argument repeats its key, which lets the adapter read the type back from
    // an item.
    mapOf(
        ValueProp.WORK to ValuePropItem(
            ValueProp.WORK,
            com.atlassian.android.confluence.core.feature.onboarding.R.raw.lottie_onboarding_work,
            com.atlassian.android.confluence.core.feature.onboarding.R.string.valueprop_work_title,
            com.atlassian.android.confluence.core.feature.onboarding.R.string.valueprop_work_body
        ),
        ValueProp.COMMENTS to ValuePropItem(
            ValueProp.COMMENTS,
            com.atlassian.android.confluence.core.feature.onboarding.R.raw.lottie_onboarding_comments,
            com.atlassian.android.confluence.core.feature.onboarding.R.string.valueprop_comments_title,
            com.atlassian.android.confluence.core.feature.onboarding.R.string.valueprop_comments_body
        ),
        ValueProp.UPDATES to ValuePropItem(
            ValueProp.UPDATES,
            com.atlassian.android.confluence.core.feature.onboarding.R.raw.lottie_onboarding_updates,
            com.atlassian.android.confluence.core.feature.onboarding.R.string.valueprop_updates_title,
            com.atlassian.android.confluence.core.feature.onboarding.R.string.valueprop_updates_body
        )
    )
}
