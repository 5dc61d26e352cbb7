/*
 * Serves task and platform queries and two task actions. Listing delegates to ZxPlatTask and
 * ZxPlatForm and wraps the results as successful responses. Cancelling posts the order number to a
 * configured remote URL and maps the reply code to success or failure. Editing checks the stored
 * task's status before allowing an update.
 */
package com.raltafen.zhongxing.service;

import com.alibaba.fastjson.JSONObject;
import com.raltafen.common.utils.http.HttpUtil;
import com.raltafen.jlego.base.BaseResponse;
import com.raltafen.zhongxing.emunes.ZxTaskStatusEnum;
import com.raltafen.zhongxing.model.ZxPlatForm;
import com.raltafen.zhongxing.model.ZxPlatTask;
import com.raltafen.zhongxing.model.po.ZxPlatFormPo;
import com.raltafen.zhongxing.model.po.ZxPlatTaskPo;
import com.raltafen.zhongxing.utiles.ConfigurationParameterUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class HanService {
    public static final Logger logger = LoggerFactory.getLogger("zxLog-lx");
    @Autowired
    private ZxPlatTask zxPlatTask;
    @Autowired
    private ZxPlatForm zxPlatForm;
    /**
     * The list is ordered newest first by task id.
     */
    public BaseResponse<List<ZxPlatTaskPo>> findTaskByPlatId(Long id){
            List<ZxPlatTaskPo> taskByPlatId = zxPlatTask.findByPlatFromId(id);
            return  BaseResponse.buildSuccessfulResponse(taskByPlatId);
    }

    public BaseResponse<List<ZxPlatFormPo>> deviceList(int inOut){
        List<ZxPlatFormPo> platformByInOut = zxPlatForm.findByInOut(inOut);
        return  BaseResponse.buildSuccessfulResponse(platformByInOut);
    }
    /**
     * The body is a JSON array holding the single order number. Reply code "0" means success. Any
     * other code returns the remote message. An empty or missing reply gives a fixed failure.
     */
    public  BaseResponse cancelTask(String orderNo){
        List<String> order=new ArrayList<>();
        order.add(orderNo);
        String value = HttpUtil.doPost(ConfigurationParameterUtils.cancelHrOutTaskUrl, JSONObject.toJSONString(order));
        logger.info("取消任务:{},响应：{}",JSONObject.toJSONString(order),value);
        if (StringUtils.hasLength(value)){
            // The reply body is parsed twice, once for each field.
            String code = JSONObject.parseObject(value).getString("code");
            String message= JSONObject.parseObject(value).getString("message");
            if ("0".equals(code)){
                return  BaseResponse.buildSuccessfulResponse("取消成功");
            }
            return  BaseResponse.buildFailedResponse(message);
        }else {
            return BaseResponse.buildFailedResponse("取消失败");
        }
    }

    /**
     * Only a stored WAIT_DISPATCHED or WAIT task may be edited, and only to one of those statuses;
     * a null status throws. The response is successful even if no row changed (an unknown id); its
     * data carries the update result.
     */
    public BaseResponse updateTask(ZxPlatTaskPo zxPlatTaskPo) {
        Integer status = zxPlatTaskPo.getStatus();
        ZxPlatTaskPo storedTask = zxPlatTask.findById(zxPlatTaskPo.getId());
        // With no stored row, the requested status is used in its place, so only the requested
        // status decides.
        Integer storedStatus = storedTask == null ? status : storedTask.getStatus();
        if ((status.equals(ZxTaskStatusEnum.WAIT_DISPATCHED.getCode())||status.equals(ZxTaskStatusEnum.WAIT.getCode()))
                && (ZxTaskStatusEnum.WAIT_DISPATCHED.getCode().equals(storedStatus)||ZxTaskStatusEnum.WAIT.getCode().equals(storedStatus))){
            // The update time is set here, so callers need not send it.
            zxPlatTaskPo.setUpdateTime(new Date());
            boolean update = zxPlatTask.updatePlatTask(zxPlatTaskPo);
            return BaseResponse.buildSuccessfulResponse(update);
        }
        return BaseResponse.buildFailedResponse("任务已执行，无法修改");
    }
}
