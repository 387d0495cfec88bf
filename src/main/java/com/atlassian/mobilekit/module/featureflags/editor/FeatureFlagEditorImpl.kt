/*
 * Reads flags from one store and keeps local overrides in a separate interceptor store, both
 * created for the same identifier. The two read methods switch to the IO dispatcher and pair each
 * stored flag with whatever the interceptor holds under the same identifier and type. Writing and
 * restoring touch only the interceptor, on the caller's thread. The base store is never changed
 * here, and restoring an override simply deletes it.
 */
package com.atlassian.mobilekit.module.featureflags.editor

import android.content.Context
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.DoubleKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlag
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import com.atlassian.mobilekit.module.featureflags.StringKey
import com.atlassian.mobilekit.module.featureflags.store.FeatureFlagStore
import com.atlassian.mobilekit.module.featureflags.store.StoreFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FeatureFlagEditorImpl constructor(context: Context, identifier: String) : FeatureFlagEditor {

    private val ioDispatcher: CoroutineContext by lazy {
        Dispatchers.IO
    }

    private val store: FeatureFlagStore = StoreFactory.createFeatureFlagStore(context, identifier)

    private val interceptor: FeatureFlagStore = StoreFactory.createInterceptorStore(context, identifier)

    override suspend fun getAllFlags(): List<FeatureFlagData<*>> {
        return withContext(ioDispatcher) {
            // Each stored key is tried as a boolean, then a double, then a string flag
            store.getAllFeatureFlagKeys().mapNotNull {
                // Keys for which none of the three typed lookups returns a flag are dropped by
                // mapNotNull.
                BooleanKey(it).toFeatureFlagData()
                    ?: DoubleKey(it).toFeatureFlagData()
                    ?: StringKey(it).toFeatureFlagData()
            }
        }
    }

    /**
     * The reified T supplies the class for both lookups. Here identifier resolves to the receiver
     * key's property, because the constructor parameter is not kept as a field. The interceptor is
     * read only when the base store has a flag of that type.
     */
    private inline fun <reified T : Any> FeatureFlagKey<T>.toFeatureFlagData(): FeatureFlagData<T>? {
        return store.getFeatureFlag(
            identifier = identifier,
            klass = T::class
        )?.let {
            FeatureFlagData(
                this,
                it,
                interceptor.getFeatureFlag(identifier, T::class)
            )
        }
    }

    override suspend fun <T : Any> getFlag(key: FeatureFlagKey<T>): FeatureFlagData<T>? {
        return withContext(ioDispatcher) {
            // An override with no matching flag in the base store still yields null.
            return@withContext store.getFeatureFlag(key.identifier, key.type)?.let {
                FeatureFlagData(
                    key,
                    it,
                    interceptor.getFeatureFlag(key.identifier, key.type)
                )
            }
        }
    }

    override fun <T : Any> putFlag(key: FeatureFlagKey<T>, featureFlag: FeatureFlag<T>) {
        interceptor.putFeatureFlag(key.identifier, key.type, featureFlag)
    }

    override fun <T : Any> restoreFlag(key: FeatureFlagKey<T>) {
        // Removal goes by identifier alone, so the key's type is not used.
        interceptor.removeFeatureFlag(key.identifier)
    }
}
