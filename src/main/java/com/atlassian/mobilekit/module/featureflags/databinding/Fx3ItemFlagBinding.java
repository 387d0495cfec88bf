/*
 * Binds the fx3_item_flag layout, a LinearLayout holding the flag key and description text plus
 * two chips for the reason and the value. The one-argument inflate builds the tree with no parent,
 * and the three-argument form attaches it only when asked. Both end in bind, which resolves each
 * child by ID and throws if any is absent, so every field of a built binding is non-null.
 */
package com.atlassian.mobilekit.module.featureflags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.featureflags.R;
import com.google.android.material.chip.Chip;

public final class Fx3ItemFlagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ffDescription;

    @NonNull
    public final TextView ffKey;

    @NonNull
    public final Chip ffReason;

    /**
     * Unlike the editor layout, where the value is a text input, here the value is shown in a
     * Chip.
     */
    @NonNull
    public final Chip ffValue;

    private Fx3ItemFlagBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView ffDescription,
            @NonNull TextView ffKey,
            @NonNull Chip ffReason,
            @NonNull Chip ffValue) {
        this.rootView = rootView;
        this.ffDescription = ffDescription;
        this.ffKey = ffKey;
        this.ffReason = ffReason;
        this.ffValue = ffValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Fx3ItemFlagBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Fx3ItemFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent for layout parameters only; when
        // attachToParent is true, parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.fx3_item_flag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Fx3ItemFlagBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID of the lookup under way, so after a break it names the first missing
        // child; the order is ffDescription, ffKey, ffReason, ffValue, so a layout missing both
        // chips reports only ffReason.
        missingId: {
            id = R.id.ffDescription;
            TextView ffDescription = rootView.findViewById(id);
            if (ffDescription == null) {
                break missingId;
            }

            id = R.id.ffKey;
            TextView ffKey = rootView.findViewById(id);
            if (ffKey == null) {
                break missingId;
            }

            id = R.id.ffReason;
            Chip ffReason = rootView.findViewById(id);
            if (ffReason == null) {
                break missingId;
            }

            id = R.id.ffValue;
            Chip ffValue = rootView.findViewById(id);
            if (ffValue == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException here instead of the missing-view error.
            return new Fx3ItemFlagBinding((LinearLayout) rootView, ffDescription, ffKey, ffReason,
                    ffValue);
        }
        // Converts the failing ID into its resource name, so a missing value chip gives a message
        // ending in id/ffValue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
