package com.atlassian.mobilekit.module.authentication

import com.google.gson.annotations.SerializedName

/**
 * AaToken - the JWT token received from AtlassianAccounts
 */

class AaToken : Jwt() {

    companion object {
        private const val TOKEN_PREFIX = "cloud.session.token"

        /**
         * Extract AA token from [tokenMap]
         * @return token string or null if not found in [tokenMap]
         */
        @JvmStatic
        fun findAaToken(tokenMap: Map<String, String>): String?{
            if (tokenMap.isEmpty()) {
                return null
            }
            // Keys may carry more text after the prefix. If several keys match, the one returned
            // is whichever the map's iteration order yields first.
            val tokenKeyValues = tokenMap.filterKeys { it.startsWith(TOKEN_PREFIX) }
            return if (tokenKeyValues.keys.isNotEmpty()) {
                tokenMap.get(key = tokenKeyValues.keys.first())
            } else {
                null
            }
        }
    }

    /**
     * The account id is read from the JWT "sub" claim.
     */
    @SerializedName("sub")
    var aId: String? = null
        private set

    var email: String? = null
        private set

}
