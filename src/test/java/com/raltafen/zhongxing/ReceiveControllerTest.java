/*
 * Posts the callbacks under /lx and checks the replies and the state they leave behind. Outbound
 * feedback is kept by station in OutDepotResponseUtils. The station query answers from platform
 * 2's register and keeps the requested point in GetHrOutTaskPointUtils only when material is
 * present.
 */
package com.raltafen.zhongxing;

import com.alibaba.fastjson.JSONObject;
import com.raltafen.zhongxing.utiles.GetHrOutTaskPointUtils;
import com.raltafen.zhongxing.utiles.OutDepotResponseUtils;

import org.junit.jupiter.api.Test;

import static com.raltafen.zhongxing.Site.jdbc;
import static com.raltafen.zhongxing.Site.post;
import static com.raltafen.zhongxing.Site.register;
import static org.junit.jupiter.api.Assertions.assertEquals;

class ReceiveControllerTest {

    @Test
    void outDepotResponseIsKeptUnderItsStation() {
        JSONObject answer = post("/lx/outDepotResponse", "{\"orderNo\":\"ORDER-FEEDBACK\",\"stationCode\":\"ST-FEEDBACK\",\"ksSaleOrderDetailDTOS\":[{\"batchNo\":\"B8\"}]}");
        assertEquals(0, answer.getIntValue("code"));
        // Feedback is keyed by its stationCode, so a later post for the same station replaces it.
        assertEquals("ORDER-FEEDBACK", OutDepotResponseUtils.get("ST-FEEDBACK").getOrderNo());
    }

    @Test
    void inDepotResponseAnswersSuccess() {
        JSONObject answer = post("/lx/inDepotResponse", "{\"orderNo\":\"ORDER-SHELF\",\"status\":1,\"ksBinCode\":\"K9\"}");
        assertEquals(0, answer.getIntValue("code"));
        assertEquals("上架任务反馈成功", answer.getString("message"));
    }

    @Test
    void getStationCodeAnswersByThePlatformRegister() {
        String request = "{\"stationCode\":\"P-HJ-OUT-1\",\"pointCode\":\"P-KEPT-END\"}";
        // Register 2 is platform 2's read_addr, restored in finally below.
        register(2, 1);
        JSONObject full = post("/lx/getStationCode", request);
        assertEquals(0, full.getIntValue("code"));
        assertEquals("P-HJ-OUT-1", full.getJSONObject("data").getString("stationCode"));
        // A reading of 1 answers code 0 with status 0 and keeps P-KEPT-END for platform 2.
        assertEquals(0, full.getJSONObject("data").getIntValue("status"));
        assertEquals("P-KEPT-END", GetHrOutTaskPointUtils.getPoint(2L));

        register(2, 0);
        // A reading of 0 answers code 1 and status 1. The new point is dropped, so P-KEPT-END
        // stays.
        JSONObject empty = post("/lx/getStationCode", request.replace("P-KEPT-END", "P-KEPT-END-EMPTY"));
        assertEquals(1, empty.getIntValue("code"));
        assertEquals(1, empty.getJSONObject("data").getIntValue("status"));
        assertEquals("P-KEPT-END", GetHrOutTaskPointUtils.getPoint(2L));

        register(2, 1);
        // A read at 5000 fails, and the answer matches an empty platform even though register 2
        // reads 1.
        jdbc.update("UPDATE zx_plat_form SET read_addr = 5000 WHERE id = 2");
        try {
            JSONObject unreadable = post("/lx/getStationCode", request);
            assertEquals(1, unreadable.getIntValue("code"));
            assertEquals(1, unreadable.getJSONObject("data").getIntValue("status"));
        } finally {
            jdbc.update("UPDATE zx_plat_form SET read_addr = 2 WHERE id = 2");
            register(2, 0);
        }
    }
}
