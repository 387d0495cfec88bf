/*
 * Wraps a single Long id, so equality and hashing depend on that value alone.
 */
package com.atlassian.mobile.confluence.rest.model.content

data class RestPublishContentId(val id : Long)
