/*
 * Receives feedback calls under the lx path: outbound-order results, inbound shelving results, and
 * queries on whether a docking station holds material. Each handler logs the body under its own
 * named logger and passes the body whole to the injected ReceiveService. It returns a
 * ZxBaseResponse rather than the BaseResponse used by the welding-area controller.
 */
package com.raltafen.zhongxing.controller;

import com.raltafen.zhongxing.domaines.SelectPlatFormStatus;
import com.raltafen.zhongxing.domaines.onShelfResponseDomain.OnShelfResponse;
import com.raltafen.zhongxing.domaines.outStockResponseDomain.OutStockResponse;
import com.raltafen.zhongxing.domaines.selectStationCode.ZxBaseResponse;
import com.raltafen.zhongxing.service.ReceiveService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 接收反馈接口
 */
@RestController
@RequestMapping("lx")
public class ReceiveController {
    /**
     * This logger has a separate name from the welding-area logger, so callback traffic can be
     * sent to its own log output.
     */
    public final static Logger logger = LoggerFactory.getLogger("zxLog-receive");
    @Autowired
    private ReceiveService receiveService;

    /**
     * 出库任务反馈
     */
    @PostMapping("/outDepotResponse")
    public ZxBaseResponse outDepotResponse(@RequestBody OutStockResponse outStockResponse) {
        logger.info("出库单反馈接口：{}", outStockResponse);
        return receiveService.outDepotResponse(outStockResponse);
    }


    /**
     * 入库任务上架反馈
     */
    @PostMapping("/inDepotResponse")
    public ZxBaseResponse inDepotResponse(@RequestBody OnShelfResponse onShelfResponse) {
        logger.info("上架任务反馈：{}", onShelfResponse);
      // Shelving feedback goes to the service's updateTaskStatus method; this handler checks
      // nothing in the body before passing it on.
      return   receiveService.updateTaskStatus(onShelfResponse);
    }



    /**
     * 查询接驳台有无料
     */
    @PostMapping("/getStationCode")
    public ZxBaseResponse getStationCode(@RequestBody SelectPlatFormStatus platFormStatus) {
        logger.info("查询接驳台有无料：{}", platFormStatus);
        // The station query is answered entirely by selectPlatformStatus, and its result goes back
        // to the caller as the response.
        return receiveService.selectPlatformStatus(platFormStatus);
    }

}
