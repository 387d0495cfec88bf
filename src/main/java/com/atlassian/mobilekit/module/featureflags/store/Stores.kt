package com.atlassian.mobilekit.module.featureflags.store

import android.content.Context
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import java.io.FileFilter

/**
 * The preference file that all feature flag clients of the app share.
 */
internal const val SHARED_STORE_NAME = "fx3.shared"

private const val STORE_PREFIX = "fx3."

internal fun createPreferenceStore(context: Context, asynchronousWrite: Boolean): PreferenceStore =
    SharedPreferenceStore(context, SHARED_STORE_NAME, asynchronousWrite)

/**
 * Picks the preference files of the clients' flag stores ("fx3.<scope>.xml" and their "-metadata" files), never the
 * shared one.
 */
internal val removeExpiredStoreFilter = FileFilter { file ->
    file.isFile && file.name.startsWith(STORE_PREFIX) && !file.name.startsWith("$SHARED_STORE_NAME.") &&
        file.name.endsWith(".xml")
}
