// Stand-in code (stubs/server): the services that the app calls beside the gateway at start and after signing in:
// feature flags (flags/api/v1/frontend/featureFlagValues), configs (LaunchDarkly's mobile evaluation), engagement
// messages, the device policy, analytics (accepted, kept nowhere). Answers come from the data's `featureFlags`,
// `configs`, `engagements` and `policies`. Test class path only.
package standin

class Services(private val data: Data) : Area {
    @Suppress("UNCHECKED_CAST")
    private fun map(name: String) = (data.root[name] as? Map<String, Any?>).orEmpty()

    override fun routes(router: Router) {
        router.on("api.atlassian.com", "POST", "/flags/api/v1/frontend/featureFlagValues") { call ->
            call.json(mapOf("versionData" to map("featureFlags").hashCode().toString(),
                "featureFlagValues" to map("featureFlags").map { (key, value) ->
                    mapOf("key" to key, "reason" to "RULE_MATCH", "value" to value, "ruleId" to null)
                },
                "deletedFlags" to emptyList<String>()))
        }
        router.on("app.launchdarkly.com", "GET", "/msdk/eval/users/{user}") { call ->
            // the flags are the same for every user of the data
            call.json(map("configs"))
        }
        router.on(SignIn.API_PRIVATE, "GET", "/api/v1/engagements/{cloudId}/messages") { call ->
            StandIn.signIn.userOf(call) ?: return@on
            call.json(data.rows("engagements", "site" to call.param("cloudId")))
        }
        for (path in listOf("/api/v1/engagements/{cloudId}/messages/{id}/start", "/api/v1/engagements/{cloudId}/messages/{id}/stop")) {
            router.on(SignIn.API_PRIVATE, "POST", path) { call -> StandIn.signIn.userOf(call)?.let { call.send(204) } }
        }
        // the organisation's mobile policy for the user: the data's `policies` row of the user, else the default
        router.on("api-private.example", "POST", "/get-mam-policies") { call ->
            val user = StandIn.signIn.userOf(call) ?: return@on
            call.json(data.row("policies", "user" to user["accountId"])?.filterKeys { it != "user" } ?: mapOf("isDefault" to true))
        }
        router.on("segment-prod.example", "POST", "/api/v1/import") { it.send(200) }
        router.on("gateway-prod.example", "POST", "/gasv3/api/v1/batch") { it.send(200) }
    }
}
