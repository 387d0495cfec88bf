/*
 * Gives a ViewPageActivity a bound, mutable property reference to its commentViewPageDelegate, so
 * callers can read or replace that field through the KMutableProperty0 interface without naming
 * the activity again.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.atlassian.android.confluence.core.feature.comments.CommentViewPageDelegate
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Property reference to [ViewPageActivity.commentViewPageDelegate], bound to the given activity.
 */
class CommentViewPageDelegateProperty(activity: ViewPageActivity) : MutablePropertyReference0Impl(activity, ViewPageActivity::class.java, "commentViewPageDelegate", "getCommentViewPageDelegate()Lcom/atlassian/android/confluence/core/feature/comments/CommentViewPageDelegate;", 0) {

    /**
     * Reads the field live from the activity passed at construction, so later reassignments are
     * seen.
     */
    override fun get(): Any? = (receiver as ViewPageActivity).commentViewPageDelegate

    /**
     * The cast throws for null or any value that is not a CommentViewPageDelegate.
     */
    override fun set(value: Any?) {
        (receiver as ViewPageActivity).commentViewPageDelegate = value as CommentViewPageDelegate
    }
}
