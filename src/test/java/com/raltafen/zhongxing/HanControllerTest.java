/*
 * Drives the /zx endpoints over HTTP against the running plug-in. Each test checks the reply, then
 * what the peers received at /mes/smtTask, /hr/outTask or /hr/cancel, and the rows left in
 * zx_plat_task. Failure paths swap a static URL in ConfigurationParameterUtils for an unserved
 * path and restore it in finally, because every test class shares those fields. Assertions rely on
 * seeded rows: platform 1 HJ-IN-1, platform 2 HJ-OUT-1 and inbound offline platforms LX-IN-1 and
 * LX-IN-2. Batch names are unique per test so the peers' shared log can be filtered by them.
 */
package com.raltafen.zhongxing;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.raltafen.zhongxing.utiles.ConfigurationParameterUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static com.raltafen.zhongxing.Site.jdbc;
import static com.raltafen.zhongxing.Site.post;
import static com.raltafen.zhongxing.Site.received;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HanControllerTest {

    /**
     * Failure tests use this count of 0 to prove no row was stored.
     */
    private static int tasks(String batch) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM zx_plat_task WHERE batch = ?", Integer.class, batch);
    }

    @Test
    void inDepotSendsSmtTaskToAlternatingOfflineInboundPlatforms() {
        // Two requests are sent so each inbound offline platform is picked once. The set
        // comparisons below accept either order.
        for (int i = 0; i < 2; i++) {
            JSONObject answer = post("/zx/inDepot", "{\"id\":1,\"name\":\"HJ-IN-1\",\"batch\":\"B7\",\"boxEncoding\":\"BOX7\"}");
            assertEquals(0, answer.getIntValue("code"));
            assertEquals("任务下发成功", answer.getString("data"));
        }
        List<JSONObject> sent = received("/mes/smtTask");
        // Only the last two bodies are checked, because other tests post to the same path on the
        // shared peers.
        sent = sent.subList(sent.size() - 2, sent.size());
        assertEquals(new HashSet<>(Arrays.asList("P-LX-IN-1", "P-LX-IN-2")),
                new HashSet<>(Arrays.asList(sent.get(0).getString("endPointCode"), sent.get(1).getString("endPointCode"))));
        for (JSONObject task : sent) {
            assertEquals("P-HJ-IN-1", task.getString("startPointCode"));
            // deliveryObject joins batch, level NULL and digits with *, for example B7*NULL*
            // followed by a number.
            assertTrue(task.getString("deliveryObject").matches("B7\\*NULL\\*\\d+"), task.toString());
        }
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT * FROM zx_plat_task WHERE batch = 'B7' ORDER BY id");
        assertEquals(2, rows.size());
        for (Map<String, Object> row : rows) {
            // Every stored row keeps the caller's platform id, starts at status 1, has procedures
            // NULL and keeps the posted box code.
            assertEquals(1L, row.get("PLAT_ID"));
            assertEquals(1, row.get("STATUS"));
            assertEquals("NULL", row.get("PROCEDURES"));
            assertEquals("BOX7", row.get("BOX_CODE"));
        }
        // Rows store the platform names, while the bodies above carry their point codes P-LX-IN-1
        // and P-LX-IN-2.
        assertEquals(new HashSet<>(Arrays.asList("LX-IN-1", "LX-IN-2")),
                new HashSet<>(Arrays.asList(rows.get(0).get("TARGET_DOCK"), rows.get(1).get("TARGET_DOCK"))));
    }

    @Test
    void inDepotFailsOnMesRejectionAndOnNoAnswer() {
        // This platform has no point_code and an unknown type, so the dispatch is rejected on
        // startPointCode and the reply relays that reason.
        jdbc.update("INSERT INTO zx_plat_form (name, ip, port, read_addr, in_out, type, enable) VALUES ('NO-POINT', '127.0.0.1', 1, 1, 0, 9, 0)");
        Long id = jdbc.queryForObject("SELECT id FROM zx_plat_form WHERE name = 'NO-POINT'", Long.class);
        JSONObject rejected = post("/zx/inDepot", "{\"id\":" + id + ",\"batch\":\"B-REJ\"}");
        assertEquals(1, rejected.getIntValue("code"));
        assertEquals("任务下发失败：参数效验不通过: startPointCode", rejected.getString("message"));

        String url = ConfigurationParameterUtils.smtTaskUrl;
        // An unserved path turns the reply into the communication-failure message instead.
        ConfigurationParameterUtils.smtTaskUrl = Site.peersUrl() + "/nowhere";
        try {
            JSONObject unanswered = post("/zx/inDepot", "{\"id\":1,\"batch\":\"B-REJ\"}");
            assertEquals("任务下发失败：与mes通信失败", unanswered.getString("message"));
        } finally {
            ConfigurationParameterUtils.smtTaskUrl = url;
        }
        // Neither failure may leave a task row behind.
        assertEquals(0, tasks("B-REJ"));
    }

    @Test
    void outDepotSendsOrderAndStoresTaskUnderItsOrderNumber() {
        JSONObject answer = post("/zx/outDepot", "{\"id\":2,\"name\":\"HJ-OUT-1\",\"batch\":\"B9\",\"procedures\":\"L2\"}");
        assertEquals("任务下发成功", answer.getString("data"));
        // The order number is read from the body /hr/outTask received and then used to find the
        // stored row.
        JSONObject order = Site.last("/hr/outTask", "batchNo", "B9");
        assertEquals("L2", order.getString("skuLevel"));
        assertEquals("HJ-OUT-1", order.getString("pointCode"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM zx_plat_task WHERE order_no = ?", order.getString("orderNo"));
        assertEquals(2L, row.get("PLAT_ID"));
        assertEquals("HJ-OUT-1", row.get("PLAT_NAME"));
        assertEquals(1, row.get("STATUS"));
        assertEquals("L2", row.get("PROCEDURES"));
    }

    @Test
    void outDepotFailsOnRobotSystemRejectionAndOnNoAnswer() {
        // Without a name the order is rejected. The reply is the same 通信失败 as when no one answers.
        assertEquals("通信失败", post("/zx/outDepot", "{\"id\":2,\"batch\":\"B-OUT-REJ\"}").getString("message"));
        String url = ConfigurationParameterUtils.outDepotUrl;
        ConfigurationParameterUtils.outDepotUrl = Site.peersUrl() + "/nowhere";
        try {
            assertEquals("通信失败", post("/zx/outDepot", "{\"id\":2,\"name\":\"HJ-OUT-1\",\"batch\":\"B-OUT-REJ\"}").getString("message"));
        } finally {
            ConfigurationParameterUtils.outDepotUrl = url;
        }
        assertEquals(0, tasks("B-OUT-REJ"));
    }

    @Test
    void taskListGivesPlatformTasksNewestFirst() {
        // Platform 78's row must be left out, and NEW, inserted after OLD, must come first.
        jdbc.update("INSERT INTO zx_plat_task (plat_id, batch, status) VALUES (77, 'OLD', 0), (78, 'OTHER', 0), (77, 'NEW', 0)");
        JSONArray tasks = post("/zx/taskList", "{\"platId\":77}").getJSONArray("data");
        assertEquals(2, tasks.size());
        assertEquals("NEW", tasks.getJSONObject(0).getString("batch"));
        assertEquals("OLD", tasks.getJSONObject(1).getString("batch"));
    }

    @Test
    void deviceListGivesEnabledWeldingPlatformsOfThatDirection() {
        // Offline platforms and the outbound HJ-OUT-1 are excluded, leaving one device.
        JSONArray devices = post("/zx/deviceList", "{\"inOut\":0}").getJSONArray("data");
        assertEquals(1, devices.size());
        assertEquals("HJ-IN-1", devices.getJSONObject(0).getString("name"));
    }

    @Test
    void updateTaskEditsOnlyTasksNotStarted() {
        jdbc.update("INSERT INTO zx_plat_task (plat_id, batch, status, box_code) VALUES (79, 'EDIT', 0, 'BOX')");
        Long id = jdbc.queryForObject("SELECT id FROM zx_plat_task WHERE batch = 'EDIT'", Long.class);
        // Only the posted fields change: batch stays EDIT, and update_time gets set.
        JSONObject edited = post("/zx/updateTask", "{\"id\":" + id + ",\"status\":2,\"boxCode\":\"BOX2\"}");
        assertEquals(true, edited.getBoolean("data"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM zx_plat_task WHERE id = ?", id);
        assertEquals(2, row.get("STATUS"));
        assertEquals("BOX2", row.get("BOX_CODE"));
        assertEquals("EDIT", row.get("BATCH"));
        assertNotNull(row.get("UPDATE_TIME"));

        // An unknown id answers data false rather than an error code.
        assertEquals(false, post("/zx/updateTask", "{\"id\":-1,\"status\":0}").getBoolean("data"));

        // The row now at status 2 counts as started, so this edit is refused and the row keeps
        // status 2.
        JSONObject refused = post("/zx/updateTask", "{\"id\":" + id + ",\"status\":3}");
        assertEquals(1, refused.getIntValue("code"));
        assertEquals("任务已执行，无法修改", refused.getString("message"));
        assertEquals(2, jdbc.queryForObject("SELECT status FROM zx_plat_task WHERE id = ?", Integer.class, id));

        jdbc.update("INSERT INTO zx_plat_task (plat_id, batch, status) VALUES (79, 'RUNNING', 3)");
        Long running = jdbc.queryForObject("SELECT id FROM zx_plat_task WHERE batch = 'RUNNING'", Long.class);
        assertEquals("任务已执行，无法修改", post("/zx/updateTask", "{\"id\":" + running + ",\"status\":0}").getString("message"));
        assertEquals(3, jdbc.queryForObject("SELECT status FROM zx_plat_task WHERE id = ?", Integer.class, running));
    }

    @Test
    void outCancelCancelsHeldOrderOnce() {
        // Places an order first so there is one to cancel.
        post("/zx/outDepot", "{\"id\":2,\"name\":\"HJ-OUT-1\",\"batch\":\"B-CANCEL\",\"procedures\":\"L1\"}");
        String orderNo = Site.last("/hr/outTask", "batchNo", "B-CANCEL").getString("orderNo");
        assertEquals("取消成功", Site.call(HttpMethod.PUT, "/zx/outCancel/" + orderNo, null).getString("data"));
        // The cancel is forwarded as a JSON array holding the single order number.
        assertTrue(Site.peers.received.stream().anyMatch(r -> r[0].equals("/hr/cancel") && r[1].equals("[\"" + orderNo + "\"]")));

        // A second cancel of the same order fails, with a message naming that order.
        JSONObject again = Site.call(HttpMethod.PUT, "/zx/outCancel/" + orderNo, null);
        assertEquals(1, again.getIntValue("code"));
        assertTrue(again.getString("message").contains(orderNo), again.toString());

        String url = ConfigurationParameterUtils.cancelHrOutTaskUrl;
        ConfigurationParameterUtils.cancelHrOutTaskUrl = Site.peersUrl() + "/nowhere";
        try {
            // When no one answers, the reply is 取消失败.
            assertEquals("取消失败", Site.call(HttpMethod.PUT, "/zx/outCancel/" + orderNo, null).getString("message"));
        } finally {
            ConfigurationParameterUtils.cancelHrOutTaskUrl = url;
        }
    }
}
