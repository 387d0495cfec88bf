/*
 * Shows a login error in a dialog fragment. Its title, message, positive button text and id are
 * set through chained setters before it is shown. The view comes from AuthDialogViewBuilder in
 * onCreateView. The four values are written to and restored from the saved-state bundle, so a
 * recreated fragment shows the same content. The host activity hears about events only if it
 * implements Listener. A positive click reports the dialog id and then dismisses. A dismissal not
 * caused by finishing, a configuration change or setForceRemove is reported as a user dismissal.
 */
package com.atlassian.mobilekit.idcore.ui;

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

public class LoginErrorDialogFragment extends DialogFragment {
    private static final String ID_KEY = "ID_KEY";
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String MESSAGE_KEY = "MESSAGE_KEY";
    private static final String POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY";
    public static final String TAG = "LoginErrorDialogFragment";

    private String dialogId;
    private String title;
    private CharSequence message;
    private String positiveButtonText;

    /**
     * When set, onDismiss skips the user-dismissal callback. It is not saved, so it reads false
     * again after recreation.
     */
    private boolean forceRemove = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh instance whose fields came from the setters. On recreation,
        // the new instance's fields start empty and the bundle supplies them.
        if (savedInstanceState != null) {
            dialogId = savedInstanceState.getString(ID_KEY);
            title = savedInstanceState.getString(TITLE_KEY);
            message = savedInstanceState.getCharSequence(MESSAGE_KEY);
            positiveButtonText = savedInstanceState.getString(POSITIVE_BUTTON_TEXT_KEY);
        }
    }

    public LoginErrorDialogFragment setTitleRes(String title) {
        this.title = title;
        return this;
    }

    public LoginErrorDialogFragment setMessageRes(CharSequence message) {
        this.message = message;
        return this;
    }

    public LoginErrorDialogFragment setPositiveButtonTextRes(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    public LoginErrorDialogFragment setDialogId(String dialogId) {
        this.dialogId = dialogId;
        return this;
    }

    public void setForceRemove() {
        this.forceRemove = true;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        return new AuthDialogViewBuilder(inflater, container, getContext())
                .title(title)
                .message(message)
                .positiveButton(positiveButtonText, v -> {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof Listener) {
                        ((Listener) activity).onPositiveErrorDialogButtonClicked(dialogId);
                    }
                    // dismissAllowingStateLoss avoids the exception a plain dismiss throws when
                    // the click lands after state has been saved.
                    dismissAllowingStateLoss();
                })
                .build();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null
                && !getActivity().isFinishing()
                && !getActivity().isChangingConfigurations()
                && !forceRemove) {
            FragmentActivity activity = getActivity();
            if (activity instanceof Listener) {
                ((Listener) activity).onUserDismissedDialog();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Window features must be requested before content is added. The title bar is removed
            // here, before the fragment's view is placed in the dialog, leaving only the builder's
            // layout.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only these four values go into the bundle; onCreate reads them back under the same keys.
        outState.putString(ID_KEY, dialogId);
        outState.putString(TITLE_KEY, title);
        outState.putCharSequence(MESSAGE_KEY, message);
        outState.putString(POSITIVE_BUTTON_TEXT_KEY, positiveButtonText);
        super.onSaveInstanceState(outState);
    }

    public interface Listener {

        void onPositiveErrorDialogButtonClicked(String dialogId);

        void onUserDismissedDialog();
    }
}
