package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * Backend stand-in: the app's own server (and Qiniu's upload hosts) in this JVM. Two MockWebServers on
 * 127.0.0.1 (plain http, and https reached through CONNECT) and a JVM ProxySelector that sends every host that is
 * not loopback to them, so the app's URL literals (https://backend.example/, http://live.example/, ...) stay as
 * they are. The https certificate is made once with keytool and trusted through the javax.net.ssl.trustStore*
 * properties, set once per JVM before any TLS use.
 * <p>
 * Answers: POST to a Qiniu host: {@link Qiniu}; GET /uploads/&lt;key&gt; on any host: the stored file (a member's
 * poster, uploads/poster&lt;memberId&gt;.png, is the placeholder image /backend/poster.png); any
 * other GET: 404; any other POST: the handler {@link #route routed} for its normalized path, or the envelope
 * {code:404, message:"接口不存在: &lt;path&gt;"}. Handlers run one at a time.
 */
public final class Backend {
    /** Set once per JVM: the keystore in use (a second class loader reuses it and keeps the trust store). */
    private static final String KEYSTORE_PROP = "backend.keystore";
    private static final String PASS = "changeit";

    private static final Object LOCK = new Object();
    private static final Map<String, Handler> routes = new HashMap<>();
    private static final Store store = new Store();
    private static MockWebServer http;
    private static MockWebServer https;
    /** MockWebServer logs every request at INFO; held here so that its level stays set. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private Backend() {
    }

    /** Starts the servers and the routing once (later calls do nothing) and loads the seed. */
    public static synchronized void start() {
        if (http != null) return;
        SERVER_LOG.setLevel(Level.WARNING);
        try {
            KeyStore keys = keyStore();
            StartApi.install();
            AccountApi.install();
            VideoApi.install();
            LiveApi.install();
            AnchorApi.install();
            MeApi.install();
            WalletApi.install();
            GrowthApi.install();
            MessageApi.install();
            ShopApi.install();
            SellerApi.install();
            SettingsApi.install();
            RoomAccountApi.install();
            reset();

            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASS.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            // initialize this provider's TLS classes now: under Robolectric, Conscrypt may become the first
            // security provider later, and JSSE's static setup then fails on Conscrypt's EC parameters
            ctx.createSSLEngine();

            final Dispatcher app = new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest r) {
                    return answer(r);
                }
            };
            MockWebServer plain = new MockWebServer();
            plain.setDispatcher(app);
            MockWebServer tls = new MockWebServer();
            tls.useHttps(ctx.getSocketFactory(), true);
            tls.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            tls.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest r) {
                    if ("CONNECT".equals(r.getMethod())) {
                        return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                    }
                    return answer(r);
                }

                @Override
                public MockResponse peek() {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
            });
            plain.start(InetAddress.getByName("127.0.0.1"), 0);
            tls.start(InetAddress.getByName("127.0.0.1"), 0);
            http = plain;
            https = tls;

            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI u) {
                    String h = u.getHost();
                    if (h == null || h.equals("localhost") || h.startsWith("127.")) {
                        return Collections.singletonList(Proxy.NO_PROXY);
                    }
                    MockWebServer s = "https".equalsIgnoreCase(u.getScheme()) ? https : http;
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP,
                            new InetSocketAddress(s.getHostName(), s.getPort())));
                }

                @Override
                public void connectFailed(URI u, SocketAddress a, IOException e) {
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start: " + e, e);
        }
    }

    /** Reloads the in-memory state from the seed files. */
    public static void reset() {
        synchronized (LOCK) {
            store.reset();
            Qiniu.reset();
        }
    }

    /** Registers the handler of a normalized path (e.g. "Regist/login"). */
    public static void route(String path, Handler h) {
        synchronized (LOCK) {
            routes.put(normalize(path), h);
        }
    }

    public static Store store() {
        return store;
    }

    /**
     * "https://backend.example/api.php/Regist/login?x=1" and "api.php//Regist/login" both give "Regist/login":
     * no scheme and host, no query, "//" collapsed, no leading "/" or "api.php/".
     */
    public static String normalize(String url) {
        String p = url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*", "");
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        p = p.replaceAll("/{2,}", "/").replaceFirst("^/", "");
        if (p.startsWith("api.php/")) p = p.substring("api.php/".length());
        return p;
    }

    private static MockResponse answer(RecordedRequest rr) {
        String target = rr.getPath();
        String host = rr.getHeader("Host");
        if (host == null) host = target.replaceFirst("^[a-zA-Z]+://([^/:]*).*$", "$1");
        byte[] body = rr.getBody().readByteArray();
        try {
            Req r = new Req(rr.getMethod(), host, target, rr.getHeader("Content-Type"), body);
            synchronized (LOCK) {
                if ("POST".equals(r.method) && Qiniu.isQiniuHost(r.host)) {
                    Qiniu.Answer a = Qiniu.post(target, rr.getHeader("Authorization"), r, body);
                    return json(a.json).setResponseCode(a.status)
                            .setHeader("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
                }
                if (!"POST".equals(r.method)) {
                    byte[] file = r.path.startsWith("uploads/")
                            ? store.files().get(URLDecoder.decode(r.path.substring("uploads/".length()), "UTF-8")) : null;
                    if (file == null && r.path.matches("uploads/poster\\d+\\.png")) {
                        file = new Buffer().readFrom(Backend.class.getResourceAsStream("/backend/poster.png")).readByteArray();
                    }
                    if (file == null) return new MockResponse().setResponseCode(404);
                    return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                            .setBody(new Buffer().write(file));
                }
                Handler h = routes.get(r.path);
                if (h == null) {
                    System.err.println("[backend] unknown path: " + r);
                    return json(Reply.fail(404, "接口不存在: " + r.path).body());
                }
                Reply reply = h.handle(r);
                if (reply == null) throw new IllegalStateException("handler gave no reply");
                return json(reply.body());
            }
        } catch (Exception e) {
            System.err.println("[backend] " + rr.getMethod() + " " + target + " failed:");
            e.printStackTrace();
            return json(Reply.fail(500, "服务器错误: " + e).body());
        }
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    /**
     * The server key and certificate: made once with the JDK's keytool under target/backend (or the temp
     * directory) and reused while valid; its certificate alone is written to the trust store that the
     * javax.net.ssl.trustStore* properties name. Done once per JVM.
     */
    private static KeyStore keyStore() throws Exception {
        String known = System.getProperty(KEYSTORE_PROP);
        File ks;
        if (known != null) {
            ks = new File(known);
        } else {
            File dir = new File("target").isDirectory() ? new File("target", "backend")
                    : new File(System.getProperty("java.io.tmpdir"), "yuandou-backend");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
            ks = new File(dir, "server-1.p12").getAbsoluteFile();
            File trust = new File(dir, "trust-1.p12").getAbsoluteFile();
            if (load(ks) == null || load(trust) == null) {
                makeKeys(ks, trust);
            }
            System.setProperty("javax.net.ssl.trustStore", trust.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASS);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty(KEYSTORE_PROP, ks.getPath());
        }
        KeyStore keys = load(ks);
        if (keys == null) throw new IOException("unreadable keystore " + ks);
        return keys;
    }

    /** The store, or null when missing, unreadable or its certificate expires within a day. */
    private static KeyStore load(File f) {
        if (!f.isFile()) return null;
        try (InputStream in = new FileInputStream(f)) {
            KeyStore k = KeyStore.getInstance("PKCS12");
            k.load(in, PASS.toCharArray());
            String alias = k.aliases().nextElement();
            ((X509Certificate) k.getCertificate(alias)).checkValidity(new java.util.Date(System.currentTimeMillis() + 86400000L));
            return k;
        } catch (Exception e) {
            return null;
        }
    }

    private static void makeKeys(File ks, File trust) throws Exception {
        ks.delete();
        Process kt = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=backend stand-in",
                "-validity", "3650",
                "-ext", "SAN=dns:backend.example,dns:live.example,dns:api.example,dns:app.example,dns:host.example,"
                        + "dns:service.example,dns:shop.example,dns:*.example,dns:*.qiniup.com,dns:*.qbox.me",
                "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", PASS, "-keypass", PASS)
                .redirectErrorStream(true).start();
        Buffer out = new Buffer().readFrom(kt.getInputStream());
        if (kt.waitFor() != 0) throw new IOException("keytool: " + out.readUtf8());
        KeyStore server = load(ks);
        if (server == null) throw new IOException("keytool made no usable " + ks);
        KeyStore t = KeyStore.getInstance("PKCS12");
        t.load(null, null);
        t.setCertificateEntry("backend", server.getCertificate("backend"));
        try (OutputStream o = new FileOutputStream(trust)) {
            t.store(o, PASS.toCharArray());
        }
    }
}
