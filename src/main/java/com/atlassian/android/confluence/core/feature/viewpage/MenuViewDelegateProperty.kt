/*
 * Wraps a ViewPageActivity's menuViewDelegate in a bound, mutable property reference, so other
 * code can get or set that field through KMutableProperty0.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.atlassian.android.confluence.core.feature.viewpage.di.delegate.MenuViewDelegate
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Property reference to [ViewPageActivity.menuViewDelegate], bound to the given activity.
 */
class MenuViewDelegateProperty(activity: ViewPageActivity) : MutablePropertyReference0Impl(activity, ViewPageActivity::class.java, "menuViewDelegate", "getMenuViewDelegate()Lcom/atlassian/android/confluence/core/feature/viewpage/di/delegate/MenuViewDelegate;", 0) {

    /**
     * Each call reads the activity's current menuViewDelegate and caches nothing.
     */
    override fun get(): Any? = (receiver as ViewPageActivity).menuViewDelegate

    /**
     * Null or a value of another type fails the cast and throws.
     */
    override fun set(value: Any?) {
        (receiver as ViewPageActivity).menuViewDelegate = value as MenuViewDelegate
    }
}
