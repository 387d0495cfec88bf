/*
 * Contract for objects that carry out their own dependency injection when called.
 */
package com.atlassian.mobilekit.module.authentication.di;

public interface Injectable {

    void inject();
}
