/*
 * Bundles the two inputs that AccountLoginUseCase.execute passes unchanged to
 * AccountInitializer.init.
 */
package com.atlassian.android.confluence.core.common.internal.account

import com.atlassian.android.confluence.MobilekitSiteServices
import com.atlassian.android.confluence.core.di.unauthenticated.ConfluenceComponent

data class AccountLoginParams(
    val confluenceComponent: ConfluenceComponent,
    val services: MobilekitSiteServices
)
