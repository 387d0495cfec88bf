/*
 * Holds whether the restrictions were updated, starting false, as LiveData that another screen can
 * observe.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RestrictionsResultViewModel : ViewModel() {
    val result: MutableLiveData<Boolean> = MutableLiveData(false)

    fun setResult(success: Boolean) {
        result.value = success
    }
}
