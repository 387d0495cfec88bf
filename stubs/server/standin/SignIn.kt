// Stand-in code (stubs/server): a plain stand-in for the sign-in service and the identity calls (auth, id and
// api-private hosts). Not a rebuilt sign-in: authorize hands back at once a code for the data's user. Test class
// path only.
package standin

import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class SignIn(private val data: Data) {
    private class Grant(val accountId: String, val expires: Long)

    private val codes = ConcurrentHashMap<String, String>()
    private val access = ConcurrentHashMap<String, Grant>()
    private val refresh = ConcurrentHashMap<String, String>()
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }

    /** How many access tokens the refresh-token grant has given (the app refreshes one before it expires). */
    val refreshes = AtomicInteger()

    /** How long an access token lives: `-Dstandin.tokenSeconds`, else an hour. */
    private val lifetime get() = System.getProperty("standin.tokenSeconds")?.toLongOrNull() ?: 3600

    /** The user whom a live access token that this stand-in issued belongs to, else null. */
    fun user(token: String?): Row? {
        val grant = token?.let { access[it] } ?: return null
        return if (grant.expires > System.currentTimeMillis() / 1000) data.user(grant.accountId) else null
    }

    /** How many refresh tokens that this stand-in issued to the user are live (a revoke ends one). */
    fun refreshTokensOf(accountId: String): Int = refresh.values.count { it == accountId }

    /** The user of the call's token; answers 401 and gives null where the token is not a live one. */
    fun userOf(call: Call): Row? = user(call.token) ?: run {
        call.json(mapOf("message" to "Unauthorized", "statusCode" to 401), 401)
        null
    }

    fun routes(r: Router) {
        r.on(AUTH, "GET", "/authorize") { authorize(it) }
        r.on(AUTH, "GET", "/authorize/") { authorize(it) }
        r.on(AUTH, "POST", "/oauth/token") { token(it) }
        r.on(AUTH, "POST", "/oauth/revoke") { call ->
            val token = call.json["token"] as? String
            access.remove(token)
            refresh.remove(token)
            call.send(200)
        }
        r.on(ID, "GET", "/rest/tokeninfo") { call ->
            val user = user(call.query["token"]) ?: return@on call.json(mapOf("message" to "invalid token"), 401)
            call.json(mapOf("email" to user["email"], "exp" to access[call.query["token"]]!!.expires,
                "userId" to user["accountId"], "verificationType" to (user["verificationType"] ?: "VERIFIED")))
        }
        r.on(API_PRIVATE, "POST", "/available-sites/") { call ->
            val user = userOf(call) ?: return@on
            val products = (call.json["products"] as? List<*>)?.map { it.toString() }.orEmpty()
            call.json(mapOf("sites" to sitesOf(user).filter { site -> products.isEmpty() || products.any { it in productsOf(site) } }
                .map { site ->
                    mapOf("url" to site["url"], "products" to productsOf(site), "cloudId" to site["cloudId"],
                        "displayName" to site["name"], "avatarUrl" to site["avatarUrl"])
                }))
        }
        r.on(API_PRIVATE, "GET", "/me") { call ->
            val user = userOf(call) ?: return@on
            call.json(mapOf("account_id" to user["accountId"], "name" to user["name"], "email" to user["email"], "picture" to user["picture"]))
        }
        r.on(API_PRIVATE, "POST", "/joinable-sites") { call ->
            val user = userOf(call) ?: return@on
            call.json(mapOf("joinableSites" to joinable(user).map { site ->
                mapOf("cloudId" to site["cloudId"], "products" to productsOf(site), "url" to site["url"],
                    "displayName" to site["name"], "avatarUrl" to site["avatarUrl"])
            }))
        }
        r.on(API_PRIVATE, "POST", "/join-site/v2") { call ->
            val user = userOf(call) ?: return@on
            val site = joinable(user).firstOrNull { it["cloudId"] == call.json["cloudId"] }
                ?: return@on call.json(mapOf("errorKey" to "not-joinable"), 403)
            @Suppress("UNCHECKED_CAST")
            user["sites"] = ((user["sites"] as? List<String>).orEmpty() + site["cloudId"].toString()).toMutableList()
            call.send(204)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun sitesOf(user: Row): List<Row> = (user["sites"] as? List<String>).orEmpty().mapNotNull { data.site(it) }

    /** Sites open to the user's e-mail domain that the user is not a member of yet. */
    @Suppress("UNCHECKED_CAST")
    private fun joinable(user: Row): List<Row> {
        val domain = user["email"].toString().substringAfter('@')
        return data.table("sites").filter { site ->
            site !in sitesOf(user) && domain in (site["joinableDomains"] as? List<String>).orEmpty()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun productsOf(site: Row) = (site["products"] as? List<String>) ?: listOf("confluence.ondemand")

    private fun authorize(call: Call) {
        val redirect = call.query["redirect_uri"] ?: return call.text("redirect_uri is missing", 400)
        val hint = call.query["login_hint"]
        val user = data.table("users").firstOrNull { hint != null && it["email"].toString().equals(hint, true) }
            ?: data.table("users").first()
        val state = java.net.URLEncoder.encode(call.query["state"].orEmpty(), "UTF-8")
        // a user whom the data marks `refuse` is turned away with that OAuth error, as a declined sign-in is
        user["refuse"]?.let { return call.redirect("$redirect?error=$it&state=$state") }
        val code = random()
        codes[code] = user["accountId"].toString()
        call.redirect("$redirect?code=$code&state=$state")
    }

    private fun token(call: Call) {
        val accountId = when (call.json["grant_type"]) {
            "authorization_code" -> codes.remove(call.json["code"] as? String)
            "refresh_token" -> refresh.remove(call.json["refresh_token"] as? String)?.also { refreshes.incrementAndGet() }
            else -> null
        } ?: return call.json(mapOf("error" to "invalid_grant"), 403)
        val user = data.user(accountId)!!
        val now = System.currentTimeMillis() / 1000
        val accessToken = jwt(mapOf("sub" to accountId, "iat" to now, "exp" to now + lifetime, "jti" to random()))
        access[accessToken] = Grant(accountId, now + lifetime)
        val refreshToken = random().also { refresh[it] = accountId }
        val idToken = jwt(mapOf("sub" to accountId, "iat" to now, "exp" to now + lifetime, "email" to user["email"],
            "https://id.atlassian.com/accountId" to accountId, "https://id.atlassian.com/verified" to (user["verified"] ?: true)))
        call.json(mapOf("access_token" to accessToken, "refresh_token" to refreshToken, "id_token" to idToken,
            "token_type" to "Bearer", "expires_in" to lifetime))
    }

    private fun random() = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(24).also { SecureRandom().nextBytes(it) })

    private fun jwt(claims: Map<String, Any?>): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val head = b64.encodeToString(gson.toJson(mapOf("alg" to "HS256", "typ" to "JWT")).toByteArray())
        val body = b64.encodeToString(gson.toJson(claims).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        return "$head.$body." + b64.encodeToString(mac.doFinal("$head.$body".toByteArray()))
    }

    companion object {
        const val AUTH = "auth.atlassian.com"
        const val ID = "id.atlassian.com"
        const val API_PRIVATE = "api-private.atlassian.com"
    }
}
