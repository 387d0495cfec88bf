/*
 * Suspending contract to load a space's breadcrumb icon, where the URL and the result may both be
 * null.
 */
package com.atlassian.android.confluence.core.common.ui.location

import android.graphics.drawable.Drawable

interface SpaceBreadcrumbIconProvider {

    suspend fun getSpaceIcon(url: String?): Drawable?
}
