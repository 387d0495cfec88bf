/*
 * Supplies a desktop URL, or null when none can be given.
 */
package com.atlassian.android.confluence.core.feature.viewpage.page_load

interface PageUrlProvider {

    fun getDesktopUrl(): String?
}
