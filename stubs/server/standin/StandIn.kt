// Stand-in code (stubs/server): one small HTTPS server in the host's JVM for every host that the app talks to,
// reached through a proxy on this machine (the JVM's https.proxyHost/Port and http.proxyHost/Port). It answers
// CONNECT for the hosts that it serves and refuses any other, so nothing leaves this machine. Its certificate
// authority is written to the trust store that surefire's argLine names. Test class path only; the README names it.
package standin

import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.channels.FileChannel
import java.nio.file.StandardOpenOption
import java.security.KeyStore
import java.security.Security
import javax.net.ssl.SSLContext
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread

object StandIn {
    /** Hosts that the stand-in serves beside those of its routes (placeholders that the code names). */
    private val certificateHosts = listOf("localhost", "*.atlassian.com", "*.atlassian.net", "app.launchdarkly.com",
        "api-private.example", "segment-prod.example", "gateway-prod.example", "app-host.example",
        "mobile-editor.example", "bridge.host.example", Media.HOST)

    lateinit var data: Data
        private set
    lateinit var signIn: SignIn
        private set
    lateinit var gateway: Gateway
        private set
    val router = Router()
    private val calls = AtomicInteger()
    private val lastDone = AtomicLong()

    /** Whether no call has been under way at the stand-in for this long (the host waits for the app to be quiet). */
    fun quietFor(millis: Long) = calls.get() == 0 && System.currentTimeMillis() - lastDone.get() >= millis

    /** The gateway's areas; each adds its schema file's fetchers and its routes. */
    private fun areas(): List<Area> = listOf(Home(data), Services(data), Account(data), Signup(data), Push(data),
        Page(data), Search(data), Tree(data), Notifications(data), Editing(data), Links(data), Media(data),
        Comments(data), Share(data), Onboarding(data))

    /**
     * Starts the stand-in once a JVM (Robolectric may load this class in more than one class loader: the port in a
     * system property marks the start) and points the JVM's proxy settings at it.
     */
    @Synchronized
    fun start() {
        if (System.getProperty("standin.port") != null) return
        data = Data(Data.file())
        signIn = SignIn(data)
        val areas = areas()
        gateway = Gateway(data, signIn, areas)
        signIn.routes(router)
        gateway.routes(router)
        areas.forEach { it.routes(router) }

        warmUpTls()
        val loopback = InetAddress.getLoopbackAddress()
        val https = HttpsServer.create(InetSocketAddress(loopback, 0), 50)
        https.httpsConfigurator = HttpsConfigurator(serverCertificates().sslContext())
        val http = HttpServer.create(InetSocketAddress(loopback, 0), 50)
        for (server in listOf(https, http)) {
            server.createContext("/") { exchange ->
                calls.incrementAndGet()
                try {
                    if (router.dispatch(exchange) == null) {
                        System.err.println("standin: nothing serves ${exchange.requestMethod} ${exchange.requestHeaders.getFirst("Host")}${exchange.requestURI}")
                        exchange.sendResponseHeaders(404, -1)
                    }
                } catch (e: Throwable) {
                    System.err.println("standin: ${exchange.requestMethod} ${exchange.requestURI} failed: $e")
                    e.printStackTrace()
                    runCatching { exchange.sendResponseHeaders(500, -1) }
                } finally {
                    exchange.close()
                    lastDone.set(System.currentTimeMillis())
                    calls.decrementAndGet()
                }
            }
            server.executor = Executors.newCachedThreadPool { r -> Thread(r, "standin").apply { isDaemon = true } }
            server.start()
        }
        val proxy = ServerSocket(0, 50, loopback)
        thread(isDaemon = true, name = "standin-proxy") {
            while (true) {
                val client = proxy.accept()
                thread(isDaemon = true, name = "standin-proxy") { tunnel(client, https.address.port, http.address.port) }
            }
        }
        val port = proxy.localPort.toString()
        for (scheme in listOf("https", "http")) {
            System.setProperty("$scheme.proxyHost", "localhost")
            System.setProperty("$scheme.proxyPort", port)
        }
        System.setProperty("http.nonProxyHosts", "")
        System.setProperty("standin.port", port)
    }

    /**
     * The JDK's TLS (which the server uses) reads its named groups once a JVM, from the EC parameters of the first
     * security provider; under Robolectric that is Conscrypt, which lacks some the JDK lists. They are read with
     * Conscrypt set aside for a moment.
     */
    private fun warmUpTls() {
        val providers = Security.getProviders().filter { it.name == "Conscrypt" }
        providers.forEach { Security.removeProvider(it.name) }
        try {
            SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, null, null) }.createSSLEngine()
        } finally {
            providers.forEach { Security.insertProviderAt(it, 1) }
        }
    }

    /** Whether the stand-in answers for this host. */
    fun serves(host: String) = router.serves(host) || certificateHosts.any { Router.hostMatches(it, host) }

    /** CONNECT for a served host is tunnelled to the HTTPS server; a plain request to the HTTP server. */
    private fun tunnel(client: Socket, httpsPort: Int, httpPort: Int) = client.use {
        val input = client.getInputStream()
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) {
            val b = input.read()
            if (b < 0) return
            head.append(b.toChar())
        }
        val first = head.lineSequence().first().split(' ')
        val target = if (first[0] == "CONNECT") first[1].substringBefore(':') else java.net.URI(first[1]).host.orEmpty()
        if (!serves(target)) {
            client.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".toByteArray())
            System.err.println("standin: refused $target")
            return
        }
        Socket(InetAddress.getLoopbackAddress(), if (first[0] == "CONNECT") httpsPort else httpPort).use { server ->
            if (first[0] == "CONNECT") client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
            else server.getOutputStream().write(head.toString().toByteArray())
            val back = thread(isDaemon = true) { pipe(server.getInputStream(), client.getOutputStream()) }
            pipe(input, server.getOutputStream())
            back.join()
        }
    }

    private fun pipe(from: InputStream, to: OutputStream) {
        try {
            from.copyTo(to)
        } catch (_: Exception) {
        } finally {
            runCatching { to.close() }
        }
    }

    /**
     * A certificate authority, kept under target/standin so that the trust store that surefire's argLine names
     * (`javax.net.ssl.trustStore`) holds it before any TLS, and a leaf for every served host.
     */
    private fun serverCertificates(): HandshakeCertificates {
        val dir = File("target/standin").apply { mkdirs() }
        // test processes that run side by side make the authority once, under a lock
        val ca = FileChannel.open(File(dir, "lock").toPath(), StandardOpenOption.CREATE, StandardOpenOption.WRITE).use { lock ->
            lock.lock().use {
                val caFile = File(dir, "ca.pem")
                val ca = if (caFile.exists()) HeldCertificate.decode(caFile.readText()) else {
                    HeldCertificate.Builder().commonName("stand-in authority").certificateAuthority(0).build().also {
                        caFile.writeText(it.certificatePem() + it.privateKeyPkcs8Pem())
                    }
                }
                val store = File(dir, "truststore.p12")
                if (!store.exists()) {
                    val keys = KeyStore.getInstance("PKCS12").apply { load(null, null) }
                    keys.setCertificateEntry("standin", ca.certificate)
                    store.outputStream().use { keys.store(it, "standin".toCharArray()) }
                }
                ca
            }
        }
        val leaf = HeldCertificate.Builder().signedBy(ca).commonName("localhost")
            .apply { certificateHosts.forEach { addSubjectAlternativeName(it) } }
            .build()
        return HandshakeCertificates.Builder().heldCertificate(leaf, ca.certificate).build()
    }
}
