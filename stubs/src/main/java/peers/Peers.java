package peers;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ghgande.j2mod.modbus.procimg.SimpleProcessImage;
import com.ghgande.j2mod.modbus.procimg.SimpleRegister;
import com.ghgande.j2mod.modbus.slave.ModbusSlave;
import com.ghgande.j2mod.modbus.slave.ModbusSlaveFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Stand-in for the peers this plug-in talks to, which are not rebuilt here: the MES (SMT tasks and
 * the material held at each point), the warehouse-robot system (outbound orders, material-cart
 * tasks, cancel) on one HTTP server, and the platform sensors and code scanners as one Modbus TCP
 * slave (unit 1) whose holding registers start at 0 and any Modbus client can write.
 * Run: Peers [httpPort=8090] [modbusPort=5020]. It prints every request and its answer.
 */
public class Peers {
    /** deliveryObject held at each point code. */
    public final Map<String, String> materials = new ConcurrentHashMap<>();
    /** order numbers taken and not cancelled yet. */
    public final Set<String> orders = ConcurrentHashMap.newKeySet();
    /** every request: path, then body (or query of a GET). */
    public final List<String[]> received = new CopyOnWriteArrayList<>();
    public final SimpleProcessImage registers = new SimpleProcessImage(1);
    private final HttpServer http;

    public static void main(String[] args) throws Exception {
        ((Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).setLevel(Level.INFO);
        new Peers(args.length > 0 ? Integer.parseInt(args[0]) : 8090, args.length > 1 ? Integer.parseInt(args[1]) : 5020);
    }

    public Peers(int httpPort, int modbusPort) throws Exception {
        for (int i = 0; i < 100; i++) {
            registers.addRegister(new SimpleRegister(0));
        }
        ModbusSlave slave = ModbusSlaveFactory.createTCPSlave(InetAddress.getByName("127.0.0.1"), modbusPort, 5, false);
        slave.addProcessImage(1, registers);
        slave.open();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::handle);
        http.start();
        System.out.println("peers: HTTP on 127.0.0.1:" + httpPort + ", Modbus TCP on 127.0.0.1:" + modbusPort);
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        String text = "GET".equals(exchange.getRequestMethod()) ? query : new String(body.toByteArray(), StandardCharsets.UTF_8);
        received.add(new String[]{path, text});
        String answer = answer(path, text, params(query));
        System.out.println("peers: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + text + " -> " + answer);
        byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, String body, Map<String, String> params) {
        switch (path) {
            case "/mes/smtTask": {
                JSONObject task = JSONObject.parseObject(body);
                for (String key : new String[]{"startPointCode", "endPointCode", "deliveryObject"}) {
                    if (!StringUtils.hasLength(task.getString(key))) {
                        return mes("0004", "参数效验不通过: " + key);
                    }
                }
                return mes("0000", "请求成功");
            }
            case "/mes/material": {
                JSONObject answer = JSONObject.parseObject(mes("0000", "请求成功"));
                String pointCode = params.getOrDefault("pointCode", "");
                String held = materials.get(pointCode);
                if (held != null) {
                    JSONObject bo = new JSONObject();
                    bo.put("pointCode", pointCode);
                    bo.put("deliveryObject", held);
                    answer.put("bo", bo);
                }
                return answer.toJSONString();
            }
            case "/mes/updateMaterial": {
                JSONObject material = JSONObject.parseObject(body);
                if (!StringUtils.hasLength(material.getString("pointCode")) || material.getString("deliveryObject") == null) {
                    return mes("0004", "参数效验不通过: pointCode, deliveryObject");
                }
                materials.put(material.getString("pointCode"), material.getString("deliveryObject"));
                return mes("0000", "请求成功");
            }
            case "/hr/outTask":
                return takeOrder(JSONObject.parseObject(body), "pointCode");
            case "/hr/materialCartTask":
                return takeOrder(JSONObject.parseObject(body), "stationCode");
            case "/hr/cancel":
                for (Object orderNo : JSONArray.parseArray(body)) {
                    if (!orders.remove(String.valueOf(orderNo))) {
                        return hr("1", "订单" + orderNo + "不存在或已取消");
                    }
                }
                return hr("0", "取消成功");
            default:
                return null;
        }
    }

    private String takeOrder(JSONObject task, String stationKey) {
        if (!StringUtils.hasLength(task.getString("orderNo")) || !StringUtils.hasLength(task.getString(stationKey))) {
            return hr("1", "缺少orderNo或" + stationKey);
        }
        orders.add(task.getString("orderNo"));
        return hr("0", "成功");
    }

    private static String mes(String code, String msg) {
        JSONObject inner = new JSONObject();
        inner.put("code", code);
        inner.put("msg", msg);
        JSONObject answer = new JSONObject();
        answer.put("code", inner);
        return answer.toJSONString();
    }

    private static String hr(String code, String message) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("message", message);
        return answer.toJSONString();
    }

    private static Map<String, String> params(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return params;
    }
}
