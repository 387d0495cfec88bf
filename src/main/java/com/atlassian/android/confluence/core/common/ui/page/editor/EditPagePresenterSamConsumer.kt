/*
 * Adapts a Kotlin function taking Any into an RxJava Consumer by forwarding each accepted value.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import io.reactivex.functions.Consumer

internal class EditPagePresenterSamConsumer(private val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        function(t)
    }

}
