/*
 * Persists each anchor's visited flag as a Boolean preference keyed by its enum name through
 * keyFrom. An anchor with no stored value reads as not visited.
 */
package com.atlassian.android.confluence.core.feature.onboarding.coordinator

import com.atlassian.mobilekit.module.datakit.PreferenceStore

class DefaultSpotlightStore(private val preferenceStore: PreferenceStore):
    SpotlightStore {

    override fun setVisited(anchor: SpotlightAnchor) {
        preferenceStore.put(keyFrom(anchor.name), true)
    }

    override fun hasBeenVisited(anchor: SpotlightAnchor): Boolean {
        return preferenceStore.get(keyFrom(anchor.name)) ?: false
    }
}
