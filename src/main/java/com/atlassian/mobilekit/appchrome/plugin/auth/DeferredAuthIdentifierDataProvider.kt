package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.android.confluence.MobilekitApplicationServices
import com.atlassian.mobilekit.appchrome.DeferredDependency

/**
 * [DeferredDependency] that provides [AuthIdentifierData] using the [MobilekitApplicationServices].
 */
abstract class DeferredAuthIdentifierDataProvider :
    DeferredDependency<MobilekitApplicationServices, AuthIdentifierData>()
