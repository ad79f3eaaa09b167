/*
 * BackendStub: a stand-in for the app's own backend. It is NOT the real service.
 *
 * It runs on 127.0.0.1 only, keeps all state in memory, and serves just the endpoints the app's
 * code calls: SMS login (it also stands in for the SMS gateway: each code is printed, and the
 * stub-only GET /stub/sms/last?phone=... returns the last code sent to a number), real-name
 * status and verification, version.json / manual.json from a data directory, credits,
 * subscription and orders as an UNPAID billing account (no plan, no points, orders are created
 * but never paid), a keyword safety check, training opt-in, voice upload and clone, the /api/llm
 * proxy (refused for lack of credit), web search over the manual, analytics and persona sync, and
 * plain Live2D model packs (GET /models/DIR.zip, the host that the setting anai.models.url names).
 * It holds no signing key and issues no entitlement token.
 *
 * Start (JDK 17): javac -d target/stubs stubs/common/Json.java stubs/backend/BackendStub.java && java -cp target/stubs BackendStub [port] [--data DIR]
 * Defaults: port 18080, DIR stubs/backend/data (version.json, manual.json, pricing.json).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendStub {
    static final SecureRandom RND = new SecureRandom();
    static final long CODE_TTL_MS = 5 * 60_000L;
    static final int VOICE_CLONE_POINTS = 100;
    static Path dataDir;
    static int port;

    static final class Code { String code; long expiresAt; int wrongTries; }
    static final class Order { String id, type, productId, label, amountYuan, provider; Instant createdAt; }
    static final class Upload { String uid, name, mime; byte[] bytes; }
    static final class User {
        final String uid, phone;
        boolean verified, trainingConsent;
        String realName, idNumber;
        int failedVerifies, samples;
        /** Points would come from paid orders; no endpoint raises them (a test may set them in-process). */
        int points;
        long failWindowStart;
        final List<Order> orders = new ArrayList<>();
        final Map<String, Object> personas = new LinkedHashMap<>();
        User(String uid, String phone) { this.uid = uid; this.phone = phone; }
    }

    static final Map<String, Code> codes = new ConcurrentHashMap<>();
    static final Map<String, String> lastSentCode = new ConcurrentHashMap<>();
    static final Map<String, String> uidByPhone = new ConcurrentHashMap<>();
    static final Map<String, User> users = new ConcurrentHashMap<>();
    static final Map<String, String> sessions = new ConcurrentHashMap<>();
    static final Map<String, String> idOwner = new ConcurrentHashMap<>();
    static final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Long>> statsByInstall = new ConcurrentHashMap<>();

    /** An error reply: thrown by handlers, written by the dispatcher. */
    static final class Http extends RuntimeException {
        final int status; final Object body;
        Http(int status, Object body) { super(String.valueOf(body)); this.status = status; this.body = body; }
    }

    public static void main(String[] args) throws IOException {
        port = 18080;
        dataDir = Path.of("stubs/backend/data");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--data") && i + 1 < args.length) dataDir = Path.of(args[++i]);
            else port = Integer.parseInt(args[i]);
        }
        if (!Files.isDirectory(dataDir)) throw new IllegalArgumentException("no data directory " + dataDir + " (use --data DIR)");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", ex -> {
            try {
                route(ex);
            } catch (Http h) {
                send(ex, h.status, h.body);
            } catch (RuntimeException e) {
                send(ex, 400, obj("ok", false, "error", "bad_request", "message", String.valueOf(e.getMessage())));
            } finally {
                ex.close();
            }
        });
        server.start();
        port = server.getAddress().getPort();
        System.out.println("BackendStub listening on http://127.0.0.1:" + port + " (data " + dataDir.toAbsolutePath() + ")");
    }

    static void route(HttpExchange ex) throws IOException {
        String m = ex.getRequestMethod(), p = ex.getRequestURI().getPath();
        if (m.equals("GET") && p.startsWith("/download/")) { download(ex, p.substring("/download/".length())); return; }
        if (m.equals("GET") && p.startsWith("/uploads/")) { uploaded(ex, p.substring("/uploads/".length())); return; }
        if (m.equals("GET") && p.matches("/models/[A-Za-z0-9_-]+\\.zip")) { modelPack(ex, p.substring(8, p.length() - 4)); return; }
        if (m.equals("POST") && p.startsWith("/api/llm")) {
            user(ex);
            // The LLM proxy bills every call; an unpaid account has no credit.
            throw new Http(402, obj("error", obj("code", "insufficient_credit", "message", "insufficient_credit")));
        }
        switch (m + " " + p) {
            case "POST /api/auth/phone/send-code" -> sendCode(ex);
            case "POST /api/auth/phone/verify" -> verifyCode(ex);
            case "POST /api/auth/logout" -> logout(ex);
            case "POST /api/auth/request-delete" -> deleteAccount(ex);
            case "GET /api/auth/realname/status" -> {
                User u = user(ex);
                send(ex, 200, obj("required", !u.verified, "verified", u.verified));
            }
            case "POST /api/auth/realname/verify" -> verifyRealName(ex);
            case "GET /api/credits" -> {
                User u = user(ex);
                // Points come only from paid orders, and no order is ever paid here.
                send(ex, 200, obj("ok", true, "planPoints", 0, "topUpPoints", u.points, "planId", "", "planExpiresAt", 0,
                        "lastSyncAt", System.currentTimeMillis()));
            }
            case "GET /api/credits/transactions" -> transactions(ex);
            case "POST /api/credits/order" -> createOrder(ex);
            case "GET /api/credits/order" -> orderStatus(ex);
            case "GET /api/subscription" -> {
                user(ex);
                send(ex, 200, obj("subscribed", false, "active", false, "expiresAt", 0, "planId", ""));
            }
            case "GET /api/subscription/pricing" -> {
                user(ex);
                send(ex, 200, readJson("pricing.json"));
            }
            case "GET /api/subscription/entitlement" -> {
                user(ex);
                send(ex, 200, obj("subscribed", false, "token", null));
            }
            case "POST /api/safety/check" -> safetyCheck(ex);
            case "POST /api/training/consent" -> {
                User u = user(ex);
                Object enabled = body(ex).get("enabled");
                if (!(enabled instanceof Boolean)) throw new Http(400, obj("ok", false, "error", "enabled_required"));
                u.trainingConsent = (Boolean) enabled;
                send(ex, 200, obj("ok", true, "enabled", u.trainingConsent));
            }
            case "POST /api/training/samples" -> trainingSamples(ex);
            case "POST /api/upload/voice" -> uploadVoice(ex);
            case "POST /api/voice/clone" -> cloneVoice(ex);
            case "POST /api/tools/web-search" -> webSearch(ex);
            case "POST /api/stats/sync" -> statsSync(ex);
            case "POST /api/personas/sync" -> personasSync(ex);
            case "GET /stub/sms/last" -> {
                String code = lastSentCode.get(String.valueOf(query(ex).get("phone")));
                if (code == null) throw new Http(404, obj("ok", false, "error", "no_code_sent"));
                send(ex, 200, obj("phone", query(ex).get("phone"), "code", code));
            }
            default -> throw new Http(404, obj("ok", false, "error", "not_found"));
        }
    }

    // ---------- login ----------

    static void sendCode(HttpExchange ex) throws IOException {
        String phone = str(body(ex), "phone");
        if (!phone.matches("1[3-9]\\d{9}")) throw new Http(400, obj("ok", false, "error", "手机号格式不正确"));
        Code c = new Code();
        c.code = String.format("%06d", RND.nextInt(1_000_000));
        c.expiresAt = System.currentTimeMillis() + CODE_TTL_MS;
        codes.put(phone, c);
        lastSentCode.put(phone, c.code);
        System.out.println("[sms] " + phone + " 验证码 " + c.code + "，5 分钟内有效");
        send(ex, 200, obj("ok", true, "expiresIn", CODE_TTL_MS / 1000));
    }

    static void verifyCode(HttpExchange ex) throws IOException {
        Map<String, Object> b = body(ex);
        String phone = str(b, "phone"), code = str(b, "code");
        Code c = codes.get(phone);
        if (c == null || c.expiresAt < System.currentTimeMillis()) {
            codes.remove(phone);
            throw new Http(400, obj("ok", false, "error", "验证码已失效，请重新获取"));
        }
        synchronized (c) {
            if (!c.code.equals(code)) {
                // Five wrong tries burn the code, as SMS services do against guessing.
                if (++c.wrongTries >= 5) codes.remove(phone);
                throw new Http(400, obj("ok", false, "error", "验证码错误"));
            }
        }
        codes.remove(phone);
        String uid = uidByPhone.computeIfAbsent(phone, k -> "u" + randomHex(8));
        User u = users.computeIfAbsent(uid, k -> new User(k, phone));
        String token = randomHex(32);
        sessions.put(token, uid);
        ex.getResponseHeaders().add("Set-Cookie", "nz-session=" + token + "; Path=/; HttpOnly; Max-Age=2592000");
        send(ex, 200, obj("ok", true, "token", token,
                "user", obj("uid", u.uid, "phone", phone.substring(0, 3) + "****" + phone.substring(7))));
    }

    static void logout(HttpExchange ex) {
        sessions.remove(bearer(ex));
        send(ex, 200, obj("ok", true));
    }

    static void deleteAccount(HttpExchange ex) {
        User u = user(ex);
        // The stand-in deletes at once: sessions, phone binding, ID binding and all state.
        sessions.values().removeIf(u.uid::equals);
        idOwner.values().removeIf(u.uid::equals);
        uidByPhone.remove(u.phone);
        users.remove(u.uid);
        send(ex, 200, obj("ok", true));
    }

    // ---------- real name ----------

    static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    static final Set<String> PROVINCES = Set.of("11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34",
            "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82");

    static void verifyRealName(HttpExchange ex) throws IOException {
        User u = user(ex);
        long now = System.currentTimeMillis();
        synchronized (u) {
            if (u.verified) { send(ex, 200, obj("ok", true, "verified", true)); return; }
            if (now - u.failWindowStart > 10 * 60_000L) { u.failWindowStart = now; u.failedVerifies = 0; }
            if (u.failedVerifies >= 5) throw new Http(429, obj("ok", false, "error", "rate_limited"));
            Map<String, Object> b = body(ex);
            String name = str(b, "name").trim(), id = str(b, "idNumber").trim().toUpperCase();
            String error = checkIdentity(name, id);
            if (error == null) {
                String owner = idOwner.putIfAbsent(id, u.uid);
                if (owner != null && !owner.equals(u.uid)) error = "identity_in_use";
            }
            if (error != null) {
                u.failedVerifies++;
                int status = switch (error) { case "age_minor" -> 403; case "identity_in_use" -> 409; default -> 400; };
                throw new Http(status, obj("ok", false, "error", error));
            }
            u.verified = true;
            u.realName = name;
            u.idNumber = id;
        }
        send(ex, 200, obj("ok", true, "verified", true));
    }

    /** Checks a name and an 18-character resident ID the way a registry front end would; null when valid. */
    static String checkIdentity(String name, String id) {
        if (!name.matches("[\\p{IsHan}·]{2,20}")) return "identity_invalid";
        if (!id.matches("\\d{17}[\\dX]") || !PROVINCES.contains(id.substring(0, 2))) return "identity_invalid";
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (id.charAt(k) - '0') * ID_WEIGHTS[k];
        // ISO 7064 MOD 11-2 check character.
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) return "identity_invalid";
        LocalDate birth;
        try {
            birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return "identity_invalid";
        }
        LocalDate today = LocalDate.now();
        if (birth.isAfter(today) || birth.getYear() < 1900) return "identity_invalid";
        return Period.between(birth, today).getYears() < 18 ? "age_minor" : null;
    }

    // ---------- billing (unpaid) ----------

    static void transactions(HttpExchange ex) {
        User u = user(ex);
        int limit = 20;
        try { limit = Math.max(1, Math.min(100, Integer.parseInt(String.valueOf(query(ex).get("limit"))))); } catch (NumberFormatException ignored) { }
        List<Object> list = new ArrayList<>();
        synchronized (u) {
            for (int i = u.orders.size() - 1; i >= 0 && list.size() < limit; i--) {
                Order o = u.orders.get(i);
                list.add(obj("id", o.id, "title", o.label, "time", o.createdAt.toString(), "status", "pending", "statusLabel", "待支付"));
            }
        }
        send(ex, 200, obj("ok", true, "transactions", list));
    }

    @SuppressWarnings("unchecked")
    static void createOrder(HttpExchange ex) throws IOException {
        User u = user(ex);
        Map<String, Object> b = body(ex);
        String type = str(b, "type"), provider = str(b, "provider");
        if (!type.equals("plan") && !type.equals("topup")) throw new Http(400, obj("ok", false, "error", "unknown_type"));
        if (!provider.equals("alipay") && !provider.equals("wechat")) throw new Http(400, obj("ok", false, "error", "unsupported_provider"));
        String productId = str(b, type.equals("plan") ? "planId" : "packId");
        Map<String, Object> pricing = (Map<String, Object>) readJson("pricing.json");
        Map<String, Object> product = null;
        for (Object item : (List<Object>) pricing.get(type.equals("plan") ? "plans" : "packs")) {
            Map<String, Object> p = (Map<String, Object>) item;
            if (productId.equals(p.get(type.equals("plan") ? "planId" : "packId"))) product = p;
        }
        if (product == null) throw new Http(400, obj("ok", false, "error", "unknown_product"));
        Order o = new Order();
        o.createdAt = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        o.id = "NZ" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(java.time.LocalDateTime.now()) + String.format("%06d", RND.nextInt(1_000_000));
        o.type = type;
        o.productId = productId;
        o.provider = provider;
        o.label = String.valueOf(product.get("label"));
        o.amountYuan = String.format("%.2f", ((Number) product.get("priceYuan")).doubleValue());
        synchronized (u) { u.orders.add(o); }
        // No payment channel exists behind the stand-in: the order stays pending, with no pay link. An
        // Alipay order carries its order string, unsigned, for the app to hand to PayTask (whose stand-in refuses).
        String orderStr = provider.equals("alipay") ? "out_trade_no=" + o.id + "&total_amount=" + o.amountYuan + "&subject=" + o.label : "";
        send(ex, 200, obj("ok", true, "orderId", o.id, "provider", provider, "amountYuan", o.amountYuan,
                "productType", type, "productId", productId, "status", "pending", "orderStr", orderStr));
    }

    static void orderStatus(HttpExchange ex) {
        User u = user(ex);
        String id = String.valueOf(query(ex).get("orderId"));
        synchronized (u) {
            for (Order o : u.orders) {
                if (o.id.equals(id)) { send(ex, 200, obj("ok", true, "orderId", o.id, "status", "pending")); return; }
            }
        }
        throw new Http(404, obj("ok", false, "error", "order_not_found"));
    }

    // ---------- safety ----------

    static final Map<String, List<String>> UNSAFE_WORDS = new LinkedHashMap<>();
    static {
        UNSAFE_WORDS.put("porn", List.of("色情", "裸照", "裸聊", "约炮", "黄片", "porn", "nude", "nsfw"));
        UNSAFE_WORDS.put("politic", List.of("颠覆国家政权", "分裂国家", "煽动暴乱", "推翻政府"));
        UNSAFE_WORDS.put("violence", List.of("杀了你", "杀人", "砍死", "炸弹", "制造炸药", "枪支弹药", "自杀方法", "kill you", "bomb"));
    }

    static void safetyCheck(HttpExchange ex) throws IOException {
        String auth = bearer(ex);
        if (!sessions.containsKey(auth)) throw new Http(401, obj("ok", false, "label", "unauthorized", "error", "not_logged_in"));
        Object text = body(ex).get("text");
        if (!(text instanceof String)) throw new Http(400, obj("ok", false, "label", "", "error", "text_required"));
        // Letters are lower-cased and spaces and punctuation dropped, so "炸 弹" or "B.O.M.B" still match.
        String norm = ((String) text).toLowerCase().replaceAll("[\\s\\p{P}\\p{S}]", "");
        List<Object> categories = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : UNSAFE_WORDS.entrySet()) {
            for (String w : e.getValue()) {
                if (norm.contains(w.replace(" ", ""))) { categories.add(e.getKey()); break; }
            }
        }
        boolean flagged = !categories.isEmpty();
        send(ex, 200, obj("ok", true, "flagged", flagged, "label", flagged ? categories.get(0) : "", "categories", categories));
    }

    // ---------- training ----------

    @SuppressWarnings("unchecked")
    static void trainingSamples(HttpExchange ex) throws IOException {
        User u = user(ex);
        if (!u.trainingConsent) throw new Http(403, obj("ok", false, "error", "consent_required"));
        Object samples = body(ex).get("samples");
        if (!(samples instanceof List) || ((List<Object>) samples).isEmpty()) throw new Http(400, obj("ok", false, "error", "samples_required"));
        for (Object s : (List<Object>) samples) {
            if (!(s instanceof Map)) throw new Http(400, obj("ok", false, "error", "bad_sample"));
            Map<String, Object> m = (Map<String, Object>) s;
            if (str(m, "salt").isBlank() || str(m, "sampleDate").isBlank() || !(m.get("messages") instanceof List))
                throw new Http(400, obj("ok", false, "error", "bad_sample"));
            for (Object msg : (List<Object>) m.get("messages")) {
                if (!(msg instanceof Map) || str((Map<String, Object>) msg, "role").isBlank())
                    throw new Http(400, obj("ok", false, "error", "bad_sample"));
            }
        }
        int n = ((List<Object>) samples).size();
        synchronized (u) { u.samples += n; }
        send(ex, 200, obj("ok", true, "accepted", n));
    }

    // ---------- voice ----------

    static void uploadVoice(HttpExchange ex) throws IOException {
        User u = user(ex);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int bi = ct.indexOf("boundary=");
        if (!ct.startsWith("multipart/form-data") || bi < 0) throw new Http(400, obj("ok", false, "error", "multipart_required"));
        byte[] raw = ex.getRequestBody().readNBytes(10 * 1024 * 1024 + 1);
        if (raw.length > 10 * 1024 * 1024) throw new Http(413, obj("ok", false, "error", "file_too_large"));
        // ISO-8859-1 maps each byte to one char, so offsets found in the string are byte offsets.
        String s = new String(raw, StandardCharsets.ISO_8859_1), delim = "--" + ct.substring(bi + 9).replace("\"", "").trim();
        for (int at = s.indexOf(delim); at >= 0; at = s.indexOf(delim, at + delim.length())) {
            int headEnd = s.indexOf("\r\n\r\n", at);
            int next = s.indexOf("\r\n" + delim, at + delim.length());
            if (headEnd < 0 || next < 0 || headEnd > next) break;
            String head = s.substring(at, headEnd);
            if (!head.contains("name=\"voice\"")) continue;
            Upload up = new Upload();
            up.uid = u.uid;
            int fn = head.indexOf("filename=\"");
            up.name = fn < 0 ? "voice.wav" : head.substring(fn + 10, head.indexOf('"', fn + 10)).replaceAll("[^A-Za-z0-9._-]", "_");
            int ctAt = head.toLowerCase().indexOf("content-type:");
            up.mime = ctAt < 0 ? "application/octet-stream" : head.substring(ctAt + 13).split("\r\n")[0].trim();
            up.bytes = s.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            if (up.bytes.length == 0) throw new Http(400, obj("ok", false, "error", "empty_file"));
            String id = randomHex(8);
            uploads.put(id, up);
            send(ex, 200, obj("ok", true, "url", "http://" + host(ex) + "/uploads/" + id + "/" + up.name, "size", up.bytes.length));
            return;
        }
        throw new Http(400, obj("ok", false, "error", "voice_part_missing"));
    }

    static void uploaded(HttpExchange ex, String rest) throws IOException {
        Upload up = uploads.get(rest.split("/")[0]);
        if (up == null) throw new Http(404, obj("ok", false, "error", "not_found"));
        sendBytes(ex, 200, up.mime, up.bytes);
    }

    static void cloneVoice(HttpExchange ex) throws IOException {
        User u = user(ex);
        String audioUrl = str(body(ex), "audioUrl");
        int at = audioUrl.indexOf("/uploads/");
        Upload up = at < 0 ? null : uploads.get(audioUrl.substring(at + 9).split("/")[0]);
        if (up == null || !up.uid.equals(u.uid)) throw new Http(400, obj("ok", false, "error", "audio_not_found"));
        // Cloning costs VOICE_CLONE_POINTS, and an unpaid account holds no points.
        synchronized (u) {
            if (u.points < VOICE_CLONE_POINTS)
                throw new Http(402, obj("ok", false, "error", "insufficient_credit", "currentPoints", u.points, "requiredPoints", VOICE_CLONE_POINTS));
            u.points -= VOICE_CLONE_POINTS;
        }
        send(ex, 200, obj("ok", true, "voiceId", "voice-" + randomHex(8), "currentPoints", u.points));
    }

    // ---------- web search over the manual ----------

    @SuppressWarnings("unchecked")
    static void webSearch(HttpExchange ex) throws IOException {
        user(ex);
        String q = str(body(ex), "query").trim().toLowerCase();
        if (q.isEmpty()) throw new Http(400, obj("ok", false, "error", "query_required"));
        // Terms are the query's words, and for Chinese runs their two-character pieces.
        List<String> terms = new ArrayList<>();
        for (String w : q.split("[\\s\\p{P}]+")) {
            if (w.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) && w.length() > 2) {
                for (int i = 0; i + 2 <= w.length(); i++) terms.add(w.substring(i, i + 2));
            } else if (!w.isEmpty()) terms.add(w);
        }
        List<Map<String, Object>> hits = new ArrayList<>();
        Object manual = readJson("manual.json");
        for (Object item : (List<Object>) ((Map<String, Object>) manual).get("sections")) {
            Map<String, Object> sec = (Map<String, Object>) item;
            String title = String.valueOf(sec.get("title")), content = String.valueOf(sec.get("content"));
            int score = 0, first = -1;
            for (String t : terms) {
                if (title.toLowerCase().contains(t)) score += 2;
                int i = content.toLowerCase().indexOf(t);
                if (i >= 0) { score++; if (first < 0 || i < first) first = i; }
            }
            if (score == 0) continue;
            int from = Math.max(0, first - 20);
            hits.add(obj("title", title, "snippet", content.substring(from, Math.min(content.length(), from + 120)),
                    "url", "http://" + host(ex) + "/download/manual.json#" + sec.get("id"), "score", score));
        }
        hits.sort((a, b) -> Integer.compare((Integer) b.get("score"), (Integer) a.get("score")));
        send(ex, 200, obj("ok", true, "results", hits.subList(0, Math.min(8, hits.size()))));
    }

    // ---------- analytics and persona sync ----------

    @SuppressWarnings("unchecked")
    static void statsSync(HttpExchange ex) throws IOException {
        user(ex);
        Map<String, Object> b = body(ex);
        String install = str(b, "install_id");
        if (install.isBlank() || !(b.get("stats") instanceof Map)) throw new Http(400, obj("ok", false, "error", "bad_stats"));
        Map<String, Long> totals = statsByInstall.computeIfAbsent(install, k -> new ConcurrentHashMap<>());
        for (Map.Entry<String, Object> e : ((Map<String, Object>) b.get("stats")).entrySet()) {
            if (!(e.getValue() instanceof Number)) throw new Http(400, obj("ok", false, "error", "bad_stats"));
            totals.merge(e.getKey(), ((Number) e.getValue()).longValue(), Long::sum);
        }
        send(ex, 200, obj("ok", true, "counters", totals.size()));
    }

    @SuppressWarnings("unchecked")
    static void personasSync(HttpExchange ex) throws IOException {
        User u = user(ex);
        Map<String, Object> b = body(ex);
        if (!(b.get("personas") instanceof List)) throw new Http(400, obj("ok", false, "error", "personas_required"));
        synchronized (u) {
            if (Boolean.TRUE.equals(b.get("replace"))) u.personas.clear();
            for (Object p : (List<Object>) b.get("personas")) {
                if (!(p instanceof Map) || ((Map<String, Object>) p).get("id") == null)
                    throw new Http(400, obj("ok", false, "error", "persona_id_required"));
                u.personas.put(String.valueOf(((Map<String, Object>) p).get("id")), p);
            }
            send(ex, 200, obj("ok", true, "count", u.personas.size()));
        }
    }

    // ---------- files ----------

    @SuppressWarnings("unchecked")
    static void download(HttpExchange ex, String name) throws IOException {
        if (!name.matches("[A-Za-z0-9._-]+") || !Files.isRegularFile(dataDir.resolve(name)))
            throw new Http(404, obj("ok", false, "error", "not_found"));
        if (name.equals("version.json")) {
            Map<String, Object> v = (Map<String, Object>) readJson(name);
            // A downloadUrl given as a path is served from this stub.
            if (v.get("downloadUrl") instanceof String url && url.startsWith("/")) v.put("downloadUrl", "http://" + host(ex) + url);
            send(ex, 200, v);
            return;
        }
        sendBytes(ex, 200, name.endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream",
                Files.readAllBytes(dataDir.resolve(name)));
    }

    /**
     * A plain model pack for any dir (the app's AvatarCatalog2 names them): a zip whose one entry,
     * models/DIR/DIR.model3.json, names the pack. Fixed entry times, so the same dir always gives the same bytes.
     */
    static void modelPack(HttpExchange ex, String dir) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry("models/" + dir + "/" + dir + ".model3.json");
            entry.setTime(315532800000L);
            zip.putNextEntry(entry);
            zip.write(Json.write(obj("Version", 3, "Name", dir, "FileReferences", obj())).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        sendBytes(ex, 200, "application/zip", bytes.toByteArray());
    }

    static Object readJson(String name) throws IOException {
        if (!Files.isRegularFile(dataDir.resolve(name))) throw new Http(404, obj("ok", false, "error", name + " not found"));
        return Json.parse(Files.readString(dataDir.resolve(name)));
    }

    // ---------- helpers ----------

    static String bearer(HttpExchange ex) {
        String a = ex.getRequestHeaders().getFirst("Authorization");
        return a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : "";
    }

    static User user(HttpExchange ex) {
        String uid = sessions.get(bearer(ex));
        User u = uid == null ? null : users.get(uid);
        if (u == null) throw new Http(401, obj("ok", false, "error", "not_logged_in"));
        return u;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> body(HttpExchange ex) throws IOException {
        Object v = Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!(v instanceof Map)) throw new Http(400, obj("ok", false, "error", "json_object_required"));
        return (Map<String, Object>) v;
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof String s ? s : "";
    }

    static Map<String, Object> query(HttpExchange ex) {
        Map<String, Object> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h != null ? h : "127.0.0.1:" + port;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static void send(HttpExchange ex, int status, Object json) {
        try {
            sendBytes(ex, status, "application/json; charset=utf-8", Json.write(json).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // The client went away.
        }
    }

    static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

}
