/*
 * WeatherStub: a stand-in for the wttr.in weather service that WeatherFetcher asks. It is NOT a
 * weather service and knows no real weather: it runs on 127.0.0.1 only and answers
 *   GET /<location>?format=j1   the j1 JSON shape (current_condition[0]: temp_C, weatherDesc,
 *                               lang_zh; nearest_area[0].areaName) for that location,
 * with a reading worked out from the location name and today's date: the temperature follows the
 * season (coldest in January), the condition changes from day to day and from place to place.
 * An empty location gets 404, as the real service does for an unknown place.
 *
 * Start (JDK 17): javac -d target/stubs stubs/common/Json.java stubs/weather/WeatherStub.java && java -cp target/stubs WeatherStub [port]      (default port 18082)
 * The app reaches it through -Danai.weather.url=http://127.0.0.1:18082
 */
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WeatherStub {
    static final String[][] CONDITIONS = {{"Sunny", "晴"}, {"Partly cloudy", "多云"}, {"Overcast", "阴"}, {"Light rain", "小雨"}, {"Fog", "雾"}};

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18082;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> {
            String location = URLDecoder.decode(ex.getRequestURI().getPath().substring(1), StandardCharsets.UTF_8).trim();
            byte[] body = (location.isEmpty() ? "{\"error\":\"unknown location\"}" : Json.write(report(location, LocalDate.now())))
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(location.isEmpty() ? 404 : 200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        });
        server.start();
        System.out.println("WeatherStub listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** The reading for a place on a day: a seasonal temperature and a condition that varies by day and place. */
    static Map<String, Object> report(String location, LocalDate day) {
        int seed = Math.floorMod(location.hashCode() * 31 + day.getDayOfYear(), 1000);
        double season = Math.cos(2 * Math.PI * (day.getDayOfYear() - 15) / 365.0);
        long temp = Math.round(17 - 12 * season + (seed % 7) - 3);
        String[] condition = CONDITIONS[seed % CONDITIONS.length];
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("temp_C", String.valueOf(temp));
        current.put("weatherDesc", List.of(Map.of("value", condition[0])));
        current.put("lang_zh", List.of(Map.of("value", condition[1])));
        Map<String, Object> root = new LinkedHashMap<>();
        root.put("current_condition", List.of(current));
        root.put("nearest_area", List.of(Map.of("areaName", List.of(Map.of("value", location)))));
        return root;
    }
}
