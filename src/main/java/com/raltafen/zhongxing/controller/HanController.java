/*
 * Exposes the welding-area HTTP endpoints under the zx path. Each handler logs the incoming
 * request body or path value through one shared logger, then hands it to one of three injected
 * services and returns that service's BaseResponse unchanged. Inbound and outbound requests go to
 * their own services. Task listing, device listing, task-status updates and outbound cancellation
 * all go to the same HanService. The handlers keep no state, so any required call order is
 * enforced only in the services.
 */
package com.raltafen.zhongxing.controller;

import com.raltafen.jlego.base.BaseResponse;
import com.raltafen.zhongxing.domaines.InDepotPo;
import com.raltafen.zhongxing.domaines.OutDepotPo;
import com.raltafen.zhongxing.model.po.ZxPlatFormPo;
import com.raltafen.zhongxing.model.po.ZxPlatTaskPo;
import com.raltafen.zhongxing.service.HanService;
import com.raltafen.zhongxing.service.InHanService;
import com.raltafen.zhongxing.service.OutHanservice;

import io.swagger.annotations.Api;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 焊接区接口
 */
@RestController
@RequestMapping("zx")
@Api(tags = "中兴焊接区接口")
public class HanController {
    /**
     * The logger is looked up by a name rather than by class, so its output follows the
     * configuration bound to that name, apart from ReceiveController's logger.
     */
    public final static Logger logger = LoggerFactory.getLogger("zxLog-lx");
    @Autowired
    private HanService hanService;
    @Autowired
    private InHanService inHanService;
    @Autowired
    private OutHanservice outHanservice;


    /**
     * 入库任务
     */
    @PostMapping("/inDepot")
    public BaseResponse inDepot(@RequestBody InDepotPo inDepotPo) {
        logger.info("接收input：{}", inDepotPo);
        return inHanService.inDepotHandle(inDepotPo);
    }


    /**
     * 出库通知
     */
    @PostMapping("/outDepot")
    public BaseResponse outDepot(@RequestBody OutDepotPo outDepotPo) {
        logger.info("接收outDepot:{}", outDepotPo);
        return outHanservice.outDepotHandle(outDepotPo);
    }

    /**
     * 获取当前接驳位任务列表
     */
    @PostMapping("/taskList")
    public BaseResponse<List<ZxPlatTaskPo>> inDepotList(@RequestBody ZxPlatTaskPo zxPlatTaskPo) {
        logger.info("接收inDepotList：{}", zxPlatTaskPo);
        // Only platId from the posted task body is used and the other fields are ignored; a body
        // without platId passes null to the service.
        return hanService.findTaskByPlatId(zxPlatTaskPo.getPlatId());
    }

    /**
     * 获取当前接送区设备列表
     */
    @PostMapping("/deviceList")
    public BaseResponse<List<ZxPlatFormPo>> deviceList(@RequestBody ZxPlatFormPo zxPlatFormPo) {
        logger.info("接收deviceList：{}", zxPlatFormPo);
        // Only the inOut field of the posted platform body selects the device list, so the client
        // can send a body with every other field left empty.
        return hanService.deviceList(zxPlatFormPo.getInOut());
    }

    /**
     * 修改任务状态
     */
    @PostMapping("/updateTask")
    public BaseResponse updateTask(@RequestBody ZxPlatTaskPo zxPlatTaskPo) {
        logger.info("接收updateTask：{}", zxPlatTaskPo);
        // Unlike the listing handlers, this one forwards the whole task body, so the service
        // decides which fields it applies.
        return hanService.updateTask(zxPlatTaskPo);
    }


    /**
     * 出库取消
     */
    @PutMapping("/outCancel/{orderNo}")
    public BaseResponse cancelTask(@PathVariable("orderNo") String orderNo) {
        logger.info("接收cancelTask：{}", orderNo);
        // The order number comes from the URL path, so a PUT to /zx/outCancel/ABC passes ABC to
        // cancelTask with no request body.
        return hanService.cancelTask(orderNo);
    }

}
