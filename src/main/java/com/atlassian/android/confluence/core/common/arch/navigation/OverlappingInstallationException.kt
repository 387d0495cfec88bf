/*
 * Passed to crashDuringDev when installIn finds an earlier installation's job not yet cleared.
 */
package com.atlassian.android.confluence.core.common.arch.navigation

class OverlappingInstallationException :
    RuntimeException("NavControllerHandler was installed in an overlapping lifecycle")
