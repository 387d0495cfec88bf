/*
 * Exposes a ViewPageActivity's viewDelegate field as a bound, mutable property reference, letting
 * callers get or set it through KMutableProperty0.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.ViewDelegate
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Property reference to [ViewPageActivity.viewDelegate], bound to the given activity.
 */
class ViewDelegateProperty(activity: ViewPageActivity) : MutablePropertyReference0Impl(activity, ViewPageActivity::class.java, "viewDelegate", "getViewDelegate()Lcom/atlassian/android/confluence/core/feature/viewpage/di/delegate/ViewDelegate;", 0) {

    /**
     * Reads from the receiver activity each time, so the current value is returned.
     */
    override fun get(): Any? = (receiver as ViewPageActivity).viewDelegate

    /**
     * Assigning null or a non-ViewDelegate value throws at the cast.
     */
    override fun set(value: Any?) {
        (receiver as ViewPageActivity).viewDelegate = value as ViewDelegate
    }
}
