/*
 * Gson target for a user search reply: the "UserSearch" array becomes profiles and stays empty
 * when the key is absent.
 */
package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.module.directory.model.Profile
import com.google.gson.annotations.SerializedName

class UserSearchData {
    @SerializedName("UserSearch")
    val users: List<Profile> = emptyList()
}
