/*
 * Copies `zhongxing.*` properties into static fields through setter methods that Spring calls on
 * this component. Static readers such as HeardUtils therefore see null until this bean has been
 * created. Every key has an empty default after the colon, so a missing String property becomes an
 * empty string and startup does not fail.
 */
package com.raltafen.zhongxing.utiles;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ConfigurationParameterUtils {
    /**
     * Static so callers with no injected bean can read them, but they stay null until the matching
     * setter runs.
     */
    public static String smtTaskUrl;
    public static String outDepotUrl;
    public static String materialCartTaskUrl;
    public static String cancelHrOutTaskUrl;
    public static String updateMaterialUrl;
    public static String selectMaterialUrl;
    public static String factoryId;
    public static String clientSystem;
    public static String createBy;
    public static Integer entityId;
    public static Integer orgId;
    public static String remark;

    /**
     * The same pattern repeats below: the injected value is written to the static field, not to
     * the instance.
     */
    @Value("${zhongxing.materialCartTaskUrl:}")
    public void setMaterialCartTaskUrl(String materialCartTaskUrl) {
        ConfigurationParameterUtils.materialCartTaskUrl = materialCartTaskUrl;
    }

    @Value("${zhongxing.cancelHrOutTaskUrl:}")
    public void setCancelHrOutTaskUrl(String cancelHrOutTaskUrl) {
        ConfigurationParameterUtils.cancelHrOutTaskUrl = cancelHrOutTaskUrl;
    }

    /**
     * The property key is spelled with a capital S (`SmtTaskUrl`), unlike the field name, and must
     * match exactly in configuration.
     */
    @Value("${zhongxing.SmtTaskUrl:}")
    public void setSmtTaskUrl(String smtTaskUrl) {
        ConfigurationParameterUtils.smtTaskUrl = smtTaskUrl;
    }

    @Value("${zhongxing.selectMaterialUrl:}")
    public void setSelectMaterialUrl(String selectMaterialUrl) {
        ConfigurationParameterUtils.selectMaterialUrl = selectMaterialUrl;
    }

    @Value("${zhongxing.factoryId:}")
    public void setFactoryId(String factoryId) {
        ConfigurationParameterUtils.factoryId = factoryId;
    }

    @Value("${zhongxing.updateMaterialUrl:}")
    public void setUpdateMaterialUrl(String updateMaterialUrl) {
        ConfigurationParameterUtils.updateMaterialUrl = updateMaterialUrl;
    }

    @Value("${zhongxing.clientSystem:}")
    public void setClientSystem(String clientSystem) {
        ConfigurationParameterUtils.clientSystem = clientSystem;
    }

    @Value("${zhongxing.createBy:}")
    public void setCreateBy(String createBy) {
        ConfigurationParameterUtils.createBy = createBy;
    }

    /**
     * An Integer target, unlike the String fields, so the configured text must convert to a
     * number.
     */
    @Value("${zhongxing.entityId:}")
    public void setEntityId(Integer entityId) {
        ConfigurationParameterUtils.entityId = entityId;
    }

    @Value("${zhongxing.orgId:}")
    public void setOrgId(Integer orgId) {
        ConfigurationParameterUtils.orgId = orgId;
    }

    @Value("${zhongxing.remark:}")
    public void setRemark(String remark) {
        ConfigurationParameterUtils.remark = remark;
    }
    @Value("${zhongxing.outDepotUrl:}")
    public void setOutDepotUrl(String outDepotUrl) {
        ConfigurationParameterUtils.outDepotUrl = outDepotUrl;
    }
}
