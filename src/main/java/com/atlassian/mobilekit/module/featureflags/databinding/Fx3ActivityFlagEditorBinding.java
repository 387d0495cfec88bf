/*
 * Binds the fx3_activity_flag_editor layout's flag key and description text, type and reason
 * chips, reason explanation, value input and reset button to typed fields. The root LinearLayout
 * is held twice, in the private rootView_ returned by getRoot and in the public rootView field,
 * both pointing at the same object. inflate creates the tree, optionally attaches it to parent,
 * and passes it to bind. bind checks each child in a fixed order and throws naming the first
 * missing one.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;

public final class Fx3ActivityFlagEditorBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the same LinearLayout instance as the public rootView field.
     */
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final TextView ffDescription;

    @NonNull
    public final TextView ffKey;

    @NonNull
    public final Chip ffReason;

    @NonNull
    public final TextView ffReasonExplanation;

    @NonNull
    public final MaterialButton ffReset;

    @NonNull
    public final Chip ffType;

    @NonNull
    public final TextInputLayout ffValue;

    /**
     * Public reference to the root layout, set to the same instance as rootView_ because bind
     * passes one object for both.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The first and last parameters both receive the root; bind supplies the same LinearLayout for
     * each.
     */
    private Fx3ActivityFlagEditorBinding(
            @NonNull LinearLayout rootView_,
            @NonNull TextView ffDescription,
            @NonNull TextView ffKey,
            @NonNull Chip ffReason,
            @NonNull TextView ffReasonExplanation,
            @NonNull MaterialButton ffReset,
            @NonNull Chip ffType,
            @NonNull TextInputLayout ffValue,
            @NonNull LinearLayout rootView) {
        this.rootView_ = rootView_;
        this.ffDescription = ffDescription;
        this.ffKey = ffKey;
        this.ffReason = ffReason;
        this.ffReasonExplanation = ffReasonExplanation;
        this.ffReset = ffReset;
        this.ffType = ffType;
        this.ffValue = ffValue;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static Fx3ActivityFlagEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Fx3ActivityFlagEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent for layout parameters; when attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.fx3_activity_flag_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Fx3ActivityFlagEditorBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the first child not found; the
        // order is ffDescription, ffKey, ffReason, ffReasonExplanation, ffReset, ffType, ffValue.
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

            id = R.id.ffReasonExplanation;
            TextView ffReasonExplanation = rootView.findViewById(id);
            if (ffReasonExplanation == null) {
                break missingId;
            }

            id = R.id.ffReset;
            MaterialButton ffReset = rootView.findViewById(id);
            if (ffReset == null) {
                break missingId;
            }

            id = R.id.ffType;
            Chip ffType = rootView.findViewById(id);
            if (ffType == null) {
                break missingId;
            }

            id = R.id.ffValue;
            TextInputLayout ffValue = rootView.findViewById(id);
            if (ffValue == null) {
                break missingId;
            }

            // Inside bind the name rootView is the generic View parameter, so the cast copy is
            // called rootView_ here; it goes in as the last constructor argument and lands in the
            // public rootView field, while the first argument fills the private rootView_. A root
            // that is not a LinearLayout throws ClassCastException.
            LinearLayout rootView_ = (LinearLayout) rootView;

            return new Fx3ActivityFlagEditorBinding((LinearLayout) rootView, ffDescription, ffKey,
                    ffReason, ffReasonExplanation, ffReset, ffType, ffValue, rootView_);
        }
        // Turns the failing ID into its resource name, so a layout lacking the reset button gives
        // a message ending in id/ffReset.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
