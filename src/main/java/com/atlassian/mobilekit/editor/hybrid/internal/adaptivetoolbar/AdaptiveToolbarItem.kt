/*
 * Root type for all toolbar items; Gson routes it through AdaptiveToolbarItemDeserializer, and
 * each item must be Parcelable.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(AdaptiveToolbarItemDeserializer::class)
sealed class AdaptiveToolbarItem : Parcelable {
    abstract val id: String?
    abstract val key: String?
}
