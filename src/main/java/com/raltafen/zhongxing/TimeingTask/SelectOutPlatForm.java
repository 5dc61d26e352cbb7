/*
 * Polls each offline outbound platform over Modbus every 2 seconds. When one reads 0 and has no
 * recorded dispatch, it takes the stored outbound stock response for that platform's name. It
 * builds an SMT task whose end point is a mapped point, or else the first inbound welding
 * platform, encodes the first order detail as deliveryObject, and posts the task. On success the
 * id is recorded and the stored response is deleted; a reading of 1 drops the id. The three-part
 * and six-part deliveryObject formats match the bin and shelf shapes parsed by
 * SelectInPlatForm.buildHrInTask.
 */
package com.raltafen.zhongxing.TimeingTask;

import com.alibaba.fastjson.JSONObject;
import com.raltafen.common.utils.http.HttpUtil;
import com.raltafen.rcs.web.plugin.equipment.protocol.modbus.ModbusTCPUtils;
import com.raltafen.zhongxing.domaines.SMTTask;
import com.raltafen.zhongxing.domaines.outStockResponseDomain.OutStockResponse;
import com.raltafen.zhongxing.emunes.InOutEnum;
import com.raltafen.zhongxing.emunes.MesTaskEnum;
import com.raltafen.zhongxing.emunes.PlatformTypeEnum;
import com.raltafen.zhongxing.model.ZxPlatForm;
import com.raltafen.zhongxing.model.po.ZxPlatFormPo;
import com.raltafen.zhongxing.utiles.ConfigurationParameterUtils;
import com.raltafen.zhongxing.utiles.GetHrOutTaskPointUtils;
import com.raltafen.zhongxing.utiles.HeardUtils;
import com.raltafen.zhongxing.utiles.OutDepotResponseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class SelectOutPlatForm implements ApplicationRunner {

    public static final Logger logger = LoggerFactory.getLogger("zxLog-OutPlatFrom");

    @Autowired
    private ZxPlatForm zxPlatForm;


    /**
     * Holds the ids of platforms that were dispatched and have not yet read 1. Only runTask uses
     * it, on a single thread.
     */
    private ArrayList<Long> dispatchedPlatFormIds=new ArrayList();

    @Override
    public void run(ApplicationArguments args) throws Exception {

        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
        // Runs the first poll at once, then waits 2 seconds after each poll ends before starting
        // the next.
        scheduledThreadPoolExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
               // Catching here keeps the schedule alive, because an uncaught exception would
               // cancel all later runs.
               try {
                   runTask();
               }catch (Exception ex){
                   logger.info("定时检测出料台任务出错：{}",ex);
               }
            }
        },0,2,TimeUnit.SECONDS);
    }

    private void runTask() {
        List<ZxPlatFormPo> outPlatForms = zxPlatForm.findByInOutAndType(InOutEnum.OUT.code, PlatformTypeEnum.OFFLINE.getId());
        for (ZxPlatFormPo outPlatForm : outPlatForms) {
            int readValue = ModbusTCPUtils.readOneAddr(outPlatForm.getIp(), outPlatForm.getPort(), outPlatForm.getReadAddr());
            logger.info("出料台：{}，通信结果：{}",outPlatForm,readValue);
            // On outbound platforms 0 starts a dispatch and 1 clears it, the reverse of the
            // inbound runner.
            if(readValue == 0){
                int i = dispatchedPlatFormIds.indexOf(outPlatForm.getId());
                logger.info("出料台：{}，任务是否已下发：{}",outPlatForm.getId(),i);
                if(i!=-1){
                    continue;
                }
                       //获取出库响应
                        OutStockResponse outDepotResponse = OutDepotResponseUtils.get(outPlatForm.getName());
                        logger.info("获取出库响应：{},{}",outPlatForm.getName(),outDepotResponse);
                        // No stored response for this platform name means there is nothing to send
                        // yet, so the check repeats on the next poll.
                        if(outDepotResponse==null){
                            continue;
                        }

                       //获取对应的焊接台
                       List<ZxPlatFormPo> zxPlatFormPos=zxPlatForm.findByInOutAndType(InOutEnum.IN.code, PlatformTypeEnum.WELDING.getId());

                       // Without a welding platform there is no fallback end point, so dispatch
                       // waits.
                       if(CollectionUtils.isEmpty(zxPlatFormPos)){
                            continue;
                       }

                        //构建smt任务
                        SMTTask smtTask=buildSMTTask(outPlatForm,zxPlatFormPos.get(0));

                        //smt任务参数
                        String skuLevel=outDepotResponse.getKsSaleOrderDetailDTOS().get(0).getSkuLevel();
                       logger.info("skuLevel:{}",skuLevel);
                        String deliveryObject;

                        // A null skuLevel throws here, and the catch in run ends the poll.
                        if(skuLevel.equals("NULL")){
                              // For batch B1 this gives "B1*NULL*<millis>": three parts, which the
                              // inbound side reads as a bin.
                              deliveryObject=outDepotResponse.getKsSaleOrderDetailDTOS().get(0).getBatchNo()+"*"+"NULL"+"*"+System.currentTimeMillis();
                        }else {
                             // For example "B1*L2*5*S9*OK*<millis>": six parts, read as a shelf
                             // with level L2, quantity 5 and sku S9. The timestamp keeps each
                             // value unique.
                             deliveryObject = outDepotResponse.getKsSaleOrderDetailDTOS().get(0).getBatchNo() + "*" + outDepotResponse.getKsSaleOrderDetailDTOS().get(0).getSkuLevel() + "*" + outDepotResponse.getKsSaleOrderDetailDTOS().get(0).getQtyActual() + "*" + outDepotResponse.getKsSaleOrderDetailDTOS().get(0).getSkuCode() + "*" + "OK" + "*" + System.currentTimeMillis();
                        }
                       smtTask.setDeliveryObject(deliveryObject);
                       logger.info("构建smt任务：{}",smtTask);
                       String result = HttpUtil.doPost(ConfigurationParameterUtils.smtTaskUrl, HeardUtils.get(),JSONObject.toJSONString(smtTask));
                       logger.info("任务下发结果：{}",result);

                       //下发任务成功
                        if(StringUtils.hasLength(result)){
                        String code = JSONObject.parseObject(result).getString("code");
                        // The outer "code" field holds a JSON object, and the status sits in its
                        // own "code" field.
                        String returnCode = JSONObject.parseObject(code).getString("code");
                        logger.info("code:{}",returnCode);

                        // A null inner code throws here, so neither the id nor the stored response
                        // changes.
                        if(returnCode.equals(MesTaskEnum.REQUEST_SUCCESS.getCode())){
                            dispatchedPlatFormIds.add(outPlatForm.getId());
                            // Deleting the stored response stops it from being sent again after
                            // the platform cycles through 1 and back to 0.
                            OutDepotResponseUtils.del(outPlatForm.getName());
                        }
                        }
            }else if(readValue == 1){
                int i = dispatchedPlatFormIds.indexOf(outPlatForm.getId());
                logger.info("出库码头：{}，无料，清空：{}",outPlatForm.getName(),i);
                if(i!=-1) {
                    // Removes by position, using the index that indexOf returned.
                    dispatchedPlatFormIds.remove(i);
                }
            }
        }
    }


    /**
     * The start point is always the outbound platform, and only the end point varies.
     */
    private SMTTask buildSMTTask(ZxPlatFormPo startZxPlatFormPo,ZxPlatFormPo endZxPlatFormPo){
        SMTTask smtTask=new SMTTask();
        //初始点
        smtTask.setStartPointCode(startZxPlatFormPo.getPointCode());
        //终点
        //根据出料台ID获取对应的smt任务终点，没有则用焊接台
        String point=GetHrOutTaskPointUtils.getPoint(startZxPlatFormPo.getId());
        logger.info("根据出料码头：{}，下发smt任务终点：{}",startZxPlatFormPo,point);
        // hasText treats null, empty or whitespace-only as no mapping, and then the welding
        // platform's point is used.
        if(!StringUtils.hasText(point)) {
            smtTask.setEndPointCode(endZxPlatFormPo.getPointCode());
        }else {
            smtTask.setEndPointCode(point);
        }
        return  smtTask;
    }

}
