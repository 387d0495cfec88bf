/*
 * Wraps a Kotlin function as an RxJava Function, forwarding each apply call.
 */
package com.atlassian.android.confluence.core.push

import io.reactivex.functions.Function

private class ReactiveFunctionAdapter(private val function: (Any) -> Any) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        return function(o)
    }
}
