/*
 * Holds optional replacements for the three Mobilekit modules; each defaults to null, so a caller
 * can supply any subset of them.
 */
package com.atlassian.android.confluence

import com.atlassian.android.confluence.scopes.MobilekitApplicationModule
import com.atlassian.android.confluence.scopes.MobilekitCoreModule
import com.atlassian.android.confluence.scopes.MobilekitProvisioningModule

data class TestOverrides(
  val mobilekitCoreModule: MobilekitCoreModule? = null,
  val mobilekitProvisioningModule: MobilekitProvisioningModule? = null,
  val mobilekitApplicationModule: MobilekitApplicationModule? = null
)
