/*
 * Gives the details of a version: its author, time, message, number and minor-edit flag, each of
 * which may be null.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.expandables

import com.atlassian.mobile.confluence.rest.model.user.RestUser
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class RestVersion(
    val by: RestUser?,
    @SerializedName("when")
    val whenDate: DateTime?,
    val message: String?,
    val number: Int?,
    val minorEdit: Boolean?
)
