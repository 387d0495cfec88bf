/*
 * Collection request that overrides nothing, keeping the interface's default behaviour.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest

object NoCollection : MediaCollectionRequest
