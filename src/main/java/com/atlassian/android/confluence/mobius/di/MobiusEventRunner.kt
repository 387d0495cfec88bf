/*
 * Runtime-retained marker that tags the event work runner provider.
 */
package com.atlassian.android.confluence.mobius.di

@Retention(AnnotationRetention.RUNTIME)
annotation class MobiusEventRunner
