package standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import java.awt.image.BufferedImage

/**
 * Stands in for the shop's API server and its web pages, which can't be had here: one local HTTP
 * server (the JDK's HttpServer) answering the app's endpoints (BaseApiService, BaseApiV1Service,
 * BaseApiTrackService, the appli_cart API and com.jaltavia.api.apis) from in-memory data seeded by
 * seed.json beside this file. What a user adds or changes is what later reads return.
 *
 * start() returns the base URL to hand the app through the system properties base.baseUrl and
 * base.shopUrl (EnvironmentConfig).
 */
object ApiStandIn {
    private var server: HttpServer? = null
    private var url: String? = null
    internal var store: Store? = null
        private set
    /** The inquiry forms the app has sent (shop and service inquiries), oldest first. */
    internal val inquiries get() = routes?.inquiries.orEmpty()
    private var routes: Routes? = null

    /** Starts the server on 127.0.0.1 (port 0: any free port) with fresh seed data; returns "http://127.0.0.1:PORT/". */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        url?.let { return it }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val base = "http://127.0.0.1:${http.address.port}"
        val s = Store(loadSeed(), base)
        val routes = Routes(s)
        http.createContext("/") { ex -> routes.serve(ex) }
        http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "api-stand-in").apply { isDaemon = true } }
        http.start()
        server = http
        store = s
        this.routes = routes
        url = "$base/"
        return "$base/"
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        store = null
        routes = null
        url = null
    }

    /**
     * The remote-config values the stand-in holds (the seed's "remote_config"), as the Firebase
     * Remote Config stand-in fetches them; "{base}" becomes this server's URL without the last '/'.
     */
    @JvmStatic
    @Synchronized
    fun remoteConfig(): Map<String, String> {
        val base = url?.removeSuffix("/") ?: "http://127.0.0.1"
        return loadSeed().o("remote_config")?.entrySet()?.associate { (k, v) -> k to v.asString.replace("{base}", base) } ?: emptyMap()
    }

    /** seed.json: the system property standin.seed, else stubs/standin/seed.json in the working directory or one above it. */
    private fun loadSeed(): JsonObject {
        val file = System.getProperty("standin.seed")?.let(::File)
            ?: generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }.take(3)
                .map { File(it, "stubs/standin/seed.json") }.firstOrNull { it.isFile }
            ?: error("stubs/standin/seed.json not found")
        return JsonParser.parseString(file.readText()).asJsonObject
    }
}

/** One request: path with repeated slashes collapsed, query and form/JSON body. */
internal class Req(val method: String, val path: String, val rawPath: String, private val query: Map<String, List<String>>,
                   private val form: Map<String, List<String>>, val json: JsonObject?, private val ex: HttpExchange) {
    fun p(name: String): String? = form[name]?.firstOrNull() ?: query[name]?.firstOrNull()
    fun list(name: String): List<String> = form[name] ?: query[name] ?: emptyList()
    fun int(name: String): Int? = p(name)?.toIntOrNull()
    fun long(name: String): Long? = p(name)?.toLongOrNull()
    fun bool(name: String): Boolean? = p(name)?.let { it == "true" || it == "1" }
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    /** The app joins its base URL (ending in '/') and "/web/..." into "//web/..."; pages answer in the same form. */
    val doubled get() = rawPath.startsWith("//")
    fun formMap(): Map<String, List<String>> = form
    /** OpenAPI bodies carry the commons at the top or under appli_commons. */
    fun commons(key: String): String? =
        p(key) ?: json?.let { j -> (j.o("appli_commons") ?: j).s(key) } ?: header(key)
}

internal class Reply(val code: Int, val type: String, val body: ByteArray, val location: String? = null)

internal val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

internal fun json(body: Any?, code: Int = 200) = Reply(code, "application/json; charset=utf-8", gson.toJson(body).toByteArray())
internal fun html(body: String, code: Int = 200) = Reply(code, "text/html; charset=utf-8", body.toByteArray())
internal fun redirect(to: String) = Reply(302, "text/html; charset=utf-8", ByteArray(0), to)

internal fun parseForm(text: String): Map<String, List<String>> {
    val m = LinkedHashMap<String, MutableList<String>>()
    text.split('&').filter { it.isNotEmpty() }.forEach { pair ->
        val i = pair.indexOf('=')
        val k = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
        val v = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
        m.getOrPut(k) { mutableListOf() }.add(v)
    }
    return m
}

internal fun readReq(ex: HttpExchange): Req {
    val raw = ex.requestBody.readBytes().toString(Charsets.UTF_8)
    val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
    val json = if (type.contains("json") && raw.isNotBlank()) JsonParser.parseString(raw).takeIf { it.isJsonObject }?.asJsonObject else null
    val form = if (!type.contains("json") && raw.contains('=')) parseForm(raw) else emptyMap()
    val uri = ex.requestURI
    // A request line "//web/..." parses as an authority "web" and the path after it.
    val rawPath = if (uri.scheme == null && uri.rawAuthority != null) "//" + uri.rawAuthority + (uri.rawPath ?: "") else uri.rawPath ?: "/"
    val path = rawPath.replace(Regex("/+"), "/")
    return Req(ex.requestMethod, path, rawPath, parseForm(ex.requestURI.rawQuery ?: ""), form, json, ex)
}

internal fun send(ex: HttpExchange, r: Reply) {
    ex.responseHeaders.add("Content-Type", r.type)
    r.location?.let { ex.responseHeaders.add("Location", it) }
    ex.sendResponseHeaders(r.code, if (r.body.isEmpty()) -1 else r.body.size.toLong())
    if (r.body.isNotEmpty()) ex.responseBody.use { it.write(r.body) }
    ex.close()
}

/** A small solid PNG for every image path (item, shop, blog ... images), its colour taken from the path. */
internal fun png(path: String): Reply {
    val img = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
    val rgb = 0x404040 or (path.hashCode() and 0xBFBFBF)
    for (x in 0 until 16) for (y in 0 until 16) img.setRGB(x, y, rgb)
    val out = ByteArrayOutputStream()
    ImageIO.write(img, "png", out)
    return Reply(200, "image/png", out.toByteArray())
}

// Small accessors for the JSON data
internal fun JsonObject.s(k: String): String? = get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
internal fun JsonObject.i(k: String): Int = get(k)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
internal fun JsonObject.l(k: String): Long = get(k)?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L
internal fun JsonObject.b(k: String): Boolean = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
internal fun JsonObject.o(k: String): JsonObject? = get(k)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.a(k: String): List<JsonElement> = get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.toList() ?: emptyList()
internal fun JsonObject.objs(k: String): List<JsonObject> = a(k).filter { it.isJsonObject }.map { it.asJsonObject }
internal fun JsonObject.strs(k: String): List<String> = a(k).map { it.asString }
