/*
 * Assembles the view for an auth dialog from an optional title, an optional message and up to two
 * buttons. The setters only store values and return the builder, so they chain in any order and
 * the last call wins. build then inflates the container and content layouts. It shows or hides
 * each part depending on whether its text was set.
 */
package com.atlassian.mobilekit.idcore.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.atlassian.mobilekit.idcore.R;

public class AuthDialogViewBuilder {
    private final LayoutInflater inflater;
    private final ViewGroup container;
    /**
     * Used only by the resource-id overloads, which resolve text at the moment they are called.
     * Those overloads therefore need a non-null context.
     */
    private final Context context;

    private String title;
    private CharSequence message;
    private String posBtnText;
    private String negBtnText;
    private View.OnClickListener posClickListener;
    private View.OnClickListener negClickListener;

    public AuthDialogViewBuilder(LayoutInflater inflater, ViewGroup container, Context context) {
        this.inflater = inflater;
        this.container = container;
        this.context = context;
    }

    public AuthDialogViewBuilder title(int titleResId) {
        return title(context.getString(titleResId));
    }

    public AuthDialogViewBuilder title(String title) {
        this.title = title;
        return this;
    }

    public AuthDialogViewBuilder message(int msgResId) {
        // getText keeps any styling in the resource, which is why message is a CharSequence while
        // title uses getString.
        return message(context.getText(msgResId));
    }

    public AuthDialogViewBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public AuthDialogViewBuilder positiveButton(int posBtnResId, View.OnClickListener onClickListener) {
        return positiveButton(context.getString(posBtnResId), onClickListener);
    }

    public AuthDialogViewBuilder positiveButton(String posBtnText, View.OnClickListener onClickListener) {
        this.posBtnText = posBtnText;
        this.posClickListener = onClickListener;
        return this;
    }

    public AuthDialogViewBuilder negativeButton(int negBtnResId, View.OnClickListener onClickListener) {
        return negativeButton(context.getString(negBtnResId), onClickListener);
    }

    public AuthDialogViewBuilder negativeButton(String negBtnText, View.OnClickListener onClickListener) {
        this.negBtnText = negBtnText;
        this.negClickListener = onClickListener;
        return this;
    }

    public View build() {

        // The container supplies layout params only; the returned view is not attached to it.
        View rootView = inflater.inflate(R.layout.idcore_dialog_container, container, false);
        FrameLayout dialogContainer = rootView.findViewById(R.id.dialog_container);
        // This two-argument inflate attaches the content into dialogContainer, so the lookups on
        // rootView below reach its views.
        inflater.inflate(R.layout.idcore_dialog_content, dialogContainer);

        AppCompatTextView titleTv = rootView.findViewById(R.id.title);
        // A null or empty value hides the view with GONE so it takes no space. The same rule holds
        // for the message and both buttons.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }

        AppCompatTextView messageTv = rootView.findViewById(R.id.message);
        if (TextUtils.isEmpty(message)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setText(message);
        }

        Button positiveBtn = rootView.findViewById(R.id.positive_btn);
        if (TextUtils.isEmpty(posBtnText)) {
            positiveBtn.setVisibility(View.GONE);
        } else {
            positiveBtn.setText(posBtnText);
            // The listener is attached only when the button is shown, so a listener given with
            // empty text is dropped.
            positiveBtn.setOnClickListener(posClickListener);
        }

        Button negativeBtn = rootView.findViewById(R.id.negative_btn);
        if (TextUtils.isEmpty(negBtnText)) {
            negativeBtn.setVisibility(View.GONE);
        } else {
            negativeBtn.setText(negBtnText);
            negativeBtn.setOnClickListener(negClickListener);
        }

        return rootView;
    }
}
