/*
 * Asks the user whether shaking the device should open feedback, and records the answer in
 * FeedbackModule. Its view is built by MobileKitDialogViewBuilder with a title, a message and two
 * buttons bound to the two listeners. Both buttons record that the dialog was displayed, store the
 * chosen setting and dismiss the dialog. Only the enable button also opens the feedback screen.
 */
package com.atlassian.android.confluence.core.feature.feedback;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.atlassian.android.confluence.core.feature.feedback.core.MobileKitDialogViewBuilder;

/**
 * Dialog fragment that lets user choose whether or not to enable 'shake to feedback'
 */
public class EnableFeedbackDialogFragment extends DialogFragment {

    private View.OnClickListener enableClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FeedbackModule.setEnableDialogDisplayed();
            FeedbackModule.setShakeForFeedback(true);
            FeedbackModule.showFeedbackScreen(true);
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws if the click
            // arrives after the activity has saved its state.
            dismissAllowingStateLoss();
        }
    };

    private View.OnClickListener disableClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FeedbackModule.setEnableDialogDisplayed();
            FeedbackModule.setShakeForFeedback(false);
            dismissAllowingStateLoss();
        }
    };

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public EnableFeedbackDialogFragment() {
        //required
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return new MobileKitDialogViewBuilder(inflater, container)
            .title(R.string.fb_confirm_shake_to_feedback)
            .message(R.string.fb_shake_your_phone_for_feedback)
            .positiveButton(R.string.fb_enable_feedback, enableClickListener)
            .negativeButton(R.string.fb_disable_feedback, disableClickListener)
            .build();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window's content is set, and onCreateDialog runs
        // before onCreateView. Removing the window title leaves the title that the built view
        // carries as the only one shown.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
