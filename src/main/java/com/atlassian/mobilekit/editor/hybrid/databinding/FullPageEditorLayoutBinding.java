/*
 * Binds the full page editor views after inflating them straight into a parent, which becomes the
 * binding's root. bind requires a ViewStub for the toolbar, a FullEditorView and a ProgressBar,
 * and throws naming the first one absent. The custom toolbar container is looked up without a
 * check and may be null. editorToolbar refers to the stub itself, not to whatever it later
 * inflates.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.editor.hybrid.internal.FullEditorView;

import java.util.Objects;

public final class FullPageEditorLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Null when the inflated layout has no view with this id. Callers must check it before use.
     */
    @Nullable
    public final FrameLayout customToolbarContainer;

    /**
     * A ViewStub is removed from the hierarchy when it is inflated. This field keeps pointing at
     * the stub, not at the view that replaces it.
     */
    @NonNull
    public final ViewStub editorToolbar;

    @NonNull
    public final FullEditorView editorView;

    @NonNull
    public final ProgressBar progressBar;

    private FullPageEditorLayoutBinding(@NonNull View rootView,
            @Nullable FrameLayout customToolbarContainer, @NonNull ViewStub editorToolbar,
            @NonNull FullEditorView editorView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.customToolbarContainer = customToolbarContainer;
        this.editorToolbar = editorToolbar;
        this.editorView = editorView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FullPageEditorLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent with the message "parent" before inflating, since parent becomes
        // the root passed to bind.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this overload attaches the layout's views to parent. bind then
        // searches parent for them.
        inflater.inflate(R.layout.full_page_editor_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static FullPageEditorLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Optional view: may be absent in some layout variants
            FrameLayout customToolbarContainer = rootView.findViewById(R.id.customToolbarContainer);

            // id is assigned only from here on. The optional lookup above never sets it, so it can
            // never be named in the exception.
            id = R.id.editorToolbar;
            ViewStub editorToolbar = rootView.findViewById(id);
            if (editorToolbar == null) {
                break missingId;
            }

            id = R.id.editorView;
            FullEditorView editorView = rootView.findViewById(id);
            if (editorView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // customToolbarContainer is passed through as found, possibly null. The three checked
            // views are guaranteed non-null.
            return new FullPageEditorLayoutBinding(rootView, customToolbarContainer, editorToolbar, editorView,
                    progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
