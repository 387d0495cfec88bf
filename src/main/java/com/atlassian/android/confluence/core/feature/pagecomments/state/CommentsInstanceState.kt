/*
 * Saves and restores a comments screen's highlight and mode through a Parcel; writeToParcel and
 * createFromParcel must handle the fields in the same order, or restored state is misread.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.state

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.confluence.core.feature.pagecomments.model.CommentMode
import kotlinx.parcelize.parcelableCreator

data class CommentsInstanceState(
    val commentHighlightState: CommentHighlightState? = null,
    val commentMode: CommentMode = CommentMode.Idle
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A leading int of 1 or 0 marks whether a highlight follows, so createFromParcel knows
            // whether to read one or leave it null.
            commentHighlightState?.run {
                writeInt(1)
                writeToParcel(parcel, 0)
            } ?: writeInt(0)
            // The mode is written last, after the optional highlight, and is read back in that
            // same position.
            writeParcelable(commentMode, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CommentsInstanceState> {
        override fun createFromParcel(parcel: Parcel) =
            CommentsInstanceState(
                commentHighlightState = if (parcel.readInt() != 0) parcelableCreator<CommentHighlightState>().createFromParcel(parcel) else null,
                commentMode = parcel.readParcelable(CommentsInstanceState::class.java.classLoader)
            )

        override fun newArray(size: Int) = arrayOfNulls<CommentsInstanceState>(size)
    }
}
