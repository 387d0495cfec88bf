// Stand-in code (stubs/server): push notifications' side of the site (graphql/push.graphqls): the device's push
// registration (`rest/nativemobile/1.0/push-notification/registration`, POST and DELETE), kept in the data's
// `pushRegistrations` (`id`, `user`, `token`, `os`, `build`). Test class path only.
package standin

class Push(private val data: Data) : Area {
    override fun routes(router: Router) {
        StandIn.gateway.rest(router, "POST", "nativemobile/1.0/push-notification/registration") { ctx, call ->
            val token = call.json["token"] as? String
            if (token.isNullOrBlank()) return@rest call.json(mapOf("message" to "token is missing"), 400)
            // one registration a token, user and site, as the service keeps them
            val row = ctx.row("pushRegistrations", "token" to token, "user" to ctx.accountId)
                ?: data.add("pushRegistrations", mutableMapOf("site" to ctx.cloudId, "id" to data.nextId(),
                    "user" to ctx.accountId, "token" to token, "os" to call.json["os"], "build" to call.json["build"]))
            call.json(mapOf("registrationId" to row["id"]))
        }
        // sent without a token: the registration's id is what the device holds
        router.on(SignIn.API_PRIVATE, "DELETE", "/ex/confluence/{cloudId}/rest/nativemobile/1.0/push-notification/registration/{id}") { call ->
            val gone = data.remove("pushRegistrations", "site" to call.param("cloudId"), "id" to call.param("id"))
            call.send(if (gone > 0) 204 else 404)
        }
    }
}
