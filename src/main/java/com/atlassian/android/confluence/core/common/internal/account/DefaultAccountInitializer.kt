/*
 * Builds the account-scoped dependency component for the currently signed-in account. It copies
 * that account's local and remote ids into a ConnieAccount. It then hands the account, the user
 * services and the site services to the component builder.
 */
package com.atlassian.android.confluence.core.common.internal.account

import com.atlassian.android.confluence.MobilekitSiteServices
import com.atlassian.android.confluence.core.di.authenticated.AccountComponent
import com.atlassian.android.confluence.core.di.unauthenticated.ConfluenceComponent

class DefaultAccountInitializer : AccountInitializer {

    override fun init(confluenceComponent: ConfluenceComponent, services: MobilekitSiteServices): AccountComponent {
        val signedinAccount = services.userServices.signedInAccountProvider().get()
        val connieAccount = ConnieAccount(signedinAccount.localId, signedinAccount.remoteId)

        return confluenceComponent
            .accountBuilder()
            .connieAccount(connieAccount)
            .mobilekitUserModule(services.userServices)
            .mobilekitSiteModule(services)
            .build()
    }
}
