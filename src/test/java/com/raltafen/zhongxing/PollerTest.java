/*
 * Tests the two background pollers by changing Modbus registers and waiting for the bodies they
 * send. The outbound poller sends kept feedback of LX-OUT-1 as an SMT task once for each time its
 * register goes 1 then 0. The inbound poller asks MES for a point's material. When the register
 * rises to 1, it sends a material-cart task built from that material and the scanned bin code.
 * Both tests depend on timing, sleeping past a few poll cycles before asserting that something was
 * held back.
 */
package com.raltafen.zhongxing;

import com.alibaba.fastjson.JSONObject;
import com.raltafen.zhongxing.utiles.GetHrOutTaskPointUtils;
import com.raltafen.zhongxing.utiles.OutDepotResponseUtils;

import org.junit.jupiter.api.Test;

import static com.raltafen.zhongxing.Site.last;
import static com.raltafen.zhongxing.Site.peers;
import static com.raltafen.zhongxing.Site.post;
import static com.raltafen.zhongxing.Site.register;
import static com.raltafen.zhongxing.Site.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** LX-OUT-1 (id 5) reads register 5; LX-IN-1 (id 3) reads 3, its scanner 10 to 14; LX-IN-2 reads 4. */
class PollerTest {

    /**
     * Posts feedback for LX-OUT-1 under order O-batch with quantity 5 and sku S9.
     */
    private static void feedback(String batch, String level) {
        post("/lx/outDepotResponse", "{\"orderNo\":\"O-" + batch + "\",\"stationCode\":\"LX-OUT-1\",\"ksSaleOrderDetailDTOS\":"
                + "[{\"batchNo\":\"" + batch + "\",\"skuLevel\":\"" + level + "\",\"qtyActual\":5,\"skuCode\":\"S9\"}]}");
    }

    /**
     * Counts material queries sent to MES for P-LX-IN-2.
     */
    private static long askedForLxIn2() {
        return peers.received.stream().filter(r -> r[0].equals("/mes/material") && r[1].contains("pointCode=P-LX-IN-2")).count();
    }

    @Test
    void outboundPollerSendsKeptFeedbackAsSmtTaskOncePerEmptying() throws Exception {
        // Keeps null as platform 5's point, so the first task falls back to P-HJ-IN-1 as its end.
        GetHrOutTaskPointUtils.addPoint(5L, null);
        register(5, 0);
        // Level NULL gives deliveryObject B30*NULL*digits. Level L2 gives B31*L2*5*S9*OK*digits.
        feedback("B30", "NULL");
        waitFor("SMT task of B30", () -> last("/mes/smtTask", "deliveryObject", "B30*") != null);
        JSONObject first = last("/mes/smtTask", "deliveryObject", "B30*");
        assertEquals("P-LX-OUT-1", first.getString("startPointCode"));
        assertEquals("P-HJ-IN-1", first.getString("endPointCode"));
        assertTrue(first.getString("deliveryObject").matches("B30\\*NULL\\*\\d+"), first.toString());
        // Sent feedback is removed from OutDepotResponseUtils.
        waitFor("feedback dropped", () -> OutDepotResponseUtils.get("LX-OUT-1") == null);

        feedback("B31", "L2");
        // The register has not gone 1 then 0 since the last send, so B31 must stay held and its
        // feedback stay kept.
        Thread.sleep(2500);
        assertNull(last("/mes/smtTask", "deliveryObject", "B31*"), "blocked until the register reads 1");
        assertNotNull(OutDepotResponseUtils.get("LX-OUT-1"));

        register(5, 1);
        // A station query while the register reads 1 keeps P-KEPT-OUT as platform 5's next end
        // point.
        assertEquals(0, post("/lx/getStationCode", "{\"stationCode\":\"P-LX-OUT-1\",\"pointCode\":\"P-KEPT-OUT\"}").getIntValue("code"));
        Thread.sleep(2500);
        // Falling back to 0 completes the emptying and releases B31 to P-KEPT-OUT.
        register(5, 0);
        waitFor("SMT task of B31", () -> last("/mes/smtTask", "deliveryObject", "B31*") != null);
        JSONObject second = last("/mes/smtTask", "deliveryObject", "B31*");
        assertEquals("P-KEPT-OUT", second.getString("endPointCode"));
        assertTrue(second.getString("deliveryObject").matches("B31\\*L2\\*5\\*S9\\*OK\\*\\d+"), second.toString());
    }

    @Test
    void inboundPollerSendsMaterialCartTaskOncePerFilling() throws Exception {
        // Each register packs two ASCII characters, high byte first, so registers 10 to 14 spell
        // KS-001-A01.
        int[] scanner = {'K' << 8 | 'S', '-' << 8 | '0', '0' << 8 | '1', '-' << 8 | 'A', '0' << 8 | '1'};
        for (int i = 0; i < scanner.length; i++) {
            register(10 + i, scanner[i]);
        }
        // Three-part material B1*L2*123 yields skuLevel L2, qtyRestocked 1 and skuCode X.
        peers.materials.put("P-LX-IN-1", "B1*L2*123");
        register(3, 1);
        waitFor("material-cart task of B1", () -> last("/hr/materialCartTask", "batchNo", "B1") != null);
        JSONObject bin = last("/hr/materialCartTask", "batchNo", "B1");
        assertEquals("P-LX-IN-1", bin.getString("stationCode"));
        assertEquals("KS-001-A01", bin.getString("ksBinCode"));
        assertEquals("L2", bin.getString("skuLevel"));
        assertEquals(1, bin.getIntValue("qtyRestocked"));
        assertEquals("X", bin.getString("skuCode"));
        // After sending, the poller resets the point's material to NULL.
        waitFor("point cleared", () -> "NULL".equals(peers.materials.get("P-LX-IN-1")));

        // Six-part material B2*L4*0*S8*NG*123 yields level L4-NG, code S8 and quantity 1, as
        // checked below.
        peers.materials.put("P-LX-IN-1", "B2*L4*0*S8*NG*123");
        peers.materials.put("P-LX-IN-2", "NULL");
        long asked = askedForLxIn2();
        // LX-IN-2 rises while its material is NULL. MES is still asked, but no task may be sent.
        register(4, 1);
        try {
            Thread.sleep(3500);
            assertTrue(askedForLxIn2() > asked, "MES asked for the material of LX-IN-2");
            // LX-IN-1 has stayed at 1 since B1, so B2 waits for a fresh rise.
            assertNull(last("/hr/materialCartTask", "batchNo", "B2"), "blocked until the register reads 0");
            assertNull(last("/hr/materialCartTask", "stationCode", "P-LX-IN-2"), "NULL material is passed over");
        } finally {
            register(4, 0);
        }

        // Falling to 0 and rising again counts as the next filling and releases B2.
        register(3, 0);
        Thread.sleep(3500);
        register(3, 1);
        waitFor("material-cart task of B2", () -> last("/hr/materialCartTask", "batchNo", "B2") != null);
        JSONObject shelf = last("/hr/materialCartTask", "batchNo", "B2");
        assertEquals("L4-NG", shelf.getString("skuLevel"));
        assertEquals(1, shelf.getIntValue("qtyRestocked"));
        assertEquals("S8", shelf.getString("skuCode"));
        register(3, 0);
    }
}
