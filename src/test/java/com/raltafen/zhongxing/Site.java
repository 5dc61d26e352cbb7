/*
 * Sets up, once per JVM, the peers on free ports and the host running the plug-in, and gives every
 * test shared handles. Any test class that first touches Site triggers the static block, and later
 * classes reuse the same peers, context and database. Helpers post JSON to the host, set Modbus
 * registers, filter the peers' log of received bodies and poll a condition until a deadline.
 */
package com.raltafen.zhongxing;

import com.alibaba.fastjson.JSONObject;
import com.raltafen.jlego.host.JLegoHost;

import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.client.RestTemplate;

import peers.Peers;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * Starts the stand-ins on free ports and the host with the plug-in, once for all tests, and points
 * the settings and the site's devices at them.
 */
final class Site {
    static final Peers peers;
    static final ConfigurableApplicationContext context;
    static final JdbcTemplate jdbc;
    private static final RestTemplate rest = new RestTemplate();

    static {
        try {
            int modbusPort;
            // Binding port 0 lets the system pick a free port. The socket is closed so the peers
            // can listen there for Modbus.
            try (ServerSocket socket = new ServerSocket(0)) {
                modbusPort = socket.getLocalPort();
            }
            // HTTP port 0 is resolved by the peers and read back through httpPort.
            peers = new Peers(0, modbusPort);
            // server.port=0 gives the host a free port, which call reads back from
            // local.server.port.
            context = JLegoHost.run("--server.port=0", "--peers.url=" + peersUrl());
            jdbc = context.getBean(JdbcTemplate.class);
            // Every platform and scanner row is repointed at the Modbus port chosen above.
            jdbc.update("UPDATE zx_plat_form SET port = ?", modbusPort);
            jdbc.update("UPDATE zx_scanner SET port = ?", modbusPort);
        } catch (Exception e) {
            // A failure here makes every test that uses Site fail when the class is first loaded.
            throw new IllegalStateException(e);
        }
    }

    static String peersUrl() {
        return "http://127.0.0.1:" + peers.httpPort();
    }

    static JSONObject call(HttpMethod method, String path, String json) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        String url = "http://127.0.0.1:" + context.getEnvironment().getProperty("local.server.port") + path;
        // RestTemplate throws on 4xx and 5xx by default, so tests only see replies the host
        // answered with a success status.
        return JSONObject.parseObject(rest.exchange(url, method, new HttpEntity<>(json, headers), String.class).getBody());
    }

    static JSONObject post(String path, String json) {
        return call(HttpMethod.POST, path, json);
    }

    static void register(int address, int value) {
        // The pollers see the new value on their next read.
        peers.registers.getRegister(address).setValue(value);
    }

    /** Bodies the stand-ins received at path, as JSON, oldest first. */
    static List<JSONObject> received(String path) {
        return peers.received.stream().filter(r -> r[0].equals(path))
                .map(r -> JSONObject.parseObject(r[1])).collect(Collectors.toList());
    }

    /** The last body received at path whose field key starts with prefix, or null. */
    static JSONObject last(String path, String key, String prefix) {
        // A missing key becomes the text null, so a prefix like B30* never matches it.
        List<JSONObject> bodies = received(path).stream()
                .filter(b -> String.valueOf(b.get(key)).startsWith(prefix)).collect(Collectors.toList());
        return bodies.isEmpty() ? null : bodies.get(bodies.size() - 1);
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Checks every 200 ms for up to 15 seconds, then fails the test.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(200)) {
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for " + what);
    }
}
