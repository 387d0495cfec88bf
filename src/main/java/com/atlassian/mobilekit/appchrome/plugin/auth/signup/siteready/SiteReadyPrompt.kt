package com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready

import android.content.Intent
import arrow.core.Either
import com.atlassian.mobilekit.appchrome.fallback.FallbackActivityWrapper
import com.atlassian.mobilekit.infrastructure.common.RequestUtils

/**
 * "Site Ready" flow API.
 */
interface SiteReadyPrompt {
    /**
     * shows prompt available
     * @return available state depending on if prompt was acknowledged and if account already exists or [SiteReadyError]
     * for failure
     */
    suspend fun showPromptIfNecessary(wrapper: FallbackActivityWrapper, intent: Intent): Either<SiteReadyError, SiteReadySuccessState>

    companion object {
        // Drawn once, when the companion is first loaded. The launch and the result lookup must
        // both use this value.
        val requestCode = RequestUtils.nextId()
    }
}
