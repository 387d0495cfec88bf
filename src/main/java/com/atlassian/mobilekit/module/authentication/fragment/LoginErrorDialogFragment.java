/*
 * Shows an error dialog with a title, a message and one button, whose view comes from
 * AuthDialogViewBuilder. Callers set the three texts through chained setters before showing it.
 * The texts are written to the saved state and read back in onCreate, so they survive recreation.
 * A host activity that implements Listener hears about button clicks and about dismissals not
 * caused by the activity finishing or changing configuration.
 */
package com.atlassian.mobilekit.module.authentication.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.atlassian.mobilekit.module.core.AuthDialogViewBuilder;

/**
 * Error dialog fragment with a title, a message and a positive button.
 */
public class LoginErrorDialogFragment extends DialogFragment {

    public static final String TAG = "LoginErrorDialogFragment";

    /**
     * Bundle keys under which onSaveInstanceState stores the three texts and onCreate reads them
     * back.
     */
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String MESSAGE_KEY = "MESSAGE_KEY";
    private static final String POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY";

    private String title;
    private CharSequence message;
    private String positiveButtonText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restore only on recreation; on first creation the values given to the setters are kept.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(TITLE_KEY);
            message = savedInstanceState.getCharSequence(MESSAGE_KEY);
            positiveButtonText = savedInstanceState.getString(POSITIVE_BUTTON_TEXT_KEY);
        }
    }

    /**
     * Takes the text itself and returns this so the setters can be chained.
     */
    public LoginErrorDialogFragment setTitleRes(String titleRes) {
        this.title = titleRes;
        return this;
    }

    public LoginErrorDialogFragment setMessageRes(CharSequence messageRes) {
        this.message = messageRes;
        return this;
    }

    public LoginErrorDialogFragment setPositiveButtonTextRes(String positiveButtonTextRes) {
        this.positiveButtonText = positiveButtonTextRes;
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built from the current fields, so after recreation it shows the values
        // restored in onCreate.
        AuthDialogViewBuilder builder = new AuthDialogViewBuilder(inflater, container, getContext());

        builder.title(title);
        builder.message(message);
        builder.positiveButton(positiveButtonText, (view) -> {
            FragmentActivity activity = getActivity();
            // With no activity, or one not implementing Listener, a click only dismisses.
            if (activity instanceof Listener) {
                ((Listener) activity).onPositiveErrorDialogButtonClicked();
            }
            // Allowing state loss keeps the dismiss from throwing if the click arrives after state
            // was saved.
            dismissAllowingStateLoss();
        });

        return builder.build();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissals caused by the activity finishing or being recreated are not reported.
        if ((getActivity() != null) && ! getActivity().isFinishing() && ! getActivity().isChangingConfigurations()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof Listener) {
                ((Listener) activity).onUserDismissedDialog();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (window != null) {
            // The built view draws its own title, so the window title bar is removed here, before
            // any content is set.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString(TITLE_KEY, title);
        outState.putCharSequence(MESSAGE_KEY, message);
        outState.putString(POSITIVE_BUTTON_TEXT_KEY, positiveButtonText);

        super.onSaveInstanceState(outState);
    }

    /**
     * Looked up through getActivity() at each event, so a recreated activity still gets the
     * callbacks.
     */
    public interface Listener {
        void onPositiveErrorDialogButtonClicked();
        void onUserDismissedDialog();
    }
}
