/*
 * Adapts ConnieDbClient to the UserClient interface by forwarding user creation and data removal;
 * updating the unique user id does nothing.
 */
package com.atlassian.android.confluence.core.common.db

class DefaultUserClient(private val dbClient: ConnieDbClient) : UserClient {
    override fun updateUniqueUserId(uniqueUserId: String) {
        // NO-OP
    }

    override fun createNewUser(uniqueUserId: String) {
        dbClient.createNewUser(uniqueUserId)
    }

    override fun dropUserData(uniqueUserId: String) {
        dbClient.dropUserData(uniqueUserId)
    }
}
