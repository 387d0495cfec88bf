/*
 * Exposes ViewPageActivity's viewDelegate as a bound, mutable Kotlin property reference for
 * reading or replacing it. set throws ClassCastException for anything that is not a ViewDelegate.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.ViewDelegate
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ViewDelegateReference(activity: ViewPageActivity) : MutablePropertyReference0Impl(
    activity, ViewPageActivity::class.java, "viewDelegate", "getViewDelegate()Lcom/atlassian/android/confluence/core/feature/viewpage/di/delegate/ViewDelegate;", 0
) {

    override fun get(): Any? {
        return (receiver as ViewPageActivity).viewDelegate
    }

    override fun set(value: Any?) {
        (receiver as ViewPageActivity).viewDelegate = value as ViewDelegate
    }
}
