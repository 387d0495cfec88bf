/*
 * Qualifier marking the computation Scheduler binding, kept at runtime so reflection can read it.
 */
package com.atlassian.mobilekit.module.authentication.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Computation {
}
