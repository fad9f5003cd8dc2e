// Stand-in for the remote iSquad / iSpot web services (login, datosIniciales, consultarAcceso, addUser, clientesRRHH, rolesFairPlay) that the app calls through Retrofit.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Serves the answers from the classpath resource /stub-data.json on 127.0.0.1; the text "{base}"
 * in that file becomes this server's baseUrl. Starts listening as soon as it is built.
 */
class StubServer(port: Int = 0) {

    data class Registration(val pid: String, val so: String, val token: String)

    data class Access(
        val token: String,
        val user: String,
        val idAcreditacion: String,
        val idUbicacion: String,
        val esEntrada: Boolean,
        val allowed: Boolean
    )

    companion object {
        fun start(port: Int = 0): StubServer = StubServer(port)
    }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private val sessions = ConcurrentHashMap<String, JsonObject>()
    private val registrationList = CopyOnWriteArrayList<Registration>()
    private val accessList = CopyOnWriteArrayList<Access>()

    val port: Int = server.address.port
    val baseUrl: String = "http://127.0.0.1:${this.port}/ws/"

    private val data: JsonObject = loadData()

    /** addUser calls that were accepted, oldest first. */
    val registrations: List<Registration> get() = registrationList.toList()

    /** consultarAcceso calls made with a known token, oldest first. */
    val accesses: List<Access> get() = accessList.toList()

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun loadData(): JsonObject {
        val text = StubServer::class.java.getResourceAsStream("/stub-data.json")
            ?.use { it.readBytes().toString(Charsets.UTF_8) }
            ?: throw IllegalStateException("stub-data.json is not on the classpath")
        return JsonParser.parseString(text.replace("{base}", baseUrl)).asJsonObject
    }

    private fun handle(exchange: HttpExchange) {
        val action: ((Map<String, String>) -> JsonObject)? =
            when (exchange.requestURI.path.trimEnd('/').substringAfterLast('/')) {
                "login" -> ::login
                "datosIniciales" -> ::datosIniciales
                "consultarAcceso" -> ::consultarAcceso
                "addUser" -> ::addUser
                "clientesRRHH" -> { _ -> ok().apply { add("clientes", list("clientes")) } }
                "rolesFairPlay" -> { _ -> ok().apply { add("roles", list("roles")) } }
                else -> null
            }
        when {
            action == null -> send(exchange, 404, "text/plain", "Not found")
            exchange.requestMethod != "POST" -> send(exchange, 405, "text/plain", "Only POST")
            else -> try {
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                send(exchange, 200, "application/json", action(parseForm(body)).toString())
            } catch (e: Exception) {
                send(exchange, 500, "text/plain", e.toString())
            }
        }
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parseForm(body: String): Map<String, String> = body.split('&')
        .filter { it.isNotEmpty() }
        .associate { pair ->
            val parts = pair.split('=', limit = 2)
            decode(parts[0]) to decode(parts.getOrElse(1) { "" })
        }

    private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")

    private fun login(form: Map<String, String>): JsonObject {
        val user = list("users").objects().firstOrNull {
            it.text("usuario") == form["usuario"] && it.text("password") == form["password"]
        } ?: return ko("Usuario o contraseña incorrectos")
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = user
        val caducidad = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .format(Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000L))
        val datos = JsonObject().apply {
            listOf("id", "nombre", "apellidos", "imagen").forEach { add(it, user.get(it)) }
            addProperty("token", token)
            addProperty("caducidad", caducidad)
            add("ubicaciones", locationsOf(user))
        }
        return ok().apply { add("datos", datos) }
    }

    private fun datosIniciales(form: Map<String, String>): JsonObject {
        val user = sessions[form["token"].orEmpty()] ?: return ko("2001")
        return ok().apply { add("ubicaciones", locationsOf(user)) }
    }

    private fun consultarAcceso(form: Map<String, String>): JsonObject {
        val token = form["token"].orEmpty()
        val user = sessions[token] ?: return ko("2001")
        val idAcreditacion = form["idAcreditacion"].orEmpty()
        val idUbicacion = form["idUbicacion"].orEmpty()
        val acreditacion = list("accreditations").objects().firstOrNull { it.text("id") == idAcreditacion }
        val ubicacion = list("locations").objects().firstOrNull { it.text("id") == idUbicacion }
        val allowed = acreditacion != null && ubicacion != null &&
            acreditacion.getAsJsonArray("ubicaciones").any { it.asString == idUbicacion }
        accessList.add(Access(token, user.text("usuario"), idAcreditacion, idUbicacion, form["esEntrada"] == "1", allowed))

        val answer = when {
            allowed -> ok()
            acreditacion == null -> ko("La acreditación $idAcreditacion no existe")
            ubicacion == null -> ko("La ubicación $idUbicacion no existe")
            else -> ko("La acreditación $idAcreditacion no da acceso a ${ubicacion.text("nombre")}")
        }
        acreditacion?.entrySet()
            ?.filter { it.key != "id" && it.key != "ubicaciones" }
            ?.forEach { answer.add(it.key, it.value) }
        return answer
    }

    private fun addUser(form: Map<String, String>): JsonObject {
        val token = form["token_firebase"]
        if (token.isNullOrBlank()) return ko("Falta el token de Firebase")
        registrationList.add(Registration(form["id_push"].orEmpty(), form["so"].orEmpty(), token))
        return ok()
    }

    private fun locationsOf(user: JsonObject): JsonArray {
        val ids = user.getAsJsonArray("ubicaciones").map { it.asString }
        return JsonArray().apply {
            list("locations").objects().filter { it.text("id") in ids }.forEach { add(it.deepCopy()) }
        }
    }

    private fun list(name: String): JsonArray = data.getAsJsonArray(name).deepCopy()

    private fun JsonArray.objects() = map { it.asJsonObject }

    private fun JsonObject.text(key: String): String = get(key).asString

    private fun ok() = JsonObject().apply { addProperty("status", "OK") }

    private fun ko(error: String) = JsonObject().apply {
        addProperty("status", "KO")
        addProperty("error", error)
    }
}

/** Runs the stub on its own: the port is args[0], 8080 when absent. */
fun main(args: Array<String>) {
    val server = StubServer(args.getOrNull(0)?.toInt() ?: 8080)
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println("Stub server listening at ${server.baseUrl}")
}
