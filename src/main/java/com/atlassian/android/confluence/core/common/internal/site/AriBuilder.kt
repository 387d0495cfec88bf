package com.atlassian.android.confluence.core.common.internal.site

import com.atlassian.mobilekit.ari.Ari

/**
 * A very basic Ari Builder, it only creates a basic Ari, any specific Ari type needs its own
 * AriBuilder similar to this one.
 */
interface AriBuilder {

    /**
     * Builds an Ari of the given type whose resource id is id.
     */
    fun build(type: AriType, id: String): Ari
}
