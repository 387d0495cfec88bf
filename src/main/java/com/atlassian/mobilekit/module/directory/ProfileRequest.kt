/*
 * Holds a user lookup by id and cloudId, which renders as User(id: "u1", cloudId: "c1") {} until
 * fields are added.
 */
package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.module.directory.gql.Entity
import com.atlassian.mobilekit.module.directory.gql.Function
import com.atlassian.mobilekit.module.directory.gql.NameValue

class ProfileRequest(userId: String, cloudId: String) :
    Entity(Function("User", NameValue("id", userId), NameValue("cloudId", cloudId)))
