/*
 * Shares a Boolean outcome through LiveData that stays false until setResult is called.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RestrictionsResultViewModel : ViewModel() {
    val result: MutableLiveData<@JvmSuppressWildcards Boolean> = MutableLiveData(false)
    fun setResult(success: Boolean) {
        // Setting value directly must happen on the main thread.
        result.value = success
    }
}
