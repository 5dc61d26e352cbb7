/*
 * Dispatches an outbound task. It builds a request with a fresh UUID order number, posts it as
 * JSON to a configured remote URL, and, when the reply code shows acceptance, stores a DISPATCHED
 * task row built from the request. Any other reply returns a failure without storing anything.
 */
package com.raltafen.zhongxing.service;

import com.alibaba.fastjson.JSONObject;
import com.raltafen.common.utils.http.HttpUtil;
import com.raltafen.jlego.base.BaseResponse;
import com.raltafen.zhongxing.domaines.OutDepotPo;
import com.raltafen.zhongxing.domaines.ZxHrOutTaskPo;
import com.raltafen.zhongxing.model.ZxPlatTask;
import com.raltafen.zhongxing.model.po.ZxPlatTaskPo;
import com.raltafen.zhongxing.utiles.ConfigurationParameterUtils;

import java.util.UUID;

import org.apache.shiro.util.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OutHanservice {
    public static final Logger logger = LoggerFactory.getLogger("zxLog-lx");

    @Autowired
    private ZxPlatTask zxPlatTask;

    /**
     * Codes "0" and "8" both count as accepted; a response without a code is a failure. The saved
     * row reuses the order number sent out, so later lookups by order number find it.
     */
    public BaseResponse outDepotHandle(OutDepotPo outDepotPo) {
        // The order number is generated before sending, so it is known when the reply arrives.
        ZxHrOutTaskPo zxHrOutTaskPo = bulidZxHrOutTask(outDepotPo);
        logger.info("构建的海柔出库任务：{}",zxHrOutTaskPo);
        String value = HttpUtil.doPost(ConfigurationParameterUtils.outDepotUrl, JSONObject.toJSONString(zxHrOutTaskPo));
        logger.info("下发结果：{}",value);
        if (StringUtils.hasLength(value)) {
            String code = JSONObject.parseObject(value).getString("code");
            logger.info("任务下发状态：{}",code);
            if ("0".equals(code)||"8".equals(code)){
                // The task row is built only after acceptance, so a rejected request leaves no row
                // behind.
                ZxPlatTaskPo zxPlatTaskPo = zxPlatTask.buildOutDepotTaskBase(outDepotPo);
                zxPlatTaskPo.setOrderNo(zxHrOutTaskPo.getOrderNo());
                logger.info("根据下发入库任务{}，构建仓库任务：{}",outDepotPo,zxPlatTaskPo);
                zxPlatTask.addPlatTask(zxPlatTaskPo);
                return BaseResponse.buildSuccessfulResponse("任务下发成功");
            }
        }
       return BaseResponse.buildFailedResponse("通信失败");
    }

    /**
     * The request's procedures become the SKU level, its batch becomes the batch number, and its
     * name becomes the point code. The order number is a new random UUID on each call.
     */
    private ZxHrOutTaskPo bulidZxHrOutTask(OutDepotPo outDepotPo){

        ZxHrOutTaskPo outHrCarTask=new ZxHrOutTaskPo();
        outHrCarTask.setSkuLevel(outDepotPo.getProcedures());
        outHrCarTask.setOrderNo(UUID.randomUUID().toString());
        outHrCarTask.setBatchNo(outDepotPo.getBatch());
        outHrCarTask.setPointCode(outDepotPo.getName());
        return outHrCarTask;
    }
}
