/*
 * Defines a Dagger component in MigrateScope, built from RxModule and DbModule, with the
 * Application bound through its builder. It also hands out ConfluenceComponent.Builder from this
 * graph.
 */
package com.atlassian.android.confluence.core.di.unauthenticated

import android.app.Application

import com.atlassian.android.confluence.core.common.db.di.DbModule
import com.atlassian.android.confluence.core.di.rx.RxModule
import com.atlassian.mobilekit.appchrome.DefaultIdentifiable

import dagger.BindsInstance
import dagger.Component

@MigrateScope
@Component(
    modules = [RxModule::class, DbModule::class ]
)
abstract class MigrateComponent : DefaultIdentifiable {

    abstract fun confluenceBuilder(): ConfluenceComponent.Builder

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        /**
         * Takes a DbModule instance made by the caller instead of letting Dagger create one.
         */
        fun dbModule(dbModule: DbModule): Builder

        fun rxModule(rxModule: RxModule): Builder

        fun build(): MigrateComponent
    }
}
