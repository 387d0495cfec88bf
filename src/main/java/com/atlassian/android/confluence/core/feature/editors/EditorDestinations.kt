package com.atlassian.android.confluence.core.feature.editors

/**
 * Fully qualified class name of the ViewPageActivity, so its Intent can be
 * constructed by class name only when needed.
 */
internal object EditorDestinations {
    /**
     * Being only a string, a rename or move of that class breaks at runtime, not at compile time.
     */
    const val VIEW_PAGE_ACTIVITY_CLASS_NAME =
        "com.atlassian.android.confluence.core.feature.viewpage.ViewPageActivity"
}
