/*
 * Names the overall page-load experience as an ExperienceName, using "page-loaded" unless another
 * name is passed in.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.experience.ExperienceName

data class PageLoadExperienceName(override val name: String = "page-loaded") : ExperienceName
