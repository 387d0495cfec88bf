/*
 * Empty Dagger module; it declares no bindings of its own.
 */
package com.atlassian.android.confluence.core.feature.tree.di

import dagger.Module

@Module
interface TreeDomainModule
