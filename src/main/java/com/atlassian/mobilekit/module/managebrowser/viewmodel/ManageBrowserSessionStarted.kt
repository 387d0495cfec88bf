/*
 * A flow step holding the base URI, an optional forced browser package and the candidate browsers.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

import android.content.pm.ResolveInfo
import android.net.Uri

internal data class ManageBrowserSessionStarted(val baseUri: Uri, var forcePackageName: String?, val browsersList: ArrayList<ResolveInfo>) : ManageBrowserSessionStep()
