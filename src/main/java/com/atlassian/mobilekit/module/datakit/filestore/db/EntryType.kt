/*
 * Tags a stored file as regular or temporary with a fixed integer code, which is the value stored
 * in the database.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

internal enum class EntryType(val code: Int) {
    RegularFile(0),
    TemporaryFile(1),
    Unknown(100);

    companion object {
        /**
         * Any code other than 0 or 1 maps to Unknown, so unexpected stored values never throw.
         */
        fun from(code: Int): EntryType =
            when (code) {
                RegularFile.code -> RegularFile
                TemporaryFile.code -> TemporaryFile
                else -> Unknown
            }
    }
}
