/*
 * Makes a bottom sheet fragment whose dialog is this package's BottomSheetDialog, built from the
 * fragment's context and theme.
 */
package com.atlassian.android.confluence.core.common.external.android.ui.sheet;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SoftInputAwareBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no import, BottomSheetDialog refers to this package's class, not the Material
        // library one.
        return new BottomSheetDialog(getContext(), getTheme());
    }
}
