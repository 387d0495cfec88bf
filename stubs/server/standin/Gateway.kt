// Stand-in code (stubs/server): the site gateway `ex/confluence/{cloudId}/`: GraphQL on graphql-java over the schema
// files in graphql/ (one an area, just the types and fields that the app's operations select) and REST under
// `rest/`. Every answer is computed from the data. Test class path only.
package standin

import graphql.ExecutionInput
import graphql.GraphQL
import graphql.language.ArrayValue
import graphql.language.BooleanValue
import graphql.language.FloatValue
import graphql.language.IntValue
import graphql.language.NullValue
import graphql.language.ObjectValue
import graphql.language.StringValue
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.TypeResolver
import graphql.schema.idl.InterfaceWiringEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.ScalarInfo
import graphql.schema.idl.ScalarWiringEnvironment
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.TypeDefinitionRegistry
import graphql.schema.idl.UnionWiringEnvironment
import graphql.schema.idl.WiringFactory
import java.io.File

/** What a gateway call runs for: the data, the site of the address and the user of the token. */
class Ctx(val data: Data, val site: Row, val user: Row) {
    val cloudId: String get() = site["cloudId"].toString()
    val accountId: String get() = user["accountId"].toString()

    /** Rows of a table that belong to this site. */
    fun rows(table: String, vararg match: Pair<String, Any?>) = data.rows(table, "site" to cloudId, *match)
    fun row(table: String, vararg match: Pair<String, Any?>) = rows(table, *match).firstOrNull()
}

val DataFetchingEnvironment.ctx: Ctx get() = graphQlContext.get("ctx")

/** One area of the stand-in: its GraphQL data fetchers (for its schema file) and its routes. */
interface Area {
    fun wire(wiring: RuntimeWiring.Builder) {}
    fun routes(router: Router) {}
}

class Gateway(private val data: Data, private val signIn: SignIn, private val areas: List<Area>) {
    private val graphQL: GraphQL by lazy {
        val registry = TypeDefinitionRegistry()
        File("stubs/server/standin/graphql").listFiles { f -> f.name.endsWith(".graphqls") }!!.sorted()
            .forEach { registry.merge(SchemaParser().parse(it)) }
        val wiring = RuntimeWiring.newRuntimeWiring().wiringFactory(Defaults)
        areas.forEach { it.wire(wiring) }
        GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(registry, wiring.build())).build()
    }

    /** Rest routes of an area: [path] is relative to the site's `rest/`. */
    fun rest(router: Router, method: String, path: String, handler: (Ctx, Call) -> Unit) =
        router.on(SignIn.API_PRIVATE, method, "/ex/confluence/{cloudId}/rest/$path") { call -> ctx(call)?.let { handler(it, call) } }

    /** The call's site and user; answers 401 (or 404 for a site the user is not a member of) and gives null. */
    fun ctx(call: Call): Ctx? {
        val user = signIn.userOf(call) ?: return null
        val site = signIn.sitesOf(user).firstOrNull { it["cloudId"] == call.param("cloudId") }
            ?: return null.also { call.json(mapOf("message" to "no such site"), 404) }
        return Ctx(data, site, user)
    }

    fun routes(router: Router) {
        router.on(SignIn.API_PRIVATE, "POST", "/ex/confluence/{cloudId}/graphql") { call ->
            val ctx = ctx(call) ?: return@on
            @Suppress("UNCHECKED_CAST")
            val input = ExecutionInput.newExecutionInput(call.json["query"] as String)
                .operationName(call.json["operationName"] as? String)
                .variables((call.json["variables"] as? Map<String, Any?>).orEmpty())
                .graphQLContext(mapOf("ctx" to ctx))
                .build()
            val result = graphQL.execute(input)
            result.errors.forEach { System.err.println("standin graphql ${call.json["operationName"]}: $it") }
            val answer = gson.toJson(result.toSpecification())
            // `-Dlog=true` prints what the gateway answers, as the start command's log does the app's
            if (System.getProperty("log") == "true") println("standin graphql ${call.json["operationName"]} ${call.json["variables"]}: ${answer.take(2000)}")
            call.send(200, answer.toByteArray(), "application/json")
        }
    }

    /** Interfaces and unions resolve by a row's `__typename`; any custom scalar passes its value through. */
    private object Defaults : WiringFactory {
        override fun providesTypeResolver(environment: InterfaceWiringEnvironment) = true
        override fun getTypeResolver(environment: InterfaceWiringEnvironment) = byTypename
        override fun providesTypeResolver(environment: UnionWiringEnvironment) = true
        override fun getTypeResolver(environment: UnionWiringEnvironment) = byTypename
        override fun providesScalar(environment: ScalarWiringEnvironment) =
            !ScalarInfo.isGraphqlSpecifiedScalar(environment.scalarTypeDefinition.name)
        override fun getScalar(environment: ScalarWiringEnvironment): GraphQLScalarType =
            GraphQLScalarType.newScalar().name(environment.scalarTypeDefinition.name).coercing(PassThrough).build()

        private val byTypename = TypeResolver { env ->
            env.schema.getObjectType((env.getObject<Any>() as Map<*, *>)["__typename"].toString())
        }
    }

    private object PassThrough : Coercing<Any, Any> {
        @Deprecated("graphql-java's older form") override fun serialize(dataFetcherResult: Any): Any = dataFetcherResult
        @Deprecated("graphql-java's older form") override fun parseValue(input: Any): Any = input
        @Deprecated("graphql-java's older form") override fun parseLiteral(input: Any): Any = literal(input as Value<*>)!!

        private fun literal(value: Value<*>): Any? = when (value) {
            is StringValue -> value.value
            is IntValue -> value.value.toLong()
            is FloatValue -> value.value.toDouble()
            is BooleanValue -> value.isValue
            is NullValue -> null
            is ArrayValue -> value.values.map { literal(it) }
            is ObjectValue -> value.objectFields.associate { it.name to literal(it.value) }
            else -> value.toString()
        }
    }
}
