/*
 * Binds the fx3_activity_flag layout, whose root view is itself the RecyclerView, so getRoot and
 * the recyclerView field refer to the same object. The one-argument inflate builds the tree with
 * no parent, and bind only checks for null and casts, with no child lookup.
 */
package com.atlassian.mobilekit.module.featureflags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.module.featureflags.R;

public final class Fx3ActivityFlagBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private Fx3ActivityFlagBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static Fx3ActivityFlagBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root receives no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Fx3ActivityFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fx3_activity_flag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Fx3ActivityFlagBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds in Java, so without this check a null root would
        // produce a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new Fx3ActivityFlagBinding((RecyclerView) rootView, recyclerView);
    }
}
