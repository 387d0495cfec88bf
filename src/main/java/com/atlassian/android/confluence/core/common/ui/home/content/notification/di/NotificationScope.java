/*
 * Dagger scope: a binding marked with it gets one instance per component carrying the same scope.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface NotificationScope {}
