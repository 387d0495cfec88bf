// Stand-in code (stubs/server): the site's shortlinks (`GET {SITE}/l/{c}/{id}`, endpoint SL1): the answer is a 302
// whose Location is the page's link on that site, computed from the data's `sites` and `pages`. The short id is
// the page id written in base 36 (e.g. 2002 -> `1jm`). No GraphQL. Test class path only.
package standin

class Links(private val data: Data) : Area {

    override fun routes(router: Router) {
        router.on("*.atlassian.net", "GET", "/l/{kind}/{id}") { call ->
            val site = data.rows("sites").firstOrNull { it["url"].toString().removePrefix("https://").equals(call.host, true) }
            val pageId = call.param("id").toLongOrNull(36)?.toString()
            val page = site?.let { data.row("pages", "site" to it["cloudId"], "id" to pageId) }
                ?: return@on call.text("<html><body>Page not found</body></html>", 404)
            call.redirect("${site["url"]}/wiki/spaces/${page["space"]}/pages/${page["id"]}/${page["title"].toString().replace(' ', '+')}")
        }
    }
}
