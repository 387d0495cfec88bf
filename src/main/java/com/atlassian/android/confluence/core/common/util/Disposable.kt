/*
 * One-method contract; implementers put their teardown work in onDispose.
 */
package com.atlassian.android.confluence.core.common.util

interface Disposable {

    fun onDispose()
}
