/*
 * An empty Dagger module that contributes no bindings to any graph.
 */
package com.atlassian.android.confluence.core.di.unauthenticated

import dagger.Module

@Module
open class ReleaseModule
