/*
 * Binds the authenticated deep-link dispatch delegate as the DeepLinkDispatchDelegate under the
 * Authenticated qualifier, so anything asking for that qualified interface receives the concrete
 * implementation unchanged.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink.di

import com.atlassian.android.confluence.core.common.internal.deeplink.AuthenticatedDeepLinkDispatchDelegate
import com.atlassian.android.confluence.core.common.internal.deeplink.DeepLinkDispatchDelegate
import com.atlassian.android.confluence.core.common.network.qualifier.Authenticated

open class AuthenticatedDeeplinkModule {

    @Authenticated
    open fun provideAuthenticatedDeepLinkDispatchDelegate(
        impl: AuthenticatedDeepLinkDispatchDelegate
    ): DeepLinkDispatchDelegate = impl
}
