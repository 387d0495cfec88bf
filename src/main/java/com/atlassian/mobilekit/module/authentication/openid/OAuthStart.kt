/*
 * Bundles the start URI and PKCE code verifier that begin an OAuth step.
 */
package com.atlassian.mobilekit.module.authentication.openid

import android.content.pm.ResolveInfo
import android.net.Uri
import java.util.ArrayList

/**
 * Only forcePackageName can be reassigned; browsersList starts empty.
 */
data class OAuthStart(
    val startUri: Uri,
    val codeVerifier: String,
    var forcePackageName: String? = null,
    val browsersList: ArrayList<ResolveInfo> = ArrayList()
) : OAuthStep()
