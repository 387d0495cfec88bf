/*
 * Binds the engagekit_modal_dialog_template layout: the body text, title text and primary and
 * secondary buttons are required, while the image may be absent. inflate creates the tree
 * detached, optionally attaches it to parent, and delegates to bind. bind checks each required
 * child in a fixed order and throws naming the first one missing, so only modalImage can be null
 * in a built binding.
 */
package com.atlassian.mobilekit.module.engagekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.atlaskit.components.Button;
import com.atlassian.mobilekit.module.engagekit.R;

/**
 * View binding for the engagekit_modal_dialog_template layout.
 */
public final class EngagekitModalDialogTemplateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView modalBody;

    /**
     * Null when the layout has no modal_image view, since bind looks it up without requiring it;
     * callers must check before use.
     */
    @Nullable
    public final ImageView modalImage;

    @NonNull
    public final TextView modalTitle;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    private EngagekitModalDialogTemplateBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView modalBody,
            @Nullable ImageView modalImage,
            @NonNull TextView modalTitle,
            @NonNull Button primaryButton,
            @NonNull ScrollView scrollingContent,
            @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.modalBody = modalBody;
        this.modalImage = modalImage;
        this.modalTitle = modalTitle;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EngagekitModalDialogTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater take layout parameters from parent without attaching;
        // when attachToParent is true, parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.engagekit_modal_dialog_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EngagekitModalDialogTemplateBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each required lookup so that, after a break, it names the first
        // view not found; the order is modal_body, modal_title, primary_button, scrolling_content,
        // secondary_button, and the optional modal_image never changes id.
        missingId: {
            id = R.id.modal_body;
            TextView modalBody = rootView.findViewById(id);
            if (modalBody == null) {
                break missingId;
            }

            // The image is optional in the layout
            ImageView modalImage = rootView.findViewById(R.id.modal_image);

            id = R.id.modal_title;
            TextView modalTitle = rootView.findViewById(id);
            if (modalTitle == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }

            // The scroll container is checked like the other required views, so a layout without
            // scrolling_content makes bind fail.
            id = R.id.scrolling_content;
            ScrollView scrollingContent = rootView.findViewById(id);
            if (scrollingContent == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = rootView.findViewById(id);
            if (secondaryButton == null) {
                break missingId;
            }

            return new EngagekitModalDialogTemplateBinding((ConstraintLayout) rootView, modalBody,
                    modalImage, modalTitle, primaryButton, scrollingContent, secondaryButton);
        }
        // Converts the failing ID into its resource name, so a missing title gives a message
        // ending in id/modal_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
