/*
 * Binds the compact editor's views after inflating them directly into a given parent, which then
 * becomes the binding's root. bind requires four views: a divider, the editor view frame, a
 * CheckableImageView expand button and a ProgressBar. It exposes the last three as fields. The
 * checks run in a fixed order, and the first missing view is reported in a NullPointerException.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;

import java.util.Objects;

public final class CompactEditorLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout editorViewFrame;

    @NonNull
    public final CheckableImageView expandEditorBtn;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private CompactEditorLayoutBinding(@NonNull View rootView, @NonNull View compactEditorDivider,
            @NonNull FrameLayout editorViewFrame, @NonNull CheckableImageView expandEditorBtn,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.editorViewFrame = editorViewFrame;
        this.expandEditorBtn = expandEditorBtn;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompactEditorLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected here with the message "parent", because inflating into it and
        // binding it both need a real view group.
        Objects.requireNonNull(parent, "parent");
        // Because parent is non-null, this call attaches the inflated views to it. The return
        // value is not needed: bind is given parent, and the views are searched for beneath it.
        inflater.inflate(R.layout.compact_editor_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static CompactEditorLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The divider is checked first, even though it is not kept in a field. If it is absent,
        // bind throws before looking at the frame, button or progress bar.
        missingId: {
            id = R.id.compactEditorDivider;
            View compactEditorDivider = rootView.findViewById(id);
            if (compactEditorDivider == null) {
                break missingId;
            }

            id = R.id.editorViewFrame;
            FrameLayout editorViewFrame = rootView.findViewById(id);
            if (editorViewFrame == null) {
                break missingId;
            }

            id = R.id.expandEditorBtn;
            CheckableImageView expandEditorBtn = rootView.findViewById(id);
            if (expandEditorBtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // rootView stays a plain View, so any parent passed to inflate is accepted as the root
            // without a cast.
            return new CompactEditorLayoutBinding(rootView, compactEditorDivider, editorViewFrame, expandEditorBtn,
                    progressBar);
        }
        // id still holds the first id whose lookup returned null, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
