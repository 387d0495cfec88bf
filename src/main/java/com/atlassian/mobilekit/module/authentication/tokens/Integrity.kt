/*
 * Internal action subject id "integrity", used by the deviceIntegrity report event.
 */
package com.atlassian.mobilekit.module.authentication.tokens

internal object Integrity : AuthTokenActionSubjectId("integrity")
