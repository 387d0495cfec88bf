/*
 * Declares a member-less annotation kept at runtime for reflection.
 */
package com.atlassian.android.confluence.core.push.di

@Retention(AnnotationRetention.RUNTIME)
annotation class PNDismissEventHandlingReceiverQualifier
