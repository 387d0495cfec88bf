/*
 * Drives the bottom sheet through one LiveData that starts at STATE_RESET; each method posts a
 * single state value for observers to receive.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN

class DefaultInlineCommentsController : InlineCommentsBottomSheetController {
    override val bottomSheetStateLiveData: MutableLiveData<Int> = MutableLiveData(STATE_RESET)

    override fun expandBottomSheet() {
        // postValue lets callers on any thread request a change, but several posts made before the
        // main thread runs keep only the last value.
        bottomSheetStateLiveData.postValue(STATE_EXPANDED)
    }

    override fun resetBottomSheetState() {
        bottomSheetStateLiveData.postValue(STATE_RESET)
    }

    override fun hideBottomSheet() {
        bottomSheetStateLiveData.postValue(STATE_HIDDEN)
    }
}
