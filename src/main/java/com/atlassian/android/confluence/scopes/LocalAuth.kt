/*
 * Declares a member-less annotation kept at run time, so reflection can read it.
 */
package com.atlassian.android.confluence.scopes

@Retention(AnnotationRetention.RUNTIME)
annotation class LocalAuth
