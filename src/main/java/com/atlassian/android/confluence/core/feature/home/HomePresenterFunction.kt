/*
 * Wraps a Kotlin lambda as an RxJava Function, forwarding each apply call's value and result
 * unchanged.
 */
package com.atlassian.android.confluence.core.feature.home

import io.reactivex.functions.Function

internal class HomePresenterFunction(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        return function(t)
    }
}
