/*
 * Abstract identifiable base type for the local-auth scope component that localAuthResolver
 * builds.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import com.atlassian.mobilekit.appchrome.DefaultIdentifiable

abstract class InternalLocalAuthComponent : DefaultIdentifiable
