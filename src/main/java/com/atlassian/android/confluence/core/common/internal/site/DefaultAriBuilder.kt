package com.atlassian.android.confluence.core.common.internal.site

import com.atlassian.mobilekit.ari.Ari

/**
 * The default Ari builder.
 *
 * It can build any [AriType] but only provides the basic Ari. All specific [AriType]s should
 * be wrapped in a builder extending [AriBuilder].
 */
class DefaultAriBuilder(
    private val site: Site
) : AriBuilder {

    override fun build(type: AriType, id: String): Ari {
        // The cloud id always comes from the injected site; id passes through unchanged.
        return Ari(resourceOwner = type.owner, cloudId = site.cloudId, resourceType = type.value, resourceId = id)
    }
}
