package com.atlassian.android.confluence.core.feature.inlinecomments.view

import androidx.lifecycle.LiveData

/**
 * Controller for the inline comments bottom sheet
 */
interface InlineCommentsBottomSheetController {

    /**
     * Emits the bottom sheet's current state as an Int.
     */
    val bottomSheetStateLiveData: LiveData<Int>

    fun expandBottomSheet()

    fun hideBottomSheet()

    fun resetBottomSheetState()
}
