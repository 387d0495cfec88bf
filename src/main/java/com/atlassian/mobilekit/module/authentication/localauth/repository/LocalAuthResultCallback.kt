package com.atlassian.mobilekit.module.authentication.localauth.repository

/**
 * Internal callback that accepts the result of the Local Auth step.
 */
interface LocalAuthResultCallback {

    /**
     * Reports the result of the Local Auth step.
     * @param requestId identifier used to match the request and its result.
     * @param resultCode the result of local authentication, one of the
     * [com.atlassian.mobilekit.module.authentication.localauth.LocalAuthResult] codes.
     */
    fun finishWithResult(requestId: String, resultCode: Int)
}
