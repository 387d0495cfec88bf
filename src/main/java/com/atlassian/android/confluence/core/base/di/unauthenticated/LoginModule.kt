/*
 * Dagger module that supplies the login delegate, exposing the concrete BaseLoginDelegate only
 * through the LoginDelegate interface type.
 */
package com.atlassian.android.confluence.core.base.di.unauthenticated

import com.atlassian.android.confluence.core.common.internal.account.login.BaseLoginDelegate
import com.atlassian.android.confluence.core.common.internal.account.login.LoginDelegate
import dagger.Module
import dagger.Provides

/**
 * Provides Login module specific dependencies (for example, [LoginDelegate]).
 */
@Module
internal open class LoginModule {

    /**
     * No scope annotation is present, so Dagger calls this method for each injection and each
     * caller gets a new delegate.
     */
    @Provides
    open fun provideLoginDelegate(): LoginDelegate = BaseLoginDelegate()
}
