/*
 * Holds the process-wide component; reading it before it is assigned throws.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di

object LocalAuthDependencyContainer {

    lateinit var component: LocalAuthComponent
}
