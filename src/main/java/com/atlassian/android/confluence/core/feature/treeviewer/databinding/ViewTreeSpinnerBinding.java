/*
 * Binds a layout whose root is itself an AppCompatSpinner with no child views, so the root and the
 * spinner field are one object. Both inflate overloads end in bind, which only null-checks and
 * casts the root.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;

/**
 * The tree content's spinner the user may use to navigate upward.
 */
public final class ViewTreeSpinnerBinding implements ViewBinding {
    @NonNull
    private final AppCompatSpinner rootView;

    /**
     * Same object as rootView, both set from the single cast in bind.
     */
    @NonNull
    public final AppCompatSpinner upSpinner;

    private ViewTreeSpinnerBinding(@NonNull AppCompatSpinner rootView,
            @NonNull AppCompatSpinner upSpinner) {
        this.rootView = rootView;
        this.upSpinner = upSpinner;
    }

    @Override
    @NonNull
    public AppCompatSpinner getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTreeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTreeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tree_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTreeSpinnerBinding bind(@NonNull View rootView) {
        // Needed because the cast below would let null through and produce a binding holding null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is any other view type.
        AppCompatSpinner upSpinner = (AppCompatSpinner) rootView;

        // The one view is passed twice, once as the root and once as the spinner field.
        return new ViewTreeSpinnerBinding(upSpinner, upSpinner);
    }
}
