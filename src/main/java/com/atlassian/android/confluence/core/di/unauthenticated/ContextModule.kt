/*
 * Makes the Application available wherever a Context is injected, cached under MigrateScope.
 */
package com.atlassian.android.confluence.core.di.unauthenticated

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

@Module
open class ContextModule {

    @MigrateScope
    @Provides
    fun provideContext(confluenceApp: Application): Context = confluenceApp
}
