/*
 * Request body holding one cloud name, kept private so callers cannot read it back.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

data class CNASRequest(
    private val cloudName: String
)
