/*
 * Shows the inflated progress-bar layout as a dialog fragment; cancelling is switched off when the
 * fragment is created, so the layout needs no buttons or listeners.
 */
package com.atlassian.android.confluence.core.feature.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.atlassian.android.confluence.core.feature.feedback.databinding.ProgressbarFeedbackBinding

/**
 * Spinner shown while feedback is being sent; only code dismisses it.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so DialogFragment applies it to the dialog;
        // back presses and outside taps then do nothing.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressbarFeedbackBinding.inflate(inflater, container, false).root
}
