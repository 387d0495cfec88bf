/*
 * Dagger module that binds Application to the BaseApp it receives, so anything that asks for an
 * Application gets that same object.
 */
package com.atlassian.android.confluence.core.base.di.unauthenticated

import android.app.Application
import com.atlassian.android.confluence.core.base.app.BaseApp
import dagger.Module
import dagger.Provides

/**
 * Provides App specific dependencies (for example, [Application]).
 */
@Module
internal open class BaseAppModule {

    @Provides
    open fun provideApplication(baseApp: BaseApp): Application = baseApp
}
