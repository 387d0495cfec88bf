package com.atlassian.android.confluence.core.feature.viewpage.metadata.analytics

import com.atlassian.android.confluence.core.experience.ExperienceName

/**
 * Experience name for loading the page breadcrumb.
 */
data class LoadPageBreadcrumbExperienceName(
    override val name: String = "load-page-breadcrumb"
) : ExperienceName
