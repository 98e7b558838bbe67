// Stand-in for the app's cloud account server (the RegionHost "/api5/<Name>.htm" and
// "/userauthapi/<name>.htm" calls of cloud/tools and crash), its centre (ServiceHostListByCountry_get),
// the app-store page the update check reads, and the Europe host's one-time-password, certificate and
// log-in/sign-out services. A small HTTP server on 127.0.0.1 (any free port) that keeps accounts, passwords,
// tokens, profiles, units, bound devices and each user's uploaded records in memory and answers from
// them in the cloud's form: {"Result","TS","ResultMessage","ReturnValue"}. Point
// AppsDeviceParameters.RegionHost at baseUrl(); startTls() adds the https side the Europe host needs.
// Other parts add their calls with addCall(name, call).
package com.ellelor.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class CloudServer {

    /** One call: the form fields (or the JSON body's fields) in, the reply body out. */
    public interface Call {
        String answer(Map<String, String> form, HttpExchange exchange) throws Exception;
    }

    /** A cloud account. */
    public static class Account {
        public String name;
        public String password;
        public int id;
        public JSONObject profile = new JSONObject();
        public JSONObject unit = new JSONObject();
        public List<String> amMacs = new ArrayList<String>();
        public JSONArray devices = new JSONArray();
        /** For a third-party account: the account it is bound to ("" none). */
        public String boundTo = "";
        public boolean third;
    }

    private static class Record {
        final long ts;
        final JSONObject data;

        Record(long ts, JSONObject data) {
            this.ts = ts;
            this.data = data;
        }
    }

    private final Map<String, Call> calls = new ConcurrentHashMap<String, Call>();
    public final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    private final Map<String, List<Record>> records = new ConcurrentHashMap<String, List<Record>>();
    public final List<String> errorLogs = Collections.synchronizedList(new ArrayList<String>());
    /** The pictures imageword_upload kept, by the last part of the address it returned. */
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<String, byte[]>();
    private final Map<String, String> otps = new ConcurrentHashMap<String, String>();
    /** The Europe host's signed-in sessions (session id to user) and the calls made on one. */
    public final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
    public final List<String> sessionCalls = Collections.synchronizedList(new ArrayList<String>());
    private long lastTs;
    private int nextId = 1000;

    /** The app version the store page and user_forceUpdate offer (null: none) and how. */
    public String offeredVersion;
    public int offeredFlag = 1;
    public String offeredSize = "12.5M";
    public String offeredUrl = "";

    private HttpServer server;
    private HttpsServer tlsServer;
    private ServerSocket proxy;
    private File keyDir;
    private final String storePass = "standin";

    public CloudServer() {
        String[] userCalls = {"verify", "register_with_detail", "register_third", "binding_third", "userexist",
                "user_download", "user_upload", "sync_unit", "user_confirmation", "user_device_sync",
                "user_bingdingThirdPart", "user_forceUpdate", "ServiceHostListByCountry_get", "amsearch", "ambinding",
                "amunbinding", "imageword_upload", "errorlog_upload", "AMVersionCheck", "AMVersionDownload",
                "Netdevice_Upgrade_Info_Get", "User_netdevice_Unbind", "FirstConnection", "restgetcertificate",
                "restloginservice", "restisloggedservice", "restlogoffservice", "details"};
        for (final String name : userCalls) {
            addCall(name, new Call() {
                public String answer(Map<String, String> form, HttpExchange exchange) throws Exception {
                    return account(name, form, exchange);
                }
            });
        }
        addCall("create", (form, exchange) -> keepTicket(new JSONObject(form), "request"));
        // Zendesk's ticket API answers a created ticket with 201 Created and the whole ticket
        // object, and refuses requests without valid credentials. This stub checks no credentials,
        // answers 200, and returns only {"ticket":{"id":n}}, where n counts 1, 2, 3 in the order
        // tickets reach this server.
        addCall("tickets", (form, exchange) -> keepTicket(new JSONObject(form.get("ticket")), "ticket"));
        // the help desk's set-up: "/api/v2/locales/agent.json", "/dynamic_content/items.json", "/ticket_fields.json"
        for (final String[] part : new String[][]{{"agent", "locales"}, {"items", "items"}, {"ticket_fields", "ticket_fields"}}) {
            addCall(part[0], (form, exchange) -> new JSONObject().put(part[1], desk.optJSONArray(part[1]) == null
                    ? new JSONArray() : desk.optJSONArray(part[1])).toString());
        }
    }

    /**
     * What the help desk is set up with, as its JSON interface lists it: "locales" (the agents'
     * languages), "items" (dynamic-content texts in each language) and "ticket_fields".
     */
    public final JSONObject desk = new JSONObject();

    /**
     * Tickets the support desk received: the form of ZendeskComm ("/requests/mobile_api/create.json")
     * and the "ticket" object of ZendeskApiComm ("/api/v2/tickets.json"), each with its "id".
     */
    public final List<JSONObject> tickets = Collections.synchronizedList(new ArrayList<JSONObject>());

    private String keepTicket(JSONObject ticket, String wrapper) throws org.json.JSONException {
        synchronized (tickets) {
            ticket.put("id", tickets.size() + 1);
            tickets.add(ticket);
        }
        return new JSONObject().put(wrapper, new JSONObject().put("id", ticket.getInt("id"))).toString();
    }

    public void addCall(String name, Call call) {
        calls.put(name, call);
    }

    public CloudServer start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        if (tlsServer != null) {
            tlsServer.stop(0);
        }
        try {
            if (proxy != null) {
                proxy.close();
            }
        } catch (Exception e) {
            // closing
        }
    }

    /**
     * The https side (same calls, a certificate for 127.0.0.1 and the given host names, client
     * certificates asked for) and a CONNECT proxy that carries any host's https to it. Returns the
     * https base URL; trustStore() is the file that trusts it.
     */
    public String startTls(String... hostNames) throws Exception {
        keyDir = Files.createTempDirectory("cloudstandin").toFile();
        StringBuilder san = new StringBuilder("ip:127.0.0.1");
        for (String host : hostNames) {
            san.append(",dns:").append(host);
        }
        File store = new File(keyDir, "server.p12");
        keytool(store, "CN=cloud stand-in", storePass, "SAN=" + san);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, storePass.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, storePass.toCharArray());
        TrustManager anyClient = new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), new TrustManager[]{anyClient}, null);
        tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            public void configure(HttpsParameters params) {
                params.setWantClientAuth(true);
            }
        });
        tlsServer.createContext("/", this::serve);
        tlsServer.setExecutor(Executors.newCachedThreadPool());
        tlsServer.start();
        final int tlsPort = tlsServer.getAddress().getPort();
        proxy = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!proxy.isClosed()) {
                try {
                    tunnel(proxy.accept(), tlsPort);
                } catch (Exception e) {
                    // closed
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        return "https://127.0.0.1:" + tlsPort;
    }

    public int proxyPort() {
        return proxy.getLocalPort();
    }

    public String trustStore() {
        return new File(keyDir, "server.p12").getPath();
    }

    public String trustStorePassword() {
        return storePass;
    }

    private void keytool(File store, String dname, String password, String ext) throws Exception {
        List<String> cmd = new ArrayList<String>(List.of(System.getProperty("java.home") + "/bin/keytool",
                "-genkeypair", "-alias", "key", "-keyalg", "RSA", "-keysize", "2048", "-validity", "365",
                "-dname", dname, "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", password,
                "-keypass", password));
        if (ext != null) {
            cmd.add("-ext");
            cmd.add(ext);
        }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
    }

    private static void tunnel(Socket client, int tlsPort) throws Exception {
        InputStream in = client.getInputStream();
        StringBuilder head = new StringBuilder();
        while (!head.toString().endsWith("\r\n\r\n")) {
            int c = in.read();
            if (c < 0) {
                client.close();
                return;
            }
            head.append((char) c);
        }
        Socket server = new Socket("127.0.0.1", tlsPort);
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("UTF-8"));
        pipe(in, server.getOutputStream(), server);
        pipe(server.getInputStream(), client.getOutputStream(), client);
    }

    private static void pipe(InputStream from, OutputStream to, Socket close) {
        Thread t = new Thread(() -> {
            try {
                from.transferTo(to);
            } catch (Exception e) {
                // other side closed
            } finally {
                try {
                    close.close();
                } catch (Exception e) {
                    // closed
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private void serve(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.indexOf('.') > 0) {
                name = name.substring(0, name.indexOf('.'));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(bytes);
            String body = bytes.toString("UTF-8");
            Map<String, String> form = new HashMap<String, String>();
            if (body.trim().startsWith("{")) {
                JSONObject json = new JSONObject(body);
                for (java.util.Iterator<String> keys = json.keys(); keys.hasNext();) {
                    String key = keys.next();
                    form.put(key, json.optString(key));
                }
            } else if (!body.isEmpty()) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            if (exchange instanceof com.sun.net.httpserver.HttpsExchange && path.startsWith("/api5/")
                    && !name.equals("FirstConnection") && exchange.getRequestHeaders().containsKey("Cookie")) {
                // the Europe host answers a call on a session only while that session is signed in
                if (!sessions.containsKey(cookie(exchange, "sessionids"))) {
                    exchange.sendResponseHeaders(401, -1);
                    return;
                }
                sessionCalls.add(name);
            }
            if (path.startsWith("/share/") && pictures.containsKey(name)) {
                byte[] picture = pictures.get(name);
                exchange.sendResponseHeaders(200, picture.length);
                exchange.getResponseBody().write(picture);
                return;
            }
            Call call = calls.get(name);
            if (call == null) {
                call = recordCall(name);
            }
            String reply = call == null ? null : call.answer(form, exchange);
            byte[] out = reply == null ? new byte[0] : reply.getBytes("UTF-8");
            exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                exchange.getResponseBody().write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception e2) {
                // gone
            }
        } finally {
            exchange.close();
        }
    }

    private static String cookie(HttpExchange exchange, String name) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        for (String part : header == null ? new String[0] : header.split(";")) {
            if (part.trim().startsWith(name + "=")) {
                return part.trim().substring(name.length() + 1);
            }
        }
        return "";
    }

    /** A reply in the cloud's form. */
    public static String reply(int resultMessage, JSONObject returnValue) {
        try {
            return new JSONObject().put("Result", resultMessage == 100 ? 1 : 0)
                    .put("TS", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("ResultMessage", String.valueOf(resultMessage))
                    .put("ReturnValue", returnValue == null ? new JSONObject() : returnValue).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized long nextTs() {
        lastTs = Math.max(lastTs + 1, System.currentTimeMillis());
        return lastTs;
    }

    /** The account a token was given for, or null. */
    public Account byToken(String token) {
        String name = token == null ? null : tokens.get(token);
        return name == null ? null : accounts.get(name);
    }

    private JSONObject newTokens(Account account) throws Exception {
        String access = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, account.name);
        JSONObject value = new JSONObject();
        value.put("ID", account.id);
        value.put("AccessToken", access);
        value.put("RefreshToken", UUID.randomUUID().toString().replace("-", ""));
        value.put("Expires", 3600 * 24 * 10);
        value.put("RegionHost", baseUrl());
        return value;
    }

    private Account create(String name, String password, boolean third) {
        Account account = new Account();
        account.name = name;
        account.password = password;
        account.third = third;
        synchronized (this) {
            account.id = nextId++;
        }
        accounts.put(name, account);
        return account;
    }

    private static boolean complete(JSONObject profile) {
        return !profile.optString("Name", "").isEmpty() && profile.optInt("Height", 0) > 0
                && profile.optDouble("Weight", 0) > 0;
    }

    private String account(String name, Map<String, String> form, HttpExchange exchange) throws Exception {
        String un = form.getOrDefault("Un", "");
        Account account = accounts.get(un);
        Account user = byToken(form.get("VerifyToken"));
        JSONObject value = new JSONObject();
        switch (name) {
        case "register_with_detail": {
            if (account != null) {
                return reply(216, null);
            }
            account = create(un, form.get("Pw"), false);
            account.profile = new JSONObject(form.getOrDefault("UploadData", "{}"));
            account.profile.put("ID", account.id);
            if (!account.profile.optString("UserNation", "").isEmpty()) {
                account.profile.put("UserTranfer", System.currentTimeMillis() / 1000);
            }
            return reply(100, newTokens(account));
        }
        case "verify":
            if (account == null || account.third) {
                return reply(202, null);
            }
            if (!account.password.equals(form.get("Pw"))) {
                return reply(204, null);
            }
            return reply(100, newTokens(account));
        case "userexist":
            if (account == null) {
                return reply(202, null);
            }
            value.put("Status", complete(account.profile) ? 1 : 0);
            return reply(100, value);
        case "register_third": {
            int code = 100;
            if (account == null) {
                account = create(un, form.get("Pw"), true);
                code = 232;
            } else if (!account.password.equals(form.get("Pw"))) {
                return reply(204, null);
            }
            value = newTokens(account.boundTo.isEmpty() ? account : accounts.get(account.boundTo));
            value.put("UserName", account.boundTo);
            return reply(code, value);
        }
        case "binding_third": {
            Account third = accounts.get(form.getOrDefault("ThirdAccount", ""));
            if (account == null) {
                return reply(202, null);
            }
            if (!account.password.equals(form.get("Pw"))) {
                return reply(204, null);
            }
            if (third == null) {
                return reply(202, null);
            }
            if (!third.boundTo.isEmpty() && !third.boundTo.equals(un)) {
                return reply(203, null);
            }
            third.boundTo = un;
            return reply(100, newTokens(account));
        }
        case "ServiceHostListByCountry_get":
            value.put("RegionHost", baseUrl());
            return reply(100, value);
        case "user_forceUpdate":
            if (offeredVersion == null || compare(offeredVersion, form.getOrDefault("AppVersion", "")) <= 0) {
                value.put("UpdateFlag", 0);
            } else {
                value.put("UpdateFlag", offeredFlag);
                value.put("Size", offeredSize);
                value.put("Url", offeredUrl);
            }
            return reply(100, value);
        case "details": {
            // the store page
            String page = "<html><body><h1>app</h1>";
            if (offeredVersion != null) {
                page += "<div itemprop=\"softwareVersion\"> " + offeredVersion + " </div>";
            }
            return page + "</body></html>";
        }
        case "errorlog_upload":
            errorLogs.add(form.getOrDefault("UploadData", ""));
            return reply(100, null);
        case "imageword_upload": {
            // keeps the picture (the first of the Base64 list) and serves it at the address
            String id = String.valueOf(nextTs());
            pictures.put(id, Base64.getMimeDecoder().decode(
                    new JSONArray(form.getOrDefault("UploadData", "[]")).optString(0, "")));
            value.put("Url", baseUrl() + "/share/" + id);
            return reply(100, value);
        }
        case "AMVersionCheck":
        case "AMVersionDownload":
            // no firmware is held
            return reply(208, null);
        case "Netdevice_Upgrade_Info_Get":
            value.put("Data", new JSONArray());
            return reply(100, value);
        case "FirstConnection": {
            String otp = UUID.randomUUID().toString().substring(0, 8);
            otps.put(otp, form.getOrDefault("UserName", ""));
            return new JSONObject().put("otp", otp).toString();
        }
        case "restgetcertificate": {
            String otp = form.getOrDefault("otp", "");
            if (!otps.containsKey(otp)) {
                return new JSONObject().put("status", 1).put("certbase64encoded", "").toString();
            }
            File cert = new File(keyDir, otp + ".p12");
            keytool(cert, "CN=" + otps.get(otp), otp, null);
            return new JSONObject().put("status", 0)
                    .put("certbase64encoded", Base64.getEncoder().encodeToString(Files.readAllBytes(cert.toPath())))
                    .toString();
        }
        case "restloginservice": {
            Account eu = accounts.get(form.getOrDefault("authentifier", ""));
            if (eu == null || !eu.password.equals(form.get("password"))) {
                return new JSONObject().put("status", 1).put("sessionids", "").toString();
            }
            String session = UUID.randomUUID().toString();
            sessions.put(session, eu.name);
            return new JSONObject().put("status", 0).put("sessionids", session).toString();
        }
        case "restlogoffservice":
            return new JSONObject().put("status", sessions.remove(form.getOrDefault("sessionids", "")) != null ? 0 : 1)
                    .toString();
        case "restisloggedservice":
            return new JSONObject().put("status", sessions.containsKey(form.getOrDefault("sessionids", "")) ? 0 : 1)
                    .toString();
        default:
            break;
        }
        // the calls below are the signed-in user's (the older AM interface names the user by Un and
        // signs with the product's account instead)
        if (user == null && form.containsKey("ProductName")) {
            user = account;
        }
        if (user == null) {
            return reply(221, null);
        }
        switch (name) {
        case "user_download":
            value = new JSONObject(user.profile.toString());
            value.put("ID", user.id);
            return reply(100, value);
        case "user_upload": {
            JSONObject upload = new JSONObject(form.getOrDefault("UploadData", "{}"));
            for (java.util.Iterator<String> keys = upload.keys(); keys.hasNext();) {
                String key = keys.next();
                user.profile.put(key, upload.get(key));
            }
            user.profile.put("ID", user.id);
            value.put("ID", user.id);
            return reply(100, value);
        }
        case "sync_unit":
            user.unit = new JSONObject(form.getOrDefault("UploadData", "{}"));
            return reply(100, null);
        case "user_confirmation":
            user.profile.put("UserTranfer", Long.parseLong(form.getOrDefault("ConfirmationTS", "0")));
            user.profile.put("UserNation", form.getOrDefault("UserNation", ""));
            return reply(100, null);
        case "user_device_sync": {
            JSONArray upload = new JSONArray(form.getOrDefault("UploadData", "[]"));
            for (int i = 0; i < upload.length(); i++) {
                JSONObject device = upload.getJSONObject(i);
                for (int j = user.devices.length() - 1; j >= 0; j--) {
                    if (user.devices.getJSONObject(j).optString("mDeviceId").equals(device.optString("mDeviceId"))) {
                        user.devices.remove(j);
                    }
                }
                user.devices.put(device);
            }
            value.put("Data", user.devices);
            return reply(100, value);
        }
        case "user_bingdingThirdPart":
            value.put("Url", baseUrl() + "/partner/" + user.id);
            return reply(100, value);
        case "amsearch":
            if (user.amMacs.isEmpty()) {
                return reply(208, null);
            }
            value.put("iHealthID", user.name);
            value.put("mac", new JSONArray(user.amMacs));
            return reply(100, value);
        case "ambinding":
        case "amunbinding": {
            JSONArray macs = new JSONArray(form.getOrDefault("mac", "[]"));
            for (int i = 0; i < macs.length(); i++) {
                user.amMacs.remove(macs.getString(i));
                if (name.equals("ambinding")) {
                    user.amMacs.add(macs.getString(i));
                }
            }
            return reply(100, null);
        }
        case "User_netdevice_Unbind": {
            JSONArray upload = new JSONArray(form.getOrDefault("UploadData", "[]"));
            List<Record> bound = records.getOrDefault("User_netdevice_Bind|" + user.name, new ArrayList<Record>());
            for (int i = 0; i < upload.length(); i++) {
                String mac = upload.getJSONObject(i).optString("mac");
                bound.removeIf(record -> record.data.optString("mac").equals(mac));
                upload.getJSONObject(i).put("status", 2);
            }
            value.put("Data", upload);
            return reply(100, value);
        }
        default:
            return null;
        }
    }

    /**
     * The record calls: "<kind>_upload" keeps the UploadData records under the user (or, for the
     * anonymous and guest ones, under the device), "<kind>_download" pages them back in upload order
     * from the TS asked for.
     */
    private Call recordCall(String name) {
        final String kind;
        final boolean upload;
        if (name.equals("Netdevices_of_User_Get")) {
            kind = "User_netdevice_Bind";
            upload = false;
        } else if (name.equals("User_netdevice_Bind") || name.endsWith("_upload") || name.equals("bp_upload_guest")) {
            kind = name.replace("_upload_guest", "_guest").replace("_upload", "");
            upload = true;
        } else if (name.endsWith("_download") || name.equals("HumidityTemperature_Down")) {
            kind = name.replace("_download", "");
            upload = false;
        } else {
            return null;
        }
        return (form, exchange) -> {
            boolean anonymous = kind.startsWith("anonymous") || kind.equals("HumidityTemperature_Down");
            String owner;
            if (anonymous) {
                owner = form.getOrDefault("mDeviceId", "") + "|" + form.getOrDefault("Un", "");
            } else if (kind.endsWith("_guest")) {
                owner = form.getOrDefault("AppGuid", "");
            } else {
                Account user = byToken(form.get("VerifyToken"));
                if (user == null) {
                    return reply(221, null);
                }
                owner = user.name;
            }
            List<Record> list = records.computeIfAbsent(kind + "|" + owner,
                    k -> Collections.synchronizedList(new ArrayList<Record>()));
            JSONObject value = new JSONObject();
            if (upload) {
                JSONArray data = new JSONArray(form.getOrDefault("UploadData", "[]"));
                for (int i = 0; i < data.length(); i++) {
                    if (kind.equals("User_netdevice_Bind")) {
                        scalePosition(data.getJSONObject(i), owner);
                        // the binding is the token's account's: it comes back with the account's name
                        data.getJSONObject(i).put("ihealthCloud", owner);
                    }
                    list.add(new Record(nextTs(), data.getJSONObject(i)));
                }
                value.put("Data", data);
                return reply(100, value);
            }
            long ts = Long.parseLong(form.getOrDefault("TS", "0"));
            int pageSize = Integer.parseInt(form.getOrDefault("PageSize", "50"));
            JSONArray page = new JSONArray();
            int left = 0;
            long last = ts;
            synchronized (list) {
                for (Record record : list) {
                    if (record.ts <= ts) {
                        continue;
                    }
                    if (page.length() < pageSize) {
                        page.put(record.data);
                        last = record.ts;
                    } else {
                        left++;
                    }
                }
            }
            value.put("TS", last);
            value.put("LeftNumber", left);
            value.put("Data", page);
            return reply(100, value);
        };
    }

    /**
     * A Wi-Fi scale keeps its users in numbered places: binding gives the user the next free place
     * on that scale (Status 1), or the place the user already has.
     */
    private void scalePosition(JSONObject device, String owner) throws org.json.JSONException {
        String mac = device.optString("mac");
        int taken = 0;
        for (Map.Entry<String, List<Record>> entry : records.entrySet()) {
            if (!entry.getKey().startsWith("User_netdevice_Bind|")) {
                continue;
            }
            synchronized (entry.getValue()) {
                for (Record record : entry.getValue()) {
                    if (record.data.optString("mac").equals(mac)) {
                        if (entry.getKey().equals("User_netdevice_Bind|" + owner)) {
                            device.put("position", record.data.optInt("position"));
                            device.put("status", 1);
                            return;
                        }
                        taken++;
                    }
                }
            }
        }
        device.put("position", taken + 1);
        device.put("status", 1);
    }

    /** How many records of a kind ("bp", "weight", ...) the owner's uploads hold. */
    public int count(String kind, String owner) {
        List<Record> list = records.get(kind + "|" + owner);
        return list == null ? 0 : list.size();
    }

    private static int compare(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
