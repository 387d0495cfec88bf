/*
 * Declares the step that turns an unauthenticated ConfluenceComponent plus site services into an
 * AccountComponent, as AccountLoginUseCase calls it.
 */
package com.atlassian.android.confluence.core.common.internal.account

import com.atlassian.android.confluence.MobilekitSiteServices
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.di.unauthenticated.ConfluenceComponent

interface AccountInitializer {

    fun init(confluenceComponent: ConfluenceComponent, services: MobilekitSiteServices): AccountComponent
}
