/*
 * Builds a non-null preference-store property delegate from an already-created store, with the
 * default lambda supplying missing values.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.datakit

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore

fun <T : Any> preferenceStoreDelegate(
    key: Key<T>,
    store: PreferenceStore,
    default: () -> T
) = NonnullPreferenceStoreDelegate(
    key = key,
    store = store,
    default = default
)
