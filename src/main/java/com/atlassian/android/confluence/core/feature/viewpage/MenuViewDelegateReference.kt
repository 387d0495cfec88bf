/*
 * Exposes ViewPageActivity's menuViewDelegate as a bound, mutable Kotlin property reference, so
 * code holding this object can read the activity's current delegate or replace it. set casts its
 * argument to MenuViewDelegate, so any other value throws ClassCastException.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.MenuViewDelegate
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MenuViewDelegateReference(activity: ViewPageActivity) : MutablePropertyReference0Impl(
    activity, ViewPageActivity::class.java, "menuViewDelegate", "getMenuViewDelegate()Lcom/atlassian/android/confluence/core/feature/viewpage/di/delegate/MenuViewDelegate;", 0
) {

    override fun get(): Any? {
        return (receiver as ViewPageActivity).menuViewDelegate
    }

    override fun set(value: Any?) {
        (receiver as ViewPageActivity).menuViewDelegate = value as MenuViewDelegate
    }
}
