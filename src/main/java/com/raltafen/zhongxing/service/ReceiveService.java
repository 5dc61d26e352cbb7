/*
 * Answers inbound callbacks for stations. Out-stock responses are stored in OutDepotResponseUtils
 * under their station code. A station-status query looks up the station's record by point code and
 * reads one Modbus register at the station's IP, port and read address. A register value of 1 also
 * records the requesting point against the station id in GetHrOutTaskPointUtils, where it can be
 * read back by id.
 */
package com.raltafen.zhongxing.service;

import com.raltafen.rcs.web.plugin.equipment.protocol.modbus.ModbusTCPUtils;
import com.raltafen.zhongxing.domaines.SelectPlatFormStatus;
import com.raltafen.zhongxing.domaines.onShelfResponseDomain.OnShelfResponse;
import com.raltafen.zhongxing.domaines.outStockResponseDomain.OutStockResponse;
import com.raltafen.zhongxing.domaines.selectStationCode.SelectStationResponseData;
import com.raltafen.zhongxing.domaines.selectStationCode.ZxBaseResponse;
import com.raltafen.zhongxing.model.ZxPlatForm;
import com.raltafen.zhongxing.model.ZxPlatTask;
import com.raltafen.zhongxing.model.po.ZxPlatFormPo;
import com.raltafen.zhongxing.utiles.GetHrOutTaskPointUtils;
import com.raltafen.zhongxing.utiles.OutDepotResponseUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ReceiveService {

    public static final Logger logger = LoggerFactory.getLogger("zxLog-receive");
    @Autowired
    private ZxPlatForm zxPlatForm;
    @Autowired
    private ZxPlatTask zxPlatTask;

    public ZxBaseResponse outDepotResponse(OutStockResponse outStockResponse){
            // Keyed by station code, so a second response for the same station replaces the first
            // until it is deleted.
            OutDepotResponseUtils.set(outStockResponse.getStationCode(), outStockResponse);
        return  ZxBaseResponse.buildSuccessfulResponse();
    }

    public ZxBaseResponse updateTaskStatus(OnShelfResponse onShelfResponse){
        return  ZxBaseResponse.buildSuccessfulResponse("上架任务反馈成功");
    }

    public ZxBaseResponse selectPlatformStatus(SelectPlatFormStatus platFormStatus){
        SelectStationResponseData data = new SelectStationResponseData();
        ZxPlatFormPo zxPlatFormPo = zxPlatForm.findByPointCode(platFormStatus.getStationCode());

        data.setStationCode(zxPlatFormPo.getPointCode());

        // Reads a single value from the station's read address; that value alone decides the reply
        // below.
        int readValue = ModbusTCPUtils.readOneAddr(zxPlatFormPo.getIp(),zxPlatFormPo.getPort(),zxPlatFormPo.getReadAddr());
        logger.info("根据查询点{}，获得的站台：{},与该站台通信结果：{}",platFormStatus.getStationCode(),zxPlatFormPo,readValue);

        // The mapping is inverted: register 0 gives status 1 and a failed reply, register 1 gives
        // status 0 and a successful reply, and any other value (for example 2) falls through to
        // status 1 and a failed reply.
        if(readValue == 0){
            data.setStatus(1);
            return ZxBaseResponse.buildFailedResponse(data);
        }else if (readValue == 1){
            data.setStatus(0);
            // Only a ready station records the point, and it replaces any earlier point stored for
            // the same station id.
            GetHrOutTaskPointUtils.addPoint(zxPlatFormPo.getId(),platFormStatus.getPointCode());
            return ZxBaseResponse.buildSuccessfulResponse(data);
        }

        data.setStatus(1);
        return ZxBaseResponse.buildFailedResponse(data);
    }
}
