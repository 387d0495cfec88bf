package com.atlassian.mobilekit.module.mediaservices.viewer

import com.atlassian.mobilekit.module.mediaservices.apiclient.item.Artifact

/**
 * An artifact of a file together with the name it is listed under, e.g. "image.png".
 */
data class NamedArtifact(val name: String, val artifact: Artifact)
