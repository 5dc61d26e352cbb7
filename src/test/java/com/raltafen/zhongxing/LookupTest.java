/*
 * Calls the lookup beans directly against the tables rather than through HTTP. The first test
 * builds tasks from outbound feedback and from an inbound request, stores them and finds them
 * again by order number, dock, platform and status. It then finishes one task and checks that it
 * leaves the waiting list. The second test sets platform registers and checks which platform each
 * lookup picks.
 */
package com.raltafen.zhongxing;

import com.raltafen.zhongxing.domaines.InDepotPo;
import com.raltafen.zhongxing.domaines.outStockResponseDomain.KsSaleOrderDetailDTOS;
import com.raltafen.zhongxing.domaines.outStockResponseDomain.OutStockResponse;
import com.raltafen.zhongxing.emunes.ZxTaskStatusEnum;
import com.raltafen.zhongxing.model.ZxPlatForm;
import com.raltafen.zhongxing.model.ZxPlatTask;
import com.raltafen.zhongxing.model.ZxScanner;
import com.raltafen.zhongxing.model.po.ZxPlatFormPo;
import com.raltafen.zhongxing.model.po.ZxPlatTaskPo;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import static com.raltafen.zhongxing.Site.context;
import static com.raltafen.zhongxing.Site.register;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LookupTest {
    private final ZxPlatTask zxPlatTask = context.getBean(ZxPlatTask.class);
    private final ZxPlatForm zxPlatForm = context.getBean(ZxPlatForm.class);

    @Test
    void taskLookupsAndBuildersWorkOnTheTable() {
        // Feedback from station ST-LOOKUP with one detail: first value K13, level L3, batch B13.
        OutStockResponse response = new OutStockResponse("ORDER-LOOKUP", "ST-LOOKUP", 1700000000000L, null, null, null,
                new ArrayList<>(Collections.singletonList(new KsSaleOrderDetailDTOS("K13", "S13", null, 2, "L3", "B13", null))));
        ZxPlatTaskPo out = zxPlatTask.bulidOutDepotResponse(response);
        // insert returns true and fills in the generated id, which later lookups compare against.
        assertTrue(zxPlatTask.insert(out));
        ZxPlatTaskPo found = zxPlatTask.findByOrderNo("ORDER-LOOKUP");
        // The built task targets HJ-IN-1's point code and takes K13 as box code and L3 as level.
        assertEquals("P-HJ-IN-1", found.getTargetDock());
        assertEquals("K13", found.getBoxCode());
        assertEquals("L3", found.getProcedures());
        assertEquals(found.getId(), zxPlatTask.findByStratPlatFromAndEndPlatFrom("ST-LOOKUP", "P-HJ-IN-1").getId());

        InDepotPo inDepot = new InDepotPo();
        inDepot.setId(88L);
        inDepot.setName("IN-LOOKUP");
        inDepot.setBatch("B13");
        ZxPlatTaskPo base = zxPlatTask.buildInDepotTaskBase(inDepot);
        assertTrue(zxPlatTask.insert(base));
        int waiting = ZxTaskStatusEnum.WAIT_DISPATCHED.getCode();
        // A freshly built inbound task waits for dispatch under the caller's platform id 88.
        assertTrue(zxPlatTask.getPlatTypeTasks(88L, waiting).get(0).getOrderNo().startsWith("NULL-B13-"));
        ZxPlatFormPo platform = new ZxPlatFormPo();
        platform.setId(88L);
        // Only the platform's id is set, so the lookup needs no other field.
        assertEquals(base.getId(), zxPlatTask.findByPlatFromIdAndStatus(platform, waiting).get(0).getId());

        assertTrue(zxPlatTask.updateTaskStatus(base, ZxTaskStatusEnum.FINISHED.getCode()));
        assertEquals(ZxTaskStatusEnum.FINISHED.getCode(), zxPlatTask.findById(base.getId()).getStatus());
        // After moving to FINISHED, the task no longer appears among waiting tasks.
        assertTrue(zxPlatTask.getPlatTypeTasks(88L, waiting).isEmpty());
    }

    @Test
    void platformLookupsReadTheRegisters() {
        // Registers 3, 4 and 5 belong to LX-IN-1, LX-IN-2 and LX-OUT-1. With 3 at 0 and 4 at 1,
        // LX-IN-2 is picked as inbound end. With 5 at 0, LX-OUT-1 is picked as outbound start.
        register(3, 0);
        register(4, 1);
        register(5, 0);
        try {
            assertEquals("LX-IN-2", zxPlatForm.findInDepotEndPlatFrom().getName());
            assertEquals("LX-OUT-1", zxPlatForm.findOutDepotStartingPlatFrom().getName());
            assertEquals("SC-1", context.getBean(ZxScanner.class).findByPlatFormId(3L).getName());
        } finally {
            // Only register 4 was left at a non-zero value, so only it is put back.
            register(4, 0);
        }
    }
}
