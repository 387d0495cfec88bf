/*
 * Qualifier marking the I/O Scheduler binding, kept at runtime for reflection.
 */
package com.atlassian.mobilekit.module.authentication.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Io {
}
