/*
 * Experience name for the cache part of page loading, defaulting to page-loaded-cache.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.experience.ExperienceName

data class PageLoadCacheExperienceName(
    override val name: String = "page-loaded-cache"
) : ExperienceName
