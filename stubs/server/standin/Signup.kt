// Stand-in code (stubs/server): the calls of signing up beside signing in: the cloud-name availability check (CNAS,
// www.atlassian.com/apis/prod/cnas/), site creation (COFS, POST api-private.atlassian.com/) and its progress. A site
// created is added to the data's sites and to the user's sites at once, at https://{cloudName}.atlassian.net; its
// progress then reads completed (after the data's `siteCreation` row's `pollsUntilReady` in-progress answers).
// Pages that a browser opens: the identity service's verify-email links (id.atlassian.com/verify-email/...,
// /signup/welcome/...: the user whose `verifyToken` the link's token is gets `verified`), its account page of the
// browser session (the users signed in through the stand-in) and a site's address. Test class path only.
package standin

import java.util.UUID

class Signup(private val data: Data) : Area {
    private val names = Regex("[a-z0-9][a-z0-9-]*")

    /** The site whose address is https://{cloudName}.atlassian.net, if the data holds one. */
    private fun siteNamed(cloudName: String) =
        data.table("sites").firstOrNull { it["url"].toString().removePrefix("https://").substringBefore('.') == cloudName }

    override fun routes(router: Router) {
        for (path in listOf("/verify-email/{id}", "/signup/welcome/{id}")) {
            router.on(SignIn.ID, "GET", path) { call ->
                val token = call.query["token"] ?: call.query["signature"]
                val user = data.table("users").firstOrNull { token != null && it["verifyToken"] == token }
                    ?: return@on call.text("<h1>This link has expired</h1>", 404)
                user["verified"] = true
                call.query["continue"]?.let { return@on call.redirect(it) }
                call.text("<h1>Your email is verified</h1><p>${user["email"]}</p>")
            }
        }
        // the identity service's account page (manage browser sessions): the accounts signed in through it
        router.on(SignIn.ID, "GET", "/login/select_account") { call ->
            val signedIn = data.table("users").filter { StandIn.signIn.refreshTokensOf(it["accountId"].toString()) > 0 }
            call.text("<h1>Choose an account</h1>" + signedIn.joinToString("") { "<p>${it["name"]} (${it["email"]})</p>" })
        }
        // a site's address as a browser opens it (the site-ready link): its name, once the data holds the site
        router.on("*.atlassian.net", "GET", "/") { call ->
            val site = siteNamed(call.host.substringBefore('.')) ?: return@on call.text("<h1>Site not found</h1>", 404)
            call.text("<h1>${site["name"]}</h1><p>Confluence</p>")
        }
        router.on("www.atlassian.com", "POST", "/apis/prod/cnas/") { call ->
            val name = call.json["cloudName"]?.toString().orEmpty()
            val availability = when {
                !names.matches(name) -> "INVALID"
                siteNamed(name) != null -> "TAKEN"
                else -> "AVAILABLE"
            }
            call.json(mapOf("availability" to availability, "hasErrors" to false, "details" to null))
        }
        router.on(SignIn.API_PRIVATE, "POST", "/") { call ->
            val user = StandIn.signIn.userOf(call) ?: return@on
            val name = call.json["cloudName"]?.toString().orEmpty()
            if (!names.matches(name) || siteNamed(name) != null) {
                return@on call.json(mapOf("message" to "cloud name $name is not available"), 409)
            }
            val cloudId = UUID.randomUUID().toString()
            @Suppress("UNCHECKED_CAST")
            val products = (call.json["products"] as? List<Map<String, Any?>>).orEmpty()
            data.add("sites", mutableMapOf("cloudId" to cloudId, "name" to name, "url" to "https://$name.atlassian.net",
                "edition" to (products.firstOrNull()?.get("edition") ?: "FREE"),
                "products" to products.map { it["product"].toString() }.ifEmpty { listOf("confluence.ondemand") },
                "createdBy" to user["accountId"]))
            @Suppress("UNCHECKED_CAST")
            user["sites"] = ((user["sites"] as? List<String>).orEmpty() + cloudId).toMutableList()
            call.json(mapOf("cloudId" to cloudId, "progressUri" to "https://${SignIn.API_PRIVATE}/cofs/progress/$cloudId/"))
        }
        router.on(SignIn.API_PRIVATE, "GET", "/cofs/progress/{cloudId}/") { call ->
            val site = data.site(call.param("cloudId")) ?: return@on call.json(mapOf("message" to "no such site"), 404)
            // a site is ready once it has been asked about as often as the data's `siteCreation` row says (else at once)
            val polls = ((site["progressPolls"] as? Number)?.toInt() ?: 0) + 1
            site["progressPolls"] = polls
            val ready = polls > ((data.table("siteCreation").firstOrNull()?.get("pollsUntilReady") as? Number)?.toInt() ?: 0)
            call.json(mapOf("bestStatuses" to mapOf("confluence.ondemand" to if (ready) "ACTIVE" else "PROVISIONING"),
                "completed" to ready, "requestId" to site["cloudId"].hashCode(), "requestType" to "CREATE",
                "successful" to ready, "cloudId" to site["cloudId"]))
        }
    }
}
