/*
 * Gson maps the JSON strings favourite, recent and other to these three constants.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.network.model;

import com.google.gson.annotations.SerializedName;

public enum RestTreeSpaceType {
    @SerializedName("favourite") FAVORITE,
    @SerializedName("recent") RECENT,
    @SerializedName("other") OTHER;
}
