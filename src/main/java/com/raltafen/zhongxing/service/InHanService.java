/*
 * Dispatches an inbound task. It finds the start platform from the request, picks an end platform
 * from the offline inbound platforms, posts a task to a configured remote URL with headers, and
 * records a DISPATCHED task row only when the remote reports success. The end platform alternates
 * between the first two offline inbound platforms through a counter that is shared across calls.
 */
package com.raltafen.zhongxing.service;

import com.alibaba.fastjson.JSONObject;
import com.raltafen.common.utils.http.HttpUtil;
import com.raltafen.jlego.base.BaseResponse;
import com.raltafen.zhongxing.domaines.InDepotPo;
import com.raltafen.zhongxing.domaines.SMTTask;
import com.raltafen.zhongxing.emunes.InOutEnum;
import com.raltafen.zhongxing.emunes.MesTaskEnum;
import com.raltafen.zhongxing.emunes.PlatformTypeEnum;
import com.raltafen.zhongxing.model.ZxPlatForm;
import com.raltafen.zhongxing.model.ZxPlatTask;
import com.raltafen.zhongxing.model.po.ZxPlatFormPo;
import com.raltafen.zhongxing.model.po.ZxPlatTaskPo;
import com.raltafen.zhongxing.utiles.ConfigurationParameterUtils;
import com.raltafen.zhongxing.utiles.HeardUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class InHanService {

    public static final Logger logger = LoggerFactory.getLogger("zxLog-lx");
    @Autowired
    private ZxPlatForm zxPlatForm;
    @Autowired
    private ZxPlatTask zxPlatTask;
    /**
     * Shared by every call on this bean and used to alternate between the offline inbound
     * platforms. Read and changed only while holding this bean's lock.
     */
    private Integer count=0;

    public BaseResponse inDepotHandle(InDepotPo inDepotPo) {
        ZxPlatFormPo startPlatFormPo = zxPlatForm.findById(inDepotPo.getId());
        logger.info("根据下发入库的任务{}，查找该站台：{}",inDepotPo,startPlatFormPo);
        List<ZxPlatFormPo> offlineInPlatForms = zxPlatForm.findByInOutAndType(InOutEnum.IN.code, PlatformTypeEnum.OFFLINE.getId());
        ZxPlatFormPo endPlatFormPo;
        synchronized (this) {
            // Index is count modulo 2. For example, count 0 picks index 0, then count 1 picks
            // index 1, and so on. The platform list must hold at least two entries.
            endPlatFormPo = offlineInPlatForms.get(count++ % 2);
            // Reset keeps the counter small. Because 10000 is even, the call after the reset still
            // picks index 0, right after index 1 was used at 9999, so the alternation is unbroken.
            if (count==10000){
                count=0;
            }
        }
        logger.info("终点站台：{}",endPlatFormPo);
        SMTTask smtTask = buildSMTTask(inDepotPo, startPlatFormPo, endPlatFormPo);
        logger.info("构建的smt任务：{}",smtTask);
        String url = ConfigurationParameterUtils.smtTaskUrl;
        String value = HttpUtil.doPost(url, HeardUtils.get(),JSONObject.toJSONString(smtTask));
        logger.info("通信头：{}，任务下发:{},结果：{}",HeardUtils.get(),JSONObject.toJSONString(smtTask),value);
        String msg="与mes通信失败";
        // The reply's "code" field is itself a JSON string, parsed again for the inner msg and
        // code. The inner msg replaces the default message used when the reply is empty.
        if (StringUtils.hasLength(value)){
             String code = JSONObject.parseObject(value).getString("code");
              msg = JSONObject.parseObject(code).getString("msg");
                String codeValue = JSONObject.parseObject(code).getString("code");
            if (codeValue.equals(MesTaskEnum.REQUEST_SUCCESS.getCode())){
                // The stored task targets the chosen end platform and gets its own UUID order
                // number, not the delivery object sent remotely.
                ZxPlatTaskPo zxPlatTaskPo = zxPlatTask.buildInDepotTask(inDepotPo, endPlatFormPo);
                logger.info("根据下发入库任务{}，构建仓库任务：{}",inDepotPo,zxPlatTaskPo);
                zxPlatTask.addPlatTask(zxPlatTaskPo);
               return  BaseResponse.buildSuccessfulResponse("任务下发成功");
            }
        }

        return BaseResponse.buildFailedResponse("任务下发失败："+msg);
    }

    private SMTTask buildSMTTask(InDepotPo inDepotPo, ZxPlatFormPo startZxPlatFormPo, ZxPlatFormPo endZxPlatFormPo) {
        SMTTask smtTask = new SMTTask();
        smtTask.setStartPointCode(startZxPlatFormPo.getPointCode());
        smtTask.setEndPointCode(endZxPlatFormPo.getPointCode());
        // Example: batch "B7" at millisecond time 1234 gives "B7*NULL*1234".
        smtTask.setDeliveryObject(inDepotPo.getBatch()+"*NULL*"+System.currentTimeMillis());
        return smtTask;
    }
}
