package com.atlassian.mobile.confluence.rest.model.util

import okhttp3.HttpUrl

/**
 * Utility function which takes an instance base path and resolves user profile picture paths to absolute URLs.
 */
public fun resolvePictureUrl(baseUrl: HttpUrl, profilePicturePath: String): String =
    "$baseUrl${profilePicturePath.trimStart('/')}"
