/*
 * Shows a dialog with a single-choice list of environment names taken from the fragment arguments,
 * with the current choice already checked. Tapping an entry passes that entry's string to the host
 * activity if it implements EnvOptionsFragmentParent, then closes the dialog.
 */
package com.atlassian.mobilekit.module.authentication.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.atlassian.mobilekit.module.authentication.R;

import java.util.ArrayList;

/**
 * Fragment that shows a dialog which allows the user to select from a list of environment options.
 */
public class EnvOptionsFragment extends DialogFragment {
    public static final String TAG = "EnvOptionsFragment";

    /**
     * Argument keys used by newInstance to write the values and by onCreateDialog to read them
     * back.
     */
    private static final String KEY_OPTIONS = "KEY_OPTIONS";
    private static final String KEY_SEL_POS = "KEY_SEL_POS";

    /**
     * Kept as a field so the click callback can turn the tapped position back into its String.
     */
    private ArrayList<String> options;

    public interface EnvOptionsFragmentParent {

        void onEnvOptionSelected(String name);
    }

    /**
     * @param options The list of environment options.
     * @param selectedPos The position of the currently selected option.
     */
    public static EnvOptionsFragment newInstance(ArrayList<String> options, int selectedPos) {
        // The values go into the arguments Bundle rather than fields, so the framework restores
        // them when it recreates the fragment.
        EnvOptionsFragment fragment = new EnvOptionsFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_OPTIONS, options);
        args.putInt(KEY_SEL_POS, selectedPos);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        options = args.getStringArrayList(KEY_OPTIONS);
        // The default of -1 means no item is checked, because setSingleChoiceItems treats -1 as no
        // selection.
        int selectedPos = args.getInt(KEY_SEL_POS, -1);

        // This local array shadows the field; the builder needs a CharSequence[], and the lambda
        // below uses this.options to get the String.
        CharSequence[] options = this.options.toArray(new CharSequence[this.options.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        builder.setTitle(R.string.auth_connect_to_env);
        builder.setSingleChoiceItems(options, selectedPos, (dialogInterface, position) -> {
            // This check is also false when the fragment is detached. If the host does not
            // implement the interface, the tap is dropped but the dialog still closes.
            if (getActivity() instanceof EnvOptionsFragmentParent) {
                ((EnvOptionsFragmentParent) getActivity()).onEnvOptionSelected(this.options.get(position));
            }
            dialogInterface.dismiss();
        });
        return builder.create();
    }
}
