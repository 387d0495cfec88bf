package com.atlassian.android.confluence.core.common.view;

import android.os.Parcelable;

/**
 * A view that can save and restore its state.
 */
public interface RestorableView {
    Parcelable onSaveInstanceState();

    /**
     * Receives the Parcelable that onSaveInstanceState returned earlier.
     */
    void onRestoreInstanceState(Parcelable state);
}
