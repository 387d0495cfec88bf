package com.atlassian.android.confluence.core.feature.inlinecomments.updater

/**
 * A change parameter to navigate across inline comments.
 */
enum class NAVIGATION(val change: Int) {
    /**
     * PREVIOUS from index 0 gives -1, which getRotatingIndex wraps to the last entry.
     */
    NEXT(1), PREVIOUS(-1)
}
