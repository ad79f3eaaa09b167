/*
 * LlmStub: a stand-in for the LLM providers the gateway talks to. It is NOT a language model and
 * not the real service: it runs on 127.0.0.1 only and builds each reply from the request it gets.
 *
 * Wire formats, matched by path suffix so any base URL prefix works:
 *   POST .../chat/completions  OpenAI-compatible (zhipu, deepseek, moonshot, qwen, openai_compatible),
 *                              JSON or, with "stream": true, SSE chunks ending in "data: [DONE]";
 *   POST .../messages          Anthropic Messages, JSON or, with "stream": true, the SSE events
 *                              message_start, content_block_*, message_delta, message_stop.
 * The reply quotes the last user message back ("（模拟回复）你说：「…」，共 N 字。"). When the request
 * offers tools and the user text asks for one (names it, gives a URL to a tool taking "url", or asks
 * to 搜索/search with a tool taking "query"), or tool_choice forces one, the reply is that tool call,
 * its arguments filled from the user text by the tool's schema. After a tool result the reply
 * quotes the result. A request whose system text (Anthropic's "system" too), else its user text,
 * writes out a JSON object as the answer's form (e.g. an "Output Format" line {"name":"","tags":[""]},
 * "Return JSON: {...}") gets that object, in JSON mode (response_format json_object / json_schema) or
 * not, each empty text filled with "（模拟）" and its key; an object that a call or a marker encloses
 * (f({...}), [[心情:{...}]]) is part of that format, not the answer's form. Without a form, JSON mode
 * gets {"reply": the quote}, any other request the quote. An array that the form continues with "..." ([x, ...]) gets one
 * entry per item that the user text numbers ("1." "2." … at line starts), the fields of x that are 1
 * counting up. A missing API key gets 401, a malformed request 400,
 * as the providers do.
 *
 * Start (JDK 17): javac -d target/stubs stubs/common/Json.java stubs/llm/LlmStub.java && java -cp target/stubs LlmStub [port]      (default port 18081)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LlmStub {
    static final SecureRandom RND = new SecureRandom();
    static final Pattern URL = Pattern.compile("https?://[^\\s\"'<>，。、）)]+");
    static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    /** One message, reduced to what the reply is built from. */
    record Msg(String role, String text, int images, String toolResultOf) { }
    record Tool(String name, Map<String, Object> schema) { }
    /** The reply: either text (with a finish reason) or one tool call. */
    record Reply(String text, String finish, String toolId, String toolName, String toolArgs, int promptTokens) {
        boolean isTool() { return toolName != null; }
        int completionTokens() { return isTool() ? toolArgs.length() : text.codePointCount(0, text.length()); }
    }

    /** An error reply: thrown by handlers, written by the dispatcher. */
    static final class Http extends RuntimeException {
        final int status; final Object body;
        Http(int status, Object body) { super(String.valueOf(body)); this.status = status; this.body = body; }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", ex -> {
            try {
                String p = ex.getRequestURI().getPath();
                if (!ex.getRequestMethod().equals("POST")) throw new Http(404, obj("error", obj("message", "not found")));
                if (p.endsWith("/chat/completions")) openAi(ex);
                else if (p.endsWith("/messages")) anthropic(ex);
                else throw new Http(404, obj("error", obj("message", "unknown path " + p)));
            } catch (Http h) {
                send(ex, h.status, h.body);
            } catch (RuntimeException e) {
                send(ex, 400, obj("error", obj("type", "invalid_request_error", "message", String.valueOf(e.getMessage()))));
            } finally {
                ex.close();
            }
        });
        server.start();
        System.out.println("LlmStub listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    // ---------- OpenAI-compatible ----------

    @SuppressWarnings("unchecked")
    static void openAi(HttpExchange ex) throws IOException {
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        if (!auth.startsWith("Bearer ") || auth.substring(7).isBlank())
            throw new Http(401, obj("error", obj("message", "missing API key", "type", "invalid_request_error", "code", "invalid_api_key")));
        Map<String, Object> b = body(ex);
        String model = str(b, "model");
        if (model.isBlank()) throw openAiBad("model is required");
        if (!(b.get("messages") instanceof List<?> raw) || raw.isEmpty()) throw openAiBad("messages must be a non-empty array");
        List<Msg> msgs = new ArrayList<>();
        Map<String, String> callNames = new LinkedHashMap<>();
        for (Object o : raw) {
            if (!(o instanceof Map)) throw openAiBad("each message must be an object");
            Map<String, Object> m = (Map<String, Object>) o;
            String role = str(m, "role");
            if (m.get("tool_calls") instanceof List<?> calls) for (Object c : calls) {
                Map<String, Object> cm = (Map<String, Object>) c;
                callNames.put(str(cm, "id"), str((Map<String, Object>) cm.getOrDefault("function", Map.of()), "name"));
            }
            StringBuilder text = new StringBuilder();
            int images = 0;
            if (m.get("content") instanceof String s) text.append(s);
            else if (m.get("content") instanceof List<?> parts) for (Object part : parts) {
                Map<String, Object> pm = (Map<String, Object>) part;
                if ("text".equals(pm.get("type"))) text.append(str(pm, "text"));
                else if ("image_url".equals(pm.get("type"))) images++;
            }
            msgs.add(new Msg(role, text.toString(), images,
                    role.equals("tool") ? callNames.getOrDefault(str(m, "tool_call_id"), "tool") : null));
        }
        List<Tool> tools = new ArrayList<>();
        if (b.get("tools") instanceof List<?> ts) for (Object t : ts) {
            Map<String, Object> f = (Map<String, Object>) ((Map<String, Object>) t).get("function");
            if (f != null) tools.add(new Tool(str(f, "name"), (Map<String, Object>) f.get("parameters")));
        }
        Object choice = b.get("tool_choice");
        String forced = choice instanceof Map<?, ?> cm && cm.get("function") instanceof Map<?, ?> fm ? String.valueOf(fm.get("name")) : null;
        boolean jsonMode = b.get("response_format") instanceof Map<?, ?> rf && String.valueOf(rf.get("type")).startsWith("json");
        Object max = b.containsKey("max_completion_tokens") ? b.get("max_completion_tokens") : b.get("max_tokens");
        Reply r = reply(msgs, tools, "none".equals(choice) ? "none" : "required".equals(choice) ? "any" : "auto", forced,
                jsonMode, max instanceof Number n ? n.intValue() : Integer.MAX_VALUE, promptSize(b), "call_");

        String id = "chatcmpl-" + hex(12);
        long created = System.currentTimeMillis() / 1000;
        String finish = r.isTool() ? "tool_calls" : r.finish().equals("max_tokens") ? "length" : "stop";
        Map<String, Object> usage = obj("prompt_tokens", r.promptTokens(), "completion_tokens", r.completionTokens(),
                "total_tokens", r.promptTokens() + r.completionTokens());
        if (!Boolean.TRUE.equals(b.get("stream"))) {
            Map<String, Object> message = obj("role", "assistant", "content", r.isTool() ? null : r.text());
            if (r.isTool()) message.put("tool_calls", List.of(obj("id", r.toolId(), "type", "function",
                    "function", obj("name", r.toolName(), "arguments", r.toolArgs()))));
            send(ex, 200, obj("id", id, "object", "chat.completion", "created", created, "model", model,
                    "choices", List.of(obj("index", 0, "message", message, "finish_reason", finish)), "usage", usage));
            return;
        }
        OutputStream out = startSse(ex);
        List<Object> chunks = new ArrayList<>();
        chunks.add(obj("role", "assistant", "content", ""));
        if (r.isTool()) {
            chunks.add(obj("tool_calls", List.of(obj("index", 0, "id", r.toolId(), "type", "function",
                    "function", obj("name", r.toolName(), "arguments", "")))));
            for (String piece : pieces(r.toolArgs(), 8))
                chunks.add(obj("tool_calls", List.of(obj("index", 0, "function", obj("arguments", piece)))));
        } else {
            for (String piece : pieces(r.text(), 4)) chunks.add(obj("content", piece));
        }
        chunks.add(obj());
        for (int i = 0; i < chunks.size(); i++) {
            Map<String, Object> choiceObj = obj("index", 0, "delta", chunks.get(i), "finish_reason", i == chunks.size() - 1 ? finish : null);
            event(out, null, obj("id", id, "object", "chat.completion.chunk", "created", created, "model", model, "choices", List.of(choiceObj)));
        }
        if (b.get("stream_options") instanceof Map<?, ?> so && Boolean.TRUE.equals(so.get("include_usage")))
            event(out, null, obj("id", id, "object", "chat.completion.chunk", "created", created, "model", model, "choices", List.of(), "usage", usage));
        out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    static Http openAiBad(String message) {
        return new Http(400, obj("error", obj("message", message, "type", "invalid_request_error")));
    }

    // ---------- Anthropic Messages ----------

    @SuppressWarnings("unchecked")
    static void anthropic(HttpExchange ex) throws IOException {
        String key = ex.getRequestHeaders().getFirst("x-api-key"), auth = ex.getRequestHeaders().getFirst("Authorization");
        if ((key == null || key.isBlank()) && (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).isBlank()))
            throw new Http(401, obj("type", "error", "error", obj("type", "authentication_error", "message", "x-api-key header is required")));
        Map<String, Object> b = body(ex);
        String model = str(b, "model");
        if (model.isBlank()) throw anthropicBad("model: Field required");
        if (!(b.get("max_tokens") instanceof Number max)) throw anthropicBad("max_tokens: Field required");
        if (!(b.get("messages") instanceof List<?> raw) || raw.isEmpty()) throw anthropicBad("messages: at least one message is required");
        List<Msg> msgs = new ArrayList<>();
        Map<String, String> callNames = new LinkedHashMap<>();
        if (b.get("system") instanceof String s) msgs.add(new Msg("system", s, 0, null));
        for (Object o : raw) {
            if (!(o instanceof Map)) throw anthropicBad("messages: each message must be an object");
            Map<String, Object> m = (Map<String, Object>) o;
            String role = str(m, "role");
            if (!role.equals("user") && !role.equals("assistant")) throw anthropicBad("messages: unexpected role \"" + role + "\"");
            StringBuilder text = new StringBuilder();
            int images = 0;
            String resultOf = null;
            if (m.get("content") instanceof String s) text.append(s);
            else if (m.get("content") instanceof List<?> blocks) for (Object block : blocks) {
                Map<String, Object> bm = (Map<String, Object>) block;
                switch (str(bm, "type")) {
                    case "text" -> text.append(str(bm, "text"));
                    case "image" -> images++;
                    case "tool_use" -> callNames.put(str(bm, "id"), str(bm, "name"));
                    case "tool_result" -> {
                        resultOf = callNames.getOrDefault(str(bm, "tool_use_id"), "tool");
                        if (bm.get("content") instanceof String s) text.append(s);
                        else if (bm.get("content") instanceof List<?> inner) for (Object ib : inner)
                            text.append(str((Map<String, Object>) ib, "text"));
                    }
                    default -> { }
                }
            }
            msgs.add(new Msg(role, text.toString(), images, resultOf));
        }
        List<Tool> tools = new ArrayList<>();
        if (b.get("tools") instanceof List<?> ts) for (Object t : ts) {
            Map<String, Object> tm = (Map<String, Object>) t;
            tools.add(new Tool(str(tm, "name"), (Map<String, Object>) tm.get("input_schema")));
        }
        Map<String, Object> choice = b.get("tool_choice") instanceof Map ? (Map<String, Object>) b.get("tool_choice") : Map.of();
        String mode = switch (str(choice, "type")) { case "none" -> "none"; case "any", "tool" -> "any"; default -> "auto"; };
        Reply r = reply(msgs, tools, mode, choice.get("type") == null || !choice.get("type").equals("tool") ? null : str(choice, "name"),
                false, max.intValue(), promptSize(b), "toolu_");

        String id = "msg_" + hex(12);
        String stop = r.isTool() ? "tool_use" : r.finish();
        if (!Boolean.TRUE.equals(b.get("stream"))) {
            Object block = r.isTool() ? obj("type", "tool_use", "id", r.toolId(), "name", r.toolName(), "input", Json.parse(r.toolArgs()))
                    : obj("type", "text", "text", r.text());
            send(ex, 200, obj("id", id, "type", "message", "role", "assistant", "model", model, "content", List.of(block),
                    "stop_reason", stop, "stop_sequence", null,
                    "usage", obj("input_tokens", r.promptTokens(), "output_tokens", r.completionTokens())));
            return;
        }
        OutputStream out = startSse(ex);
        event(out, "message_start", obj("type", "message_start", "message", obj("id", id, "type", "message", "role", "assistant",
                "model", model, "content", List.of(), "stop_reason", null, "stop_sequence", null,
                "usage", obj("input_tokens", r.promptTokens(), "output_tokens", 1))));
        if (r.isTool()) {
            event(out, "content_block_start", obj("type", "content_block_start", "index", 0,
                    "content_block", obj("type", "tool_use", "id", r.toolId(), "name", r.toolName(), "input", obj())));
            for (String piece : pieces(r.toolArgs(), 8))
                event(out, "content_block_delta", obj("type", "content_block_delta", "index", 0,
                        "delta", obj("type", "input_json_delta", "partial_json", piece)));
        } else {
            event(out, "content_block_start", obj("type", "content_block_start", "index", 0, "content_block", obj("type", "text", "text", "")));
            for (String piece : pieces(r.text(), 4))
                event(out, "content_block_delta", obj("type", "content_block_delta", "index", 0, "delta", obj("type", "text_delta", "text", piece)));
        }
        event(out, "content_block_stop", obj("type", "content_block_stop", "index", 0));
        event(out, "message_delta", obj("type", "message_delta", "delta", obj("stop_reason", stop, "stop_sequence", null),
                "usage", obj("output_tokens", r.completionTokens())));
        event(out, "message_stop", obj("type", "message_stop"));
    }

    static Http anthropicBad(String message) {
        return new Http(400, obj("type", "error", "error", obj("type", "invalid_request_error", "message", message)));
    }

    // ---------- the reply ----------

    /**
     * Builds the reply from the conversation. mode is "auto", "any" (a tool must be called) or
     * "none"; forced names the tool that must be called.
     */
    static Reply reply(List<Msg> msgs, List<Tool> tools, String mode, String forced, boolean jsonMode, int maxTokens, int promptTokens,
            String idPrefix) {
        Msg last = msgs.get(msgs.size() - 1);
        if (last.toolResultOf() != null) {
            return textReply("（模拟回复）工具 " + last.toolResultOf() + " 返回：「" + clip(last.text(), 80) + "」", jsonMode, maxTokens, promptTokens);
        }
        Msg user = last;
        for (int i = msgs.size() - 1; i >= 0 && !user.role().equals("user"); i--) user = msgs.get(i);
        String text = user.text().trim();
        Tool tool = mode.equals("none") || tools.isEmpty() ? null : pickTool(tools, text, forced, mode.equals("any"));
        if (tool != null) {
            return new Reply(null, "tool_use", idPrefix + hex(12), tool.name(), Json.write(arguments(tool, text)), promptTokens);
        }
        Map<String, Object> form = answerForm(msgs, text);
        if (form != null) return new Reply(Json.write(fill(form, "", numbered(text))), "end_turn", null, null, null, promptTokens);
        String said = text.isEmpty() ? "（模拟回复）收到 " + user.images() + " 张图片。"
                : "（模拟回复）你说：「" + clip(text, 60) + "」，共 " + text.codePointCount(0, text.length()) + " 字。"
                + (user.images() > 0 ? "另附图片 " + user.images() + " 张。" : "");
        return textReply(said, jsonMode, maxTokens, promptTokens);
    }

    static Reply textReply(String text, boolean jsonMode, int maxTokens, int promptTokens) {
        if (jsonMode) text = Json.write(obj("reply", text));
        int cps = text.codePointCount(0, text.length());
        if (!jsonMode && cps > maxTokens) {
            return new Reply(text.substring(0, text.offsetByCodePoints(0, Math.max(0, maxTokens))), "max_tokens", null, null, null, promptTokens);
        }
        return new Reply(text, "end_turn", null, null, null, promptTokens);
    }

    /** The JSON object that the request writes out as its answer's form: the last one in its system text, else in the user text. */
    static Map<String, Object> answerForm(List<Msg> msgs, String userText) {
        StringBuilder system = new StringBuilder();
        for (Msg m : msgs) if (m.role().equals("system")) system.append(m.text()).append('\n');
        Map<String, Object> form = lastObject(system.toString());
        return form != null ? form : lastObject(userText);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> lastObject(String text) {
        for (int end = text.lastIndexOf('}'); end >= 0; end = text.lastIndexOf('}', end - 1)) {
            if (ENCLOSED.matcher(text).region(end + 1, text.length()).lookingAt()) continue; // a call's or marker's part: f({…}), [[x:{…}]]
            for (int start = text.lastIndexOf('{', end); start >= 0; start = text.lastIndexOf('{', start - 1)) {
                try {
                    String candidate = text.substring(start, end + 1).replaceAll(",\\s*(\\.\\.\\.|…)\\s*]", ",\"" + MORE + "\"]");
                    if (Json.parse(candidate) instanceof Map<?, ?> m && !m.isEmpty()) return (Map<String, Object>) m;
                } catch (RuntimeException notJson) {
                    // Not a whole object: try a wider one.
                }
            }
        }
        return null;
    }

    /** What follows an object that a call or a marker encloses. */
    static final Pattern ENCLOSED = Pattern.compile("\\s*[)\\]]");

    /** Marks where the form's array goes on ("..."). */
    static final String MORE = "\u0000more";

    /** The highest item number at a line start of the text ("28. …"), 0 if none. */
    static int numbered(String text) {
        int n = 0;
        for (Matcher m = Pattern.compile("(?m)^\\s*(\\d+)\\.\\s").matcher(text); m.find(); ) n = Math.max(n, Integer.parseInt(m.group(1)));
        return n;
    }

    /** The form with each empty text filled from its key; numbers, booleans and given texts stay as written. */
    @SuppressWarnings("unchecked")
    static Object fill(Object v, String key, int items) {
        if (v instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, x) -> out.put((String) k, fill(x, (String) k, items)));
            return out;
        }
        if (v instanceof List<?> l && l.size() > 1 && MORE.equals(l.get(l.size() - 1))) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Math.max(items, 1); i++) out.add(fill(countedFrom(l.get(0), i), key, items));
            return out;
        }
        if (v instanceof List<?> l) return l.stream().map(x -> fill(x, key, items)).toList();
        return v instanceof String s && s.isEmpty() ? "（模拟）" + key : v;
    }

    /** The i-th entry of a continued array: the entry's fields that are 1 become 1 + i. */
    static Object countedFrom(Object x, int i) {
        if (!(x instanceof Map<?, ?> m)) return x;
        Map<String, Object> out = new LinkedHashMap<>();
        m.forEach((k, y) -> out.put((String) k, y instanceof Number n && n.doubleValue() == 1 ? (Object) (1 + i) : y));
        return out;
    }

    static Tool pickTool(List<Tool> tools, String text, String forced, boolean mustCall) {
        String lower = text.toLowerCase();
        for (Tool t : tools) if (t.name().equals(forced)) return t;
        for (Tool t : tools) {
            if (!t.name().isEmpty() && Pattern.compile("(?<![a-z0-9_])" + Pattern.quote(t.name().toLowerCase()) + "(?![a-z0-9_])").matcher(lower).find()) return t;
        }
        if (URL.matcher(text).find()) for (Tool t : tools) if (hasProperty(t, "url")) return t;
        if (lower.contains("搜索") || lower.contains("search")) for (Tool t : tools) if (hasProperty(t, "query")) return t;
        return mustCall ? tools.get(0) : null;
    }

    static boolean hasProperty(Tool t, String name) {
        return t.schema() != null && t.schema().get("properties") instanceof Map<?, ?> p && p.containsKey(name);
    }

    /** Fills the tool's required parameters (all of them when none are marked) from the user text. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> arguments(Tool tool, String text) {
        Map<String, Object> args = new LinkedHashMap<>();
        if (tool.schema() == null || !(tool.schema().get("properties") instanceof Map)) return args;
        Map<String, Object> props = (Map<String, Object>) tool.schema().get("properties");
        List<Object> required = tool.schema().get("required") instanceof List<?> r ? (List<Object>) r : new ArrayList<>(props.keySet());
        // The tool's name and the request words are dropped, so "用 web_search 搜索 苏州天气" gives "苏州天气".
        String rest = text.replaceAll("(?i)" + Pattern.quote(tool.name()), " ")
                .replaceAll("(?i)请|帮我|用|使用|调用|工具|搜索一下|搜索|search( for)?|\\bthe\\b|\\btool\\b", " ").trim().replaceAll("\\s+", " ");
        if (rest.isEmpty()) rest = text;
        for (Object key : required) {
            String name = String.valueOf(key);
            Map<String, Object> prop = props.get(name) instanceof Map ? (Map<String, Object>) props.get(name) : Map.of();
            Matcher url = URL.matcher(text), num = NUMBER.matcher(text);
            Object value = switch (str(prop, "type")) {
                case "integer" -> num.find() ? (Object) (long) Double.parseDouble(num.group()) : (Object) 1L;
                case "number" -> num.find() ? (Object) Double.parseDouble(num.group()) : (Object) 1.0;
                case "boolean" -> true;
                case "array" -> List.of(rest);
                case "object" -> obj();
                default -> name.toLowerCase().contains("url") ? (url.find() ? url.group() : rest) : rest;
            };
            args.put(name, value);
        }
        return args;
    }

    // ---------- helpers ----------

    /** A rough token count of the request: the code points of every text in it. */
    static int promptSize(Object v) {
        if (v instanceof String s) return s.codePointCount(0, s.length());
        int n = 0;
        if (v instanceof Map<?, ?> m) for (Map.Entry<?, ?> e : m.entrySet()) {
            Object k = e.getKey();
            if ("system".equals(k) || "messages".equals(k) || "content".equals(k) || "text".equals(k)) n += promptSize(e.getValue());
            else if (e.getValue() instanceof Collection || e.getValue() instanceof Map) n += promptSize(e.getValue());
        } else if (v instanceof Collection<?> c) for (Object o : c) n += promptSize(o);
        return Math.max(n, 1);
    }

    static List<String> pieces(String s, int codePoints) {
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            int end = s.offsetByCodePoints(i, Math.min(codePoints, s.codePointCount(i, s.length())));
            out.add(s.substring(i, end));
            i = end;
        }
        return out;
    }

    static String clip(String s, int codePoints) {
        return s.codePointCount(0, s.length()) <= codePoints ? s : s.substring(0, s.offsetByCodePoints(0, codePoints)) + "…";
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof String s ? s : "";
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> body(HttpExchange ex) throws IOException {
        Object v = Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!(v instanceof Map)) throw new Http(400, obj("error", obj("type", "invalid_request_error", "message", "body must be a JSON object")));
        return (Map<String, Object>) v;
    }

    static OutputStream startSse(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        return ex.getResponseBody();
    }

    static void event(OutputStream out, String name, Object data) throws IOException {
        out.write(((name == null ? "" : "event: " + name + "\n") + "data: " + Json.write(data) + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    static void send(HttpExchange ex, int status, Object json) {
        try {
            byte[] bytes = Json.write(json).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (IOException ignored) {
            // The client went away.
        }
    }

}
