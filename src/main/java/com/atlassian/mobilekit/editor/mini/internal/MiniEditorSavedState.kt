package com.atlassian.mobilekit.editor.mini.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration

/**
 * The toolbar's upload collection and the media already attached. A null super state is kept as the
 * empty state.
 */
internal class MiniEditorSavedState : AbsSavedState {

    val mediaCollection: MediaCollection?
    val media: List<MediaItemConfiguration>

    constructor(
        superState: Parcelable?,
        mediaCollection: MediaCollection?,
        media: List<MediaItemConfiguration>
    ) : super(superState ?: EMPTY_STATE) {
        this.mediaCollection = mediaCollection
        this.media = media
    }

    constructor(
        source: Parcel,
        loader: ClassLoader?
    ) : super(source, loader) {
        // Only the collection name is written, so state restored from a parcel has no media items.
        mediaCollection = source.readString()?.let { MediaCollection(it) }
        media = emptyList()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(mediaCollection?.name)
    }

    companion object CREATOR : Parcelable.Creator<MiniEditorSavedState> {
        override fun createFromParcel(source: Parcel): MiniEditorSavedState =
            MiniEditorSavedState(source, MiniEditorSavedState::class.java.classLoader)

        override fun newArray(size: Int): Array<MiniEditorSavedState?> = arrayOfNulls(size)
    }
}
