/*
 * Adapts TextWatcher to optional lambdas so callers pass only the callbacks they need; any left
 * null is skipped.
 */
package com.atlassian.mobilekit.androidextensions

import android.text.Editable
import android.text.TextWatcher

class DefaultTextWatcher(
    private val before: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    private val onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
    private val after: ((Editable?) -> Unit)? = null
) : TextWatcher {

    /**
     * Inside this method the name after means the Int parameter, not the lambda property.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        before?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(editable: Editable?) {
        after?.invoke(editable)
    }
}
