/*
 * Parcelable snapshot used by the toolbar's save and restore. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them: config, then view-model state, then sheet flag,
 * then picker string.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState
import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker.MediaPickerType

class EditorToolbarSavedState : AbsSavedState {

    val config: Int
    /**
     * Nullable because reading from a parcel can yield no state, even though the toolbar's
     * constructor call always passes one.
     */
    val editorToolbarState: EditorToolbarVM.EditorToolbarState?
    val bottomSheetShowing: Boolean
    val lastOpenedMediaPicker: MediaPickerType?

    constructor(
        superState: Parcelable,
        editorToolbarState: EditorToolbarVM.EditorToolbarState,
        config: Int,
        bottomSheetShowing: Boolean,
        lastOpenedMediaPicker: MediaPickerType?
    ) : super(superState) {
        this.config = config
        this.editorToolbarState = editorToolbarState
        this.bottomSheetShowing = bottomSheetShowing
        this.lastOpenedMediaPicker = lastOpenedMediaPicker
    }

    constructor(source: Parcel, classLoader: ClassLoader) : super(source, classLoader) {
        config = source.readInt()
        editorToolbarState = source.readParcelable(EditorToolbarVM.EditorToolbarState::class.java.classLoader)
        // Booleans travel as ints: 1 means the sheet was showing, and any other value means it was
        // hidden.
        bottomSheetShowing = source.readInt() == 1
        // The picker is stored as its pickerTypeString and mapped back here. A null picker is
        // written as a null string.
        lastOpenedMediaPicker = MediaPickerType.getTypeFromString(source.readString())
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.run {
            writeInt(config)
            writeParcelable(editorToolbarState, flags)
            writeInt(if (bottomSheetShowing) 1 else 0)
            writeString(lastOpenedMediaPicker?.pickerTypeString)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.ClassLoaderCreator<EditorToolbarSavedState> {
            override fun createFromParcel(source: Parcel): EditorToolbarSavedState {
                // Callers that give no loader get this class's own class loader.
                return EditorToolbarSavedState(source, EditorToolbarSavedState::class.java.classLoader!!)
            }

            override fun createFromParcel(source: Parcel, loader: ClassLoader): EditorToolbarSavedState {
                return EditorToolbarSavedState(source, loader)
            }

            override fun newArray(size: Int): Array<EditorToolbarSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    override fun describeContents() = 0
}
