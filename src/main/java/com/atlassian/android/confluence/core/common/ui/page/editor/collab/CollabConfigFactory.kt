/*
 * Builds the collaborative-editing configuration for a site's page or other content, pairing a
 * fixed endpoint on the site with a resource identifier for the content.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.collab

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.editor.hybrid.CollabConfig
import com.atlassian.mobilekit.fabric.common.BaseUrl

import java.util.Locale

class CollabConfigFactory(private val site: Site) {

    /**
     * Derived once per factory by appending "ccollab" directly to siteUrl, so the result only
     * forms a valid path if siteUrl ends with a slash.
     */
    private val baseUrl = BaseUrl("${site.siteUrl}ccollab")

    /**
     * The content type's name is lowercased with a fixed locale, so the result does not depend on
     * the device language.
     */
    fun configFor(remotePageId: Long, contentType: ContentType) =
            CollabConfig(baseUrl, Ari(resourceOwner = "confluence", resourceType = contentType.toString().lowercase(Locale.US), resourceId = remotePageId.toString(), cloudId = site.cloudId))
}
