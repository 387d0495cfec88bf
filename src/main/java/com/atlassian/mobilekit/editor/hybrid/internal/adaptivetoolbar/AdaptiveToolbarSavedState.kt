/*
 * Carries the toolbar's AdaptiveToolbarState through Android view state saving and restoring.
 * writeToParcel writes the parent's superState first and then the state, and the Parcel
 * constructor reads them back in that same order. CREATOR is the entry point that Android uses to
 * rebuild the object.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState

internal class AdaptiveToolbarSavedState : AbsSavedState {
    val state: AdaptiveToolbarState

    constructor(superState: Parcelable, state: AdaptiveToolbarState) : super(superState) {
        this.state = state
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        // If the stored parcelable reads back as null, a fresh AdaptiveToolbarState is used, so
        // state is never null.
        this.state =
            source.readParcelable(AdaptiveToolbarState::class.java.classLoader)
                ?: AdaptiveToolbarState()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelable(state, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdaptiveToolbarSavedState> {
        override fun createFromParcel(parcel: Parcel): AdaptiveToolbarSavedState =
            AdaptiveToolbarSavedState(
                parcel,
                AdaptiveToolbarSavedState::class.java.classLoader
            )

        override fun newArray(size: Int): Array<AdaptiveToolbarSavedState?> = arrayOfNulls(size)
    }
}
