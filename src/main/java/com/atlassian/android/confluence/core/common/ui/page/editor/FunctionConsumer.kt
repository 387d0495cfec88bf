/*
 * Adapts a Kotlin function to an Rx Consumer, passing each value, null included, straight through.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import io.reactivex.functions.Consumer

internal class FunctionConsumer(
    private val function: (Any?) -> Unit
) : Consumer<Any?> {
    override fun accept(value: Any?) = function(value)
}
