/*
 * Declares a marker annotation; with no retention given, Kotlin keeps it at runtime.
 */
package com.atlassian.android.confluence.core.di.authenticated

annotation class SiteScopedWorkerTagQualifier
