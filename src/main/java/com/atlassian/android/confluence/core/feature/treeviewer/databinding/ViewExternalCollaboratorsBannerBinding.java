/*
 * Binds a dismissible banner whose root is a MaterialCardView holding a ConstraintLayout with an
 * info icon, a message text and a dismiss button. The inflate overloads create the card from its
 * layout and pass it to bind. Bind reuses the root as the container field and resolves the other
 * four children by id, throwing a NullPointerException with the resource name of the first absent
 * one. Both rootView and externalCollaboratorsBannerContainer therefore refer to the same card.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A dismissible banner about external collaborators.
 */
public final class ViewExternalCollaboratorsBannerBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Same object as rootView, reached publicly here or through getRoot.
     */
    @NonNull
    public final MaterialCardView externalCollaboratorsBannerContainer;

    @NonNull
    public final ConstraintLayout externalCollaboratorsBannerLayout;

    @NonNull
    public final ImageButton externalCollaboratorsDismissBannerButton;

    @NonNull
    public final ImageView externalCollaboratorsInfoIcon;

    @NonNull
    public final TextView externalCollaboratorsText;

    private ViewExternalCollaboratorsBannerBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView externalCollaboratorsBannerContainer,
            @NonNull ConstraintLayout externalCollaboratorsBannerLayout,
            @NonNull ImageButton externalCollaboratorsDismissBannerButton,
            @NonNull ImageView externalCollaboratorsInfoIcon,
            @NonNull TextView externalCollaboratorsText) {
        this.rootView = rootView;
        this.externalCollaboratorsBannerContainer = externalCollaboratorsBannerContainer;
        this.externalCollaboratorsBannerLayout = externalCollaboratorsBannerLayout;
        this.externalCollaboratorsDismissBannerButton = externalCollaboratorsDismissBannerButton;
        this.externalCollaboratorsInfoIcon = externalCollaboratorsInfoIcon;
        this.externalCollaboratorsText = externalCollaboratorsText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExternalCollaboratorsBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExternalCollaboratorsBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive the card's layout params. Attaching is done by addView
        // below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_external_collaborators_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExternalCollaboratorsBannerBinding bind(@NonNull View rootView) {
        // Each missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            // Cast before id is first assigned, so a root of the wrong type throws
            // ClassCastException here and never produces a missing-id message.
            MaterialCardView externalCollaboratorsBannerContainer = (MaterialCardView) rootView;

            id = R.id.external_collaborators_banner_layout;
            ConstraintLayout externalCollaboratorsBannerLayout = rootView.findViewById(id);
            if (externalCollaboratorsBannerLayout == null) {
                break missingId;
            }

            id = R.id.external_collaborators_dismiss_banner_button;
            ImageButton externalCollaboratorsDismissBannerButton = rootView.findViewById(id);
            if (externalCollaboratorsDismissBannerButton == null) {
                break missingId;
            }

            id = R.id.external_collaborators_info_icon;
            ImageView externalCollaboratorsInfoIcon = rootView.findViewById(id);
            if (externalCollaboratorsInfoIcon == null) {
                break missingId;
            }

            id = R.id.external_collaborators_text;
            TextView externalCollaboratorsText = rootView.findViewById(id);
            if (externalCollaboratorsText == null) {
                break missingId;
            }

            // This cast repeats the earlier one on the same object, so it cannot fail once that
            // one succeeded.
            return new ViewExternalCollaboratorsBannerBinding((MaterialCardView) rootView,
                    externalCollaboratorsBannerContainer, externalCollaboratorsBannerLayout,
                    externalCollaboratorsDismissBannerButton, externalCollaboratorsInfoIcon,
                    externalCollaboratorsText);
        }
        // Every break follows an assignment, so id is always set here. For example, a missing
        // dismiss button leaves id at external_collaborators_dismiss_banner_button, and the info
        // icon and text are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
