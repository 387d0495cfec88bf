/*
 * Builds the feature flag stores. Regular stores use the file name "fx3.<identifier>", and
 * interceptor stores use "fx3.editor.<identifier>". Because the names differ, the two kinds of
 * store for the same identifier never share a file or its "-metadata" companion.
 */
package com.atlassian.mobilekit.module.featureflags.store

import android.content.Context
import com.atlassian.mobilekit.module.featureflags.Dependencies
import kotlinx.coroutines.Dispatchers

internal class StoreFactory {
    companion object {
        internal fun createFeatureFlagStore(context: Context, identifier: String): FeatureFlagStore {
            return FeatureFlagStoreImpl(
                context = context,
                name = "fx3.$identifier",
                asynchronousWrite = asynchronousWrite()
            )
        }

        internal fun createInterceptorStore(context: Context, identifier: String): FeatureFlagStore {
            return FeatureFlagStoreImpl(
                context = context,
                name = "fx3.editor.$identifier",
                asynchronousWrite = asynchronousWrite()
            )
        }

        internal fun createSharedStore(context: Context): SharedFeatureFlagStore {
            return SharedFeatureFlagStoreImpl(
                context = context,
                asynchronousWrite = asynchronousWrite()
            )
        }

        /**
         * Writes are asynchronous only when the provider's io dispatcher is exactly
         * `Dispatchers.IO`. Any other dispatcher makes every store built here write synchronously.
         */
        private fun asynchronousWrite(): Boolean = Dependencies.dispatcherProvider.io == Dispatchers.IO
    }
}
