/*
 * Names the network part of page loading as an ExperienceName, defaulting to
 * "page-loaded-network".
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.experience.ExperienceName

data class PageLoadNetworkExperienceName(override val name: String = "page-loaded-network") : ExperienceName
