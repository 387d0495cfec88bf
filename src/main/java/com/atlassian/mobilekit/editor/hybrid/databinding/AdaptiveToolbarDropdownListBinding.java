/*
 * Holds direct references to the views of the adaptive toolbar dropdown list layout: its
 * ConstraintLayout root, a RecyclerView and a title TextView. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up each required view by id and throws if one is
 * absent, so every instance it returns has all of its views. The one-argument overload passes no
 * parent and never attaches.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;

public final class AdaptiveToolbarDropdownListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView adaptiveToolbarDropdownRecyclerView;

    @NonNull
    public final TextView bottomSheetTitle;

    /**
     * Private, so bind is the only way to get an instance, and its checks run before any instance
     * exists.
     */
    private AdaptiveToolbarDropdownListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView adaptiveToolbarDropdownRecyclerView, @NonNull TextView bottomSheetTitle) {
        this.rootView = rootView;
        this.adaptiveToolbarDropdownRecyclerView = adaptiveToolbarDropdownRecyclerView;
        this.bottomSheetTitle = bottomSheetTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdaptiveToolbarDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdaptiveToolbarDropdownListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout params for the root from
        // parent. The root is added below only on request, so a true attachToParent also needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.adaptive_toolbar_dropdown_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdaptiveToolbarDropdownListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out to the throw with id still set to the view that was not
        // found. For example, a found RecyclerView and a missing title leave id at
        // R.id.bottomSheetTitle.
        missingId: {
            id = R.id.adaptiveToolbarDropdownRecyclerView;
            RecyclerView adaptiveToolbarDropdownRecyclerView = rootView.findViewById(id);
            if (adaptiveToolbarDropdownRecyclerView == null) {
                break missingId;
            }

            id = R.id.bottomSheetTitle;
            TextView bottomSheetTitle = rootView.findViewById(id);
            if (bottomSheetTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed in is not a ConstraintLayout.
            return new AdaptiveToolbarDropdownListBinding((ConstraintLayout) rootView,
                    adaptiveToolbarDropdownRecyclerView, bottomSheetTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
