/*
 * Contract for requests keyed by a string id, which serves as the repository map key.
 */
package com.atlassian.mobilekit.idcore.repository

interface RepoRequest {
    val requestId: String
}
