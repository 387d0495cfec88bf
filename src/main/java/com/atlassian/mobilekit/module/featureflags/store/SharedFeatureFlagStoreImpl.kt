/*
 * Keeps a lazily generated UUID and a removal timestamp in a single lazily created preference
 * store.
 */
package com.atlassian.mobilekit.module.featureflags.store

import android.content.Context
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import java.util.UUID

internal class SharedFeatureFlagStoreImpl(
    context: Context,
    asynchronousWrite: Boolean
) : SharedFeatureFlagStore {

    private val store: PreferenceStore by lazy {
        createPreferenceStore(context, asynchronousWrite)
    }

    private val uuidKey = Key("shared-uuid", String::class)

    private val removeExpiredStoreKey = Key("remove-expired-store", Long::class)


    /**
     * On the first read, when nothing is stored, a random UUID is generated and saved. Later reads
     * return the saved value.
     */
    override val sharedUUID: String
        get() = store.get(uuidKey) ?: UUID.randomUUID().toString().also {
            store.put(uuidKey, it)
        }

    override var removeExpiredStoreTime: Long
        get() = store.get(removeExpiredStoreKey) ?: 0
        set(value) {
            store.put(removeExpiredStoreKey, value)
        }
}
