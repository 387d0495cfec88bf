/*
 * Builds the view of an authentication dialog: chained setters store an optional title, message
 * and two labelled buttons with click listeners, and build() inflates a container layout, inflates
 * the content layout into it, then fills or hides each part. Each build() call inflates a new view
 * from the current settings.
 */
package com.atlassian.mobilekit.module.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.atlassian.mobilekit.module.authentication.tokens.R;

/**
 * A helper class for constructing dialog views for authentication
 */
public class AuthDialogViewBuilder {
    private final LayoutInflater inflater;
    private final ViewGroup container;
    /**
     * Title, message and button fields stay null until their setter is called; null or empty text
     * makes build() hide the matching view.
     */
    private String title;
    private CharSequence message;
    private String posBtnText;
    private View.OnClickListener posClickListener;
    private String negBtnText;
    private View.OnClickListener negClickListener;

    public AuthDialogViewBuilder(LayoutInflater inflater, ViewGroup container, Context context) {
        this.inflater = inflater;
        this.container = container;
    }

    public AuthDialogViewBuilder title(String title) {
        this.title = title;
        return this;
    }

    public AuthDialogViewBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * Text and listener are set together; calling again replaces both.
     */
    public AuthDialogViewBuilder positiveButton(String text, View.OnClickListener clickListener) {
        this.posBtnText = text;
        this.posClickListener = clickListener;
        return this;
    }

    public AuthDialogViewBuilder negativeButton(String text, View.OnClickListener clickListener) {
        this.negBtnText = text;
        this.negClickListener = clickListener;
        return this;
    }

    public View build() {
        // attachToRoot is false, so container only supplies layout parameters; the returned view
        // is not added to it and the caller must place it.
        View dialogView = inflater.inflate(R.layout.authtoken_dialog_container, container, false);
        FrameLayout dialogContainer = dialogView.findViewById(R.id.dialog_container);

        // Inflating into dialogContainer attaches the content there, which is why the lookups
        // below on dialogView find the title, message and buttons.
        inflater.inflate(R.layout.authtoken_dialog_content, dialogContainer);

        AppCompatTextView titleTV = dialogView.findViewById(R.id.title);
        if (TextUtils.isEmpty(title)) {
            titleTV.setVisibility(View.GONE);
        } else {
            titleTV.setText(title);
        }

        AppCompatTextView messageTV = dialogView.findViewById(R.id.message);
        if (TextUtils.isEmpty(message)) {
            messageTV.setVisibility(View.GONE);
        } else {
            messageTV.setText(message);
        }

        Button positiveButton = dialogView.findViewById(R.id.positive_btn);
        // A button with text but a null listener is still shown; a listener given with empty text
        // is never set.
        if (TextUtils.isEmpty(posBtnText)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setText(posBtnText);
            positiveButton.setOnClickListener(posClickListener);
        }

        Button negativeButton = dialogView.findViewById(R.id.negative_btn);
        if (TextUtils.isEmpty(negBtnText)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(negBtnText);
            negativeButton.setOnClickListener(negClickListener);
        }

        return dialogView;
    }
}
