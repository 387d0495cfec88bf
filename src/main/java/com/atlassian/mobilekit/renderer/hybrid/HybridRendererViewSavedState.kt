/*
 * Saves and restores the renderer view's content string together with the parent view state. A
 * null super state is replaced with EMPTY_STATE, because AbsSavedState doesn't accept null. The
 * CREATOR rebuilds the state using this class's own class loader.
 */
package com.atlassian.mobilekit.renderer.hybrid

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState

internal class HybridRendererViewSavedState : AbsSavedState {
    val content: String?

    constructor(superState: Parcelable?, content: String?) : super(superState ?: EMPTY_STATE) {
        this.content = content
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        // The content is read after the super constructor reads its part, which mirrors the write
        // order in writeToParcel.
        content = source.readString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // The content is written after the super state, and the Parcel constructor relies on that
        // order.
        out.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<HybridRendererViewSavedState> {
        override fun createFromParcel(source: Parcel) =
            HybridRendererViewSavedState(source, HybridRendererViewSavedState::class.java.classLoader)
        override fun newArray(size: Int): Array<HybridRendererViewSavedState?> = arrayOfNulls(size)
    }
}
