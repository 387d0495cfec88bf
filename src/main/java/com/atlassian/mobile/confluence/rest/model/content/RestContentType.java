/*
 * The serialized names map JSON strings to constants; GLOBAL and PROJECT have none, so Gson
 * matches them by their constant names.
 */
package com.atlassian.mobile.confluence.rest.model.content;

import com.google.gson.annotations.SerializedName;

/**
 * The different content types the client recognizes.
 */
public enum RestContentType {
    @SerializedName("page") PAGE,
    @SerializedName("blogpost") BLOGPOST,
    @SerializedName("comment") COMMENT,
    @SerializedName("space") SPACE,
    @SerializedName("attachment") ATTACHMENT,
    @SerializedName("personal") PERSONAL,
    GLOBAL,
    PROJECT;
}
