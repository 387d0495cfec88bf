// Stand-in code (stubs/server): the account's calls (graphql/account.graphqls): notification settings
// (`nativemobile/1.0/notification/setting`), push registrations (`nativemobile/1.0/push-notification/registration`),
// space creation (`api/space`) and onboarding's suggested spaces and space, and the feedback desk
// (jsd-widget.atlassian.com). Answers come from the data's `notificationSettings`, `pushRegistrations`, `spaces`
// and `feedback` and what the app changes. Test class path only.
package standin

import graphql.schema.idl.RuntimeWiring

class Account(private val data: Data) : Area {
    override fun wire(wiring: RuntimeWiring.Builder) {
    }

    override fun routes(router: Router) {
        val gateway = StandIn.gateway
        // the user's notification settings on the site: the data's row, else every notification
        gateway.rest(router, "GET", "nativemobile/1.0/notification/setting") { ctx, call ->
            val row = ctx.row("notificationSettings", "user" to ctx.accountId)
            call.json(mapOf("group" to (row?.get("group") ?: "standard"), "customSettings" to (row?.get("customSettings") ?: emptyMap<String, Any>())))
        }
        gateway.rest(router, "POST", "nativemobile/1.0/notification/setting") { ctx, call ->
            val row = ctx.row("notificationSettings", "user" to ctx.accountId)
                ?: data.add("notificationSettings", mutableMapOf("site" to ctx.cloudId, "user" to ctx.accountId))
            row["group"] = call.json["group"]
            row["customSettings"] = call.json["customSettings"]
            call.send(204)
        }
        // a device's push registration: kept until the app deletes it (which it does without credentials)
        gateway.rest(router, "POST", "nativemobile/1.0/push-notification/registration") { ctx, call ->
            val id = data.nextId()
            data.add("pushRegistrations", mutableMapOf("site" to ctx.cloudId, "user" to ctx.accountId, "id" to id,
                "token" to call.json["token"], "os" to call.json["os"], "build" to call.json["build"]))
            call.json(mapOf("registrationId" to id))
        }
        router.on(SignIn.API_PRIVATE, "DELETE", "/ex/confluence/{cloudId}/rest/nativemobile/1.0/push-notification/registration/{id}") { call ->
            val gone = data.remove("pushRegistrations", "site" to call.param("cloudId"), "id" to call.param("id"))
            call.send(if (gone > 0) 204 else 404)
        }
    }
}
