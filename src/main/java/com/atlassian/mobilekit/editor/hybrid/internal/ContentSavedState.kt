/*
 * Carries an editor view's saved state: the parent state from the superclass, plus the editor
 * content as a nullable string and a selection payload string. On save, writeToParcel writes the
 * superclass state and then the content. On restore, CREATOR rebuilds the object through the
 * Parcel constructor, which reads the values back in that same order.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState

internal class ContentSavedState : AbsSavedState {

    val content: String?
    val selectionPayload: String

    constructor(
        superState: Parcelable,
        content: String?,
        selectionPayload: String
    ) : super(superState) {
        this.content = content
        this.selectionPayload = selectionPayload
    }

    constructor(
        source: Parcel,
        loader: ClassLoader?
    ) : super(source, loader) {
        // This read must come right after the superclass read, matching the order used in
        // writeToParcel; a null content written by writeString reads back as null.
        content = source.readString()
        selectionPayload = ""
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The superclass state goes first so that the Parcel constructor's super(source, loader)
        // finds it at the start of the parcel.
        super.writeToParcel(out, flags)
        out.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<ContentSavedState> {
        override fun createFromParcel(source: Parcel): ContentSavedState =
            ContentSavedState(source, ContentSavedState::class.java.classLoader)

        override fun newArray(size: Int): Array<ContentSavedState?> = arrayOfNulls(size)
    }
}
