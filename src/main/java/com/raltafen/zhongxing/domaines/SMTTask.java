/*
 * Holds the three codes of an SMT task: start station, end station and docking value. It also
 * carries a fixed task-start label that every instance has. It is a plain value holder with
 * constructors, accessors and a toString that includes all four values.
 */
package com.raltafen.zhongxing.domaines;

/**
 * smt单据
 */
public class SMTTask {
    //开始站点二维码
    private String startPointCode;
    //结束站点二维码
    private String endPointCode;
    //接驳点的值
    private String deliveryObject;
    //任务开始
    private final String taskStart = "待执行";

    /**
     * The task-start label is not a parameter, because the field initializer sets it for every
     * instance.
     */
    public SMTTask(String startPointCode, String endPointCode, String deliveryObject) {
        this.startPointCode = startPointCode;
        this.endPointCode = endPointCode;
        this.deliveryObject = deliveryObject;
    }

    /**
     * The no-argument constructor leaves all three codes null, so frameworks can create the object
     * and fill it through setters.
     */
    public SMTTask() {
    }

    public String getStartPointCode() {

        return startPointCode;
    }

    public void setStartPointCode(String startPointCode) {
        this.startPointCode = startPointCode;
    }

    public String getEndPointCode() {
        return endPointCode;
    }

    public void setEndPointCode(String endPointCode) {
        this.endPointCode = endPointCode;
    }

    public String getDeliveryObject() {
        return deliveryObject;
    }

    public void setDeliveryObject(String deliveryObject) {
        this.deliveryObject = deliveryObject;
    }

    /**
     * There is no matching setter because the field is final, so every instance reports the same
     * label.
     */
    public String getTaskStart() {
        return taskStart;
    }

    @Override
    public String toString() {
        return "SMTTask{" +
                "startPointCode='" + startPointCode + '\'' +
                ", endPointCode='" + endPointCode + '\'' +
                ", deliveryObject='" + deliveryObject + '\'' +
                ", taskStart='" + taskStart + '\'' +
                '}';
    }
}
