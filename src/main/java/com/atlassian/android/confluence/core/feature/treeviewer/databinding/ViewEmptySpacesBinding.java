/*
 * Binds the empty-state layout shown for the spaces list: a title, a body text, an image, a
 * create-space ImageView and a guideline, all under a ConstraintLayout root. Whether the root
 * comes from inflate or from the caller, bind looks up all five children by id in a fixed order.
 * It returns a binding only when every one exists. The first missing child ends the lookups and
 * becomes a NullPointerException whose message carries that child's resource name.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;

/**
 * A view that is displayed when the Spaces list is empty.
 */
public final class ViewEmptySpacesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView createSpaceButton;

    @NonNull
    public final TextView emptySpaceBody;

    @NonNull
    public final TextView emptySpaceTitle;

    /**
     * A layout-only helper that draws nothing, still checked in bind like any visible child.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageView2;

    private ViewEmptySpacesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView createSpaceButton, @NonNull TextView emptySpaceBody,
            @NonNull TextView emptySpaceTitle, @NonNull Guideline guideline,
            @NonNull ImageView imageView2) {
        this.rootView = rootView;
        this.createSpaceButton = createSpaceButton;
        this.emptySpaceBody = emptySpaceBody;
        this.emptySpaceTitle = emptySpaceTitle;
        this.guideline = guideline;
        this.imageView2 = imageView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptySpacesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptySpacesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params without attaching. The explicit addView below
        // then requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_empty_spaces, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptySpacesBinding bind(@NonNull View rootView) {
        // Each missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.createSpaceButton;
            // Typed as ImageView even though it is named as a button, so the element behind this
            // id must be an ImageView or subclass, or the implicit cast fails.
            ImageView createSpaceButton = rootView.findViewById(id);
            if (createSpaceButton == null) {
                break missingId;
            }

            id = R.id.emptySpaceBody;
            TextView emptySpaceBody = rootView.findViewById(id);
            if (emptySpaceBody == null) {
                break missingId;
            }

            id = R.id.emptySpaceTitle;
            TextView emptySpaceTitle = rootView.findViewById(id);
            if (emptySpaceTitle == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            return new ViewEmptySpacesBinding((ConstraintLayout) rootView, createSpaceButton,
                    emptySpaceBody, emptySpaceTitle, guideline, imageView2);
        }
        // If only imageView2 is absent, all four earlier lookups succeed, id ends as imageView2,
        // and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
