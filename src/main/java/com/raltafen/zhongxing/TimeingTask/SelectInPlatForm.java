/*
 * Polls each offline inbound platform over Modbus every 3 seconds and, when its signal reads 1,
 * asks the MES which material sits at the platform's point. It then builds an inbound task from
 * the returned deliveryObject plus a bin code read from the linked scanner, and posts that task to
 * the material cart URL. A post answered with code "0" records the platform id and resets the
 * platform's material to "NULL", so later polls skip it. When the signal reads 0 the id is
 * dropped, and the next 1 can dispatch again.
 */
package com.raltafen.zhongxing.TimeingTask;

import com.alibaba.fastjson.JSONObject;
import com.raltafen.common.utils.http.HttpUtil;
import com.raltafen.rcs.web.plugin.equipment.protocol.modbus.ModbusTCPUtils;
import com.raltafen.zhongxing.domaines.UpdateMaterial;
import com.raltafen.zhongxing.domaines.ZxHrInTaskPo;
import com.raltafen.zhongxing.emunes.InOutEnum;
import com.raltafen.zhongxing.emunes.PlatformTypeEnum;
import com.raltafen.zhongxing.model.ZxPlatForm;
import com.raltafen.zhongxing.model.ZxScanner;
import com.raltafen.zhongxing.model.po.ZxPlatFormPo;
import com.raltafen.zhongxing.model.po.ZxScannerPo;
import com.raltafen.zhongxing.utiles.ConfigurationParameterUtils;
import com.raltafen.zhongxing.utiles.HeardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.shiro.util.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

@Component
public class SelectInPlatForm implements ApplicationRunner {

    /**
     * Named logger shared by the whole class, so its output can be routed separately from other
     * loggers.
     */
    public static final Logger logger = LoggerFactory.getLogger("zxLog-InPlatFrom");

    @Autowired
    private ZxPlatForm zxPlatForm;

    @Autowired
    private ZxScanner zxScanner;

    /**
     * Ids of platforms whose task was accepted and whose signal has not yet gone back to 0. Only
     * runTask reads or changes this list, and runTask runs on a single-thread executor.
     */
    private List<Long> dispatchedPlatFormIds = new ArrayList<>();

    @Override
    public void run(ApplicationArguments args) throws Exception {
        // One thread means polls never overlap, so dispatchedPlatFormIds is never used by two
        // polls at once.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);

        // Fixed delay: each poll starts 3 seconds after the previous one ends, and the first poll
        // runs right away.
        scheduledThreadPoolExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
               // The catch is needed because an exception escaping a scheduleWithFixedDelay task
               // cancels all later runs. An exception still ends the current poll, so any
               // remaining platforms wait for the next round.
               try {
                   runTask();
               }catch (Exception ex){
                   logger.info("定时检测入料台任务出错：{}",ex);
               }
            }
        },0,3, TimeUnit.SECONDS);
    }

    private void runTask() {
        List<ZxPlatFormPo> inPlatForms = zxPlatForm.findByInOutAndType(InOutEnum.IN.code, PlatformTypeEnum.OFFLINE.getId());
        for (ZxPlatFormPo inPlatForm : inPlatForms) {
            // Signal values other than 1 and 0 fall through both branches and change nothing.
            int readValue = ModbusTCPUtils.readOneAddr(inPlatForm.getIp(), inPlatForm.getPort(), inPlatForm.getReadAddr());
            logger.info("入料码头：{}，结果：{}",inPlatForm,readValue);
            if(readValue == 1){
                int i = dispatchedPlatFormIds.indexOf(inPlatForm.getId());
                logger.info("任务是否已经下发过：{}",i);
                // The platform still reads 1 after a successful dispatch until it is cleared, so
                // this check keeps it from being sent twice.
                if(i!=-1){
                    continue;
                }

                String result = selectMaterial(inPlatForm);
                // An empty MES reply does nothing, and the platform is simply asked again on the
                // next poll.
                if(StringUtils.hasLength(result)){
                    // The reply carries a "bo" field that is itself a JSON string, so it is parsed
                    // a second time to reach deliveryObject.
                    String bo = JSONObject.parseObject(result).getString("bo");
                    logger.info("bo:{}",bo);
                    if(!StringUtils.hasLength(bo)){
                        continue;
                    }
                    String deliveryObject = JSONObject.parseObject(bo).getString("deliveryObject");
                    logger.info("deliveryObject:{}",deliveryObject);

                    // "NULL" is the value clearPlarFormStatus writes, so a platform already
                    // cleared is not dispatched again.
                    if(!StringUtils.hasLength(deliveryObject) || deliveryObject.equals("NULL")){
                        continue;
                    }
                    ZxHrInTaskPo zxHrInTaskPo = buildHrInTask(inPlatForm,deliveryObject);
                    logger.info("构建的ZxHrInTask：{}",zxHrInTaskPo);
                    // Unlike the MES calls, this post sends no HeardUtils headers.
                    String hrResult = HttpUtil.doPost(ConfigurationParameterUtils.materialCartTaskUrl,JSONObject.toJSONString(zxHrInTaskPo));

                    logger.info("下发结果：{}",hrResult);
                    if(StringUtils.hasLength(hrResult)){
                        String code = JSONObject.parseObject(hrResult).getString("code");
                        logger.info("code:{}",code);
                        // Any other code leaves the id unrecorded, so the next poll retries with a
                        // new random order number.
                        if("0".equals(code)){
                            dispatchedPlatFormIds.add(inPlatForm.getId());
                            // The id is recorded before the material is cleared, so even if
                            // clearing fails the platform is skipped until its signal reads 0.
                            clearPlarFormStatus(inPlatForm.getPointCode());
                        }
                    }
                }

            }else if(readValue == 0){
                int i = dispatchedPlatFormIds.indexOf(inPlatForm.getId());
                logger.info("是否是下发过的任务{}，且码头已经清零",i);
                if(i!=-1){
                    // Here i is an int, so remove deletes by position, the index that indexOf just
                    // returned.
                    dispatchedPlatFormIds.remove(i);
                }
            }
        }
    }

    /**
     * 获取ks料仓号
     */
    private String getksBinCode(ZxPlatFormPo zxPlatFormPo){
        //获取对应的扫码器
        ZxScannerPo zxScannerPo = zxScanner.findByPlatFormId(zxPlatFormPo.getId());
        logger.info("入料站台：{}，扫描器：{}",zxPlatFormPo,zxScannerPo);

        //读取扫码器内容
        byte[] bytes = ModbusTCPUtils.readMultiAddrs(zxScannerPo.getIp(), zxScannerPo.getPort(), zxScannerPo.getAddress(),5);
        logger.info("扫描器内容：{}",Arrays.toString(bytes));
        // Each byte becomes one char directly, with no charset decoding, and zero bytes are kept
        // as they are.
        StringBuffer ksBinCode = new StringBuffer();
        for (int i = 0;i < bytes.length;i++){
                ksBinCode.append((char)bytes[i]);
        }
        logger.info("扫描器：{}，读取结果：{}",zxScannerPo.getName(),ksBinCode.toString());
        return ksBinCode.toString();
    }

    /**
     * 查询哪些物料需要下发
     */
    private String selectMaterial(ZxPlatFormPo zxPlatFormPo){
        HashMap selectMap = new HashMap<>();
        selectMap.put("factoryId",ConfigurationParameterUtils.factoryId);
        selectMap.put("pointCode",zxPlatFormPo.getPointCode());
        // The query string carries factoryId and pointCode, and the raw response body is returned
        // for runTask to parse.
        String res = HttpUtil.doGet(ConfigurationParameterUtils.selectMaterialUrl, HeardUtils.get(),selectMap);
        logger.info("iMES查询离线站入料点{},当前物料,响应：{},路径：{},请求内容：{},{}",zxPlatFormPo.getName(),res,ConfigurationParameterUtils.selectMaterialUrl,selectMap.get("factoryId"),selectMap.get("pointCode"));
        return res;
    }



    /**
     * 构建ZxHrInTask
     */
    private ZxHrInTaskPo buildHrInTask(ZxPlatFormPo zxPlatFormPo, String deliveryObject){
        ZxHrInTaskPo zxHrInTaskpo = new ZxHrInTaskPo();
        // deliveryObject is split on '*'. Two or three parts means a bin: "B1*L2*123" gives
        // batch B1, level L2, quantity 1 and sku X. Six or more means a shelf: "B1*L2*0*S9*NG*123"
        // gives level L2-NG, quantity 1 (0 becomes 1) and sku S9. One, four or five parts set only
        // station, order number and bin code.
        String[] split = deliveryObject.split("\\*");
        logger.info("切割数组：{}",Arrays.toString(split));

        // Other part counts skip both branches, so batch, level, quantity and sku keep whatever
        // defaults ZxHrInTaskPo has.
        if (split.length > 1 && split.length <= 3) {
            //料仓
            zxHrInTaskpo.setSkuLevel(split[1]);
            zxHrInTaskpo.setBatchNo(split[0]);
            zxHrInTaskpo.setQtyRestocked(1);
            zxHrInTaskpo.setSkuCode("X");
        } else if (split.length >= 6) {
            //货架
            String okOrNg = split[4];
            if ("NG".equals(okOrNg)) {
                zxHrInTaskpo.setSkuLevel(split[1]+"-"+okOrNg);
            } else {
                zxHrInTaskpo.setSkuLevel(split[1]);
            }
            zxHrInTaskpo.setBatchNo(split[0]);
            // A third part that is not numeric throws NumberFormatException here, and the catch in
            // run ends that poll.
            if (Integer.valueOf(split[2]) == 0){
                zxHrInTaskpo.setQtyRestocked(1);
            }else {
                zxHrInTaskpo.setQtyRestocked(Integer.valueOf(split[2]));
            }
            zxHrInTaskpo.setSkuCode(split[3]);
        }
        zxHrInTaskpo.setStationCode(zxPlatFormPo.getPointCode());
        // A new random order number is made for every attempt, so retries never reuse one.
        zxHrInTaskpo.setOrderNo(String.valueOf(UUID.randomUUID()));
        //料仓号从扫描器读取
        String ksBinCode=getksBinCode(zxPlatFormPo);
        zxHrInTaskpo.setKsBinCode(ksBinCode);
        return zxHrInTaskpo;
    }

    /**
     * 清空接驳台的当前物料
     */
    private boolean clearPlarFormStatus(String pointCode){
        UpdateMaterial updateMaterial = new UpdateMaterial();
        updateMaterial.setPointCode(pointCode);
        updateMaterial.setDeliveryObject("NULL");
        String value = HttpUtil.doPost(ConfigurationParameterUtils.updateMaterialUrl, HeardUtils.get(), JSONObject.toJSONString(updateMaterial));
        logger.info("更新接驳台物料：{}",value);
        // Returns true whatever the reply is; the reply is only logged, and the caller ignores the
        // result.
        return true;
    }




}
