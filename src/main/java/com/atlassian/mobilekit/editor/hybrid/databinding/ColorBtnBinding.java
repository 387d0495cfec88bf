/*
 * Binds the color button views, which are inflated straight into a caller-supplied parent rather
 * than under a root of their own. inflate attaches the layout to parent and then binds parent, so
 * getRoot returns that parent. bind requires a header TextView, a color value ImageView and a
 * chevron ImageView, and fails on the first one absent.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;

import java.util.Objects;

public final class ColorBtnBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView colorValue;

    private ColorBtnBinding(@NonNull View rootView, @NonNull TextView colorHeader, @NonNull ImageView colorValue,
            @NonNull ImageView rightChevron) {
        this.rootView = rootView;
        this.colorValue = colorValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorBtnBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent", before any inflation
        // happens.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this overload attaches the inflated views to parent. The lookups
        // in bind therefore search parent's descendants.
        inflater.inflate(R.layout.color_btn, parent);
        return bind(parent);
    }

    @NonNull
    public static ColorBtnBinding bind(@NonNull View rootView) {
        int id;
        // All three views must be found, in the order colorHeader, colorValue, rightChevron. id
        // holds whichever lookup failed first.
        missingId: {
            id = R.id.colorHeader;
            TextView colorHeader = rootView.findViewById(id);
            if (colorHeader == null) {
                break missingId;
            }

            id = R.id.colorValue;
            ImageView colorValue = rootView.findViewById(id);
            if (colorValue == null) {
                break missingId;
            }

            id = R.id.rightChevron;
            ImageView rightChevron = rootView.findViewById(id);
            if (rightChevron == null) {
                break missingId;
            }

            // No cast is needed, because the root is kept as a plain View. That is why an
            // arbitrary parent can serve as the root.
            return new ColorBtnBinding(rootView, colorHeader, colorValue, rightChevron);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
