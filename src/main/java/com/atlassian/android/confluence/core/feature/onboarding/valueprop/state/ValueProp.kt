package com.atlassian.android.confluence.core.feature.onboarding.valueprop.state

/**
 * 3 types of value props we want to show
 */
enum class ValueProp {
    /**
     * CarouselChanged carries one of these, and the updater stores it as shownValue.
     */
    WORK,
    COMMENTS,
    UPDATES
}
