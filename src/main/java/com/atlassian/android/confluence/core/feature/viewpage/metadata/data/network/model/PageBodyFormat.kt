/*
 * The two body formats a page can have, as parcelable singletons.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class PageBodyFormat : Parcelable {
    @Parcelize
    object ADF : PageBodyFormat()

    @Parcelize
    object CXHTML : PageBodyFormat()

    /**
     * Gives the format name, which getContentFormatFromString accepts back.
     */
    val stringValue
        get() = when (this) {
            is ADF -> "ADF"
            is CXHTML -> "CXHTML"
        }
}
