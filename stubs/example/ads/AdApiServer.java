// Stand-in for the banner ad API server (ads.example) and its ad page host (cdn.adserver.example).
package example.ads;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the banner ad API (ads.example: /init_info, /pkg_ag_list) and its page host
 * (cdn.adserver.example: contents.html, contents_movie.html), over HTTPS on 127.0.0.1 with its own
 * certificate (trust it with trustIt()). It decrypts the m_i query as AdRequestBuilder encrypts it,
 * keeps every decrypted request, and answers from its own data: initInfo (the init_info fields)
 * and the ad groups added with addAdGroup.
 */
public class AdApiServer {
    private static final String STORE_PASSWORD = "adapi-local";
    /** PKCS12 store: self-signed EC key for 127.0.0.1 / localhost */
    private static final String STORE =
            "MIIEDgIBAzCCA7gGCSqGSIb3DQEHAaCCA6kEggOlMIIDoTCCASgGCSqGSIb3DQEHAaCCARkEggEVMIIBETCCAQ0GCyqGSIb3DQEM"
            + "CgECoIG9MIG6MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBR7+TwD+IEGY6rF0qkODbqFcSgOKQICJxACASAwDAYIKoZI"
            + "hvcNAgkFADAdBglghkgBZQMEASoEELhPq7Z8/ZcFkbQH/bIC2+4EUIsM43oRfgFE1zHLmuQU1u4AtRf+hqvBwJn8uQy4fyF7WBrE"
            + "eCucKEV9P0ceQukQ3Ie7bU5ettKUruLGlJurOTbwnh/wQ5Fy3Duuy4QHkucUMT4wGQYJKoZIhvcNAQkUMQweCgBhAGQAYQBwAGkw"
            + "IQYJKoZIhvcNAQkVMRQEElRpbWUgMTc5NzQyMzkyODgyMzCCAnEGCSqGSIb3DQEHBqCCAmIwggJeAgEAMIICVwYJKoZIhvcNAQcB"
            + "MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBS8D7FuM2gU53oxwODd398qbhxuzwICJxACASAwDAYIKoZIhvcNAgkFADAd"
            + "BglghkgBZQMEASoEEF8QhkFWy+1291BocB28i0OAggHgs1PPd3VcUdVmoicqF7dVJ4lrbTgMS4IQxz9fySfNSeU8a88lvcY0GLAQ"
            + "EGVwHBIy7XqA6AnLCrZI8BLXCLuSJcvNcNYZc8/TeVFA2ySHaVUaOU99Y/GZK8BLs3KHV/e/7WP/VE86CxDB8mWQ7aOJq39ZFjUB"
            + "WDglq2xygzatqxOe9UDvY+wHWE0icow68ua/40XWd+Kcvz0GKGvxCn5TvQiB3SWcQ3GOYTxdFJf4UiRf1SKNjAZN9rqlfuGX1TNY"
            + "O7YDlhFq6kGUPDoJN5lbSWRlX7fkkpczJAZp2Qjoj8WKth/YtY2INpcXBLGndndQ56/mWXdRRSpdvu2Zgrv3yNFAA1Csn4DXgvCt"
            + "VwWL3c8FjSIIOJl2F1XOeh3Rwe+peWZDRrNdKiiibMZRsCtLs+wY2HZp4yz/H0BEodUt7Ux5fto658gbCkJYNtSPGfQvE9Jxp4sD"
            + "AgI6jwDXFaQfMaNg1i4VHkL4c5NvHBWaRS4C5UBdxV++Mar/3dWFo8P6A9z/boddCveX9Aui/IUVNlkoQOAeKiPV5JlFLnmO1vNI"
            + "vlhPS6SnDbaOYhvEvAbDiiCvxYzGebxIWwWFeN+HT7y7OWWvnEUM/P7qUzGfx2fEd9QNjVttThRiLNyzjPrLME0wMTANBglghkgB"
            + "ZQMEAgEFAAQgdCabX+DXF6bHfpY8nu5+ubztuyPQSG9SkqpqB7pBojAEFCrciWGEoIgRdw9Hcath59A4tbEhAgInEA==";

    public final Map<String, String> initInfo = new LinkedHashMap<>();
    /** "publisher_media" -> sections -> ad groups */
    public final Map<String, Map<String, List<JSONObject>>> adGroups = new LinkedHashMap<>();
    /** decrypted query of each API request, oldest first: path -> params */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpsServer server;
    private SSLContext sslContext;

    public AdApiServer() {
        initInfo.put("version", "1");
        initInfo.put("pkg_target_use", "1");
        initInfo.put("pkg_target_info_ver", "1");
        initInfo.put("pkg_target_period", "1");
        initInfo.put("conf_period", "600000");
        initInfo.put("ab_interval", "60");
        initInfo.put("response_time", "3000");
        initInfo.put("bridge_ver", "1");
        initInfo.put("browser_for_landing", "com.android.chrome");
    }

    /** Starts on a free port of 127.0.0.1 and returns the base address, e.g. https://127.0.0.1:4431 */
    public String start() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new ByteArrayInputStream(Base64.getDecoder().decode(STORE)), STORE_PASSWORD.toCharArray());
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, STORE_PASSWORD.toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", this::handle);
        server.start();
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Makes HttpsURLConnection of this process trust this server's certificate. */
    public void trustIt() {
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public void addAdGroup(int publisher, int media, int section, JSONObject group) {
        adGroups.computeIfAbsent(publisher + "_" + media, k -> new LinkedHashMap<>())
                .computeIfAbsent(String.valueOf(section), k -> new ArrayList<>()).add(group);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json";
        String body;
        try {
            if (path.endsWith(".html")) {
                type = "text/html";
                body = PAGE;
            } else if (path.startsWith("/init_info") || path.startsWith("/pkg_ag_list")) {
                Map<String, String> params = decrypt(exchange.getRequestURI().getRawQuery());
                params.put("path", path);
                requests.add(params);
                body = path.startsWith("/init_info") ? initInfo() : pkgInfo(params);
            } else {
                status = 404;
                body = "";
            }
        } catch (Exception e) {
            status = 400;
            body = String.valueOf(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String initInfo() throws Exception {
        return new JSONObject().put("init_info", new JSONObject(initInfo)).toString();
    }

    private String pkgInfo(Map<String, String> params) throws Exception {
        Map<String, List<JSONObject>> sections = adGroups.getOrDefault(params.get("a_publisher") + "_" + params.get("a_media"), Collections.emptyMap());
        JSONArray list = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> section : sections.entrySet()) {
            list.put(new JSONObject().put("publisher_no", params.get("a_publisher")).put("media_no", params.get("a_media"))
                    .put("section_no", section.getKey()).put("ad_count", String.valueOf(section.getValue().size()))
                    .put("ad", new JSONArray(section.getValue())));
        }
        return new JSONObject().put("pkginfo", new JSONObject().put("version", "1").put("error_code", "0")
                .put("section_count", String.valueOf(list.length())).put("section", list)).toString();
    }

    /** m_i: URL-encoded Base64 of AES-256-CBC/PKCS5 over "k=v&...&end=" */
    public static Map<String, String> decrypt(String rawQuery) throws Exception {
        String mi = null;
        for (String pair : rawQuery.split("&")) {
            if (pair.startsWith("m_i=")) {
                mi = URLDecoder.decode(pair.substring(4), "UTF-8");
            }
        }
        if (mi == null) {
            throw new IllegalArgumentException("no m_i");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(Arrays.copyOf("YOUR_AES_KEY_HERE".getBytes(StandardCharsets.UTF_8), 32), "AES"),
                new IvParameterSpec(Arrays.copyOf("YOUR_AES_IV_HERE".getBytes(StandardCharsets.UTF_8), 16)));
        String plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(mi)), StandardCharsets.UTF_8);
        if (!plain.endsWith("&end=")) {
            throw new IllegalArgumentException("no end mark");
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : plain.substring(0, plain.length() - "&end=".length()).split("&")) {
            int eq = pair.indexOf('=');
            params.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        return params;
    }

    /** The ad page: answers adStart with a house ad through the BridgeCall interface. */
    private static final String PAGE = "<!DOCTYPE html><html><body style=\"margin:0\"><div id=\"ad\"></div><script>\n"
            + "function adStart(params){var p=JSON.parse(params);"
            + "document.getElementById('ad').textContent='Ad '+p.w+'x'+p.h;"
            + "BridgeCall.adSuccuss('house','200',JSON.stringify({bg_color:'#FFFFFF',mobileweb_type:'1',used_mraid:'0'}));"
            + "BridgeCall.adEvent('imp','house','');}\n"
            + "function setData(key,base,ssp,api){}\nfunction setIsViewable(v){}\nfunction setSupports(){}\n"
            + "function bridgeExposureEvent(n){}\nfunction bridgeCallForegroundReturn(n){}\n"
            + "</script></body></html>";
}
