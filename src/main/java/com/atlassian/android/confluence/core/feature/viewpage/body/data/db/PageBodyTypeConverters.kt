package com.atlassian.android.confluence.core.feature.viewpage.body.data.db

import androidx.room.TypeConverter
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat

/**
 * Room type converter that writes a PageBodyFormat as its stringValue text.
 */
class PageBodyTypeConverters {

    @TypeConverter
    fun fromPageBodyFormat(value: PageBodyFormat): String? {
        return value.stringValue
    }
}
