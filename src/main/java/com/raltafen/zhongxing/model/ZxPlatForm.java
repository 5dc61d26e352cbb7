/*
 * Finds platform rows in the database and, in the two finder methods, checks each candidate's live
 * state over Modbus TCP. Every query here filters enable to PlatFromEnableEnum.TRUE (0), so these
 * lookups return no disabled platforms. The inbound finder picks the first offline inbound
 * platform whose register reads 1, the outbound finder the first offline outbound one reading 0,
 * with readStationAddr doing the read for both. Single-result lookups return null on no match
 * rather than throwing.
 */
package com.raltafen.zhongxing.model;

import com.raltafen.dba.filter.FilterExample;
import com.raltafen.rcs.web.plugin.equipment.protocol.modbus.ModbusTCPUtils;
import com.raltafen.zhongxing.emunes.InOutEnum;
import com.raltafen.zhongxing.emunes.PlatFromEnableEnum;
import com.raltafen.zhongxing.emunes.PlatformTypeEnum;
import com.raltafen.zhongxing.mapper.ZxPlatFormMapper;
import com.raltafen.zhongxing.model.po.ZxPlatFormPo;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ZxPlatForm {

    /**
     * Injected by Spring; every database query in this class goes through it.
     */
    @Autowired
    private ZxPlatFormMapper zxPlatFormMapper;

    /**
     * 获取空闲的进料台
     */
    public ZxPlatFormPo findInDepotEndPlatFrom(){
        // Matches in_out 0, the OFFLINE platform type and enable 0.
        FilterExample filterExample = new FilterExample();
        filterExample.createCriteria()
                .andFieldEqualTo("in_out", InOutEnum.IN.code)
                .andFieldEqualTo("type", PlatformTypeEnum.OFFLINE.getId())
                .andFieldEqualTo("enable", PlatFromEnableEnum.TRUE.getStatus());
        List<ZxPlatFormPo> zxPlatFormPos = zxPlatFormMapper.selectByExample(filterExample);
        if (!CollectionUtils.isEmpty(zxPlatFormPos)) {
            // Reads each candidate's register in list order and stops at the first match, so later
            // platforms are not read at all.
            for (ZxPlatFormPo zxPlatFormPo : zxPlatFormPos) {
                Integer readValue = this.readStationAddr(zxPlatFormPo);
                // Only an exact 1 is accepted; with registers reading 0, 1, 1 the second platform
                // is returned.
                if (readValue == 1) {
                    return zxPlatFormPo;
                }
            }
        }
        // Reached when no enabled inbound platform exists or none reads 1.
        return null;
    }

    /**
     * 获取起始出料台
     */
    public ZxPlatFormPo findOutDepotStartingPlatFrom(){
        // Same search shape as the inbound finder but for OUT (1), wanting a register value of 0;
        // for example, reads of 1 then 0 return the second platform.
        List<ZxPlatFormPo> platformByInOutAndType = this.findByInOutAndType(InOutEnum.OUT.code, PlatformTypeEnum.OFFLINE.getId());
        for (ZxPlatFormPo zxPlatFormPo : platformByInOutAndType) {
            Integer readValue = this.readStationAddr(zxPlatFormPo);
            if (readValue == 0) {
                return zxPlatFormPo;
            }
        }
        // Reached when the list is empty or no platform reads 0.
        return null;
    }

    /**
     * 根据出入和类型查找
     */
    public List<ZxPlatFormPo> findByInOutAndType(int inOut, int type){
        FilterExample filterExample = new FilterExample();
        filterExample.createCriteria()
                .andFieldEqualTo("in_out", inOut)
                .andFieldEqualTo("type", type)
                .andFieldEqualTo("enable", PlatFromEnableEnum.TRUE.getStatus());
        // Returns the rows as the mapper gives them, with no Modbus read.
        return zxPlatFormMapper.selectByExample(filterExample);
    }

    /**
     * inOut is matched against in_out, and type is fixed to WELDING.
     */
    public List<ZxPlatFormPo> findByInOut(int inOut){
        FilterExample filterExample = new FilterExample();
        filterExample.createCriteria()
                .andFieldEqualTo("in_out", inOut)
                .andFieldEqualTo("enable", PlatFromEnableEnum.TRUE.getStatus())
                .andFieldEqualTo("type", PlatformTypeEnum.WELDING.getId());
        return zxPlatFormMapper.selectByExample(filterExample);
    }

    /**
     * A disabled platform with this id also yields null.
     */
    public ZxPlatFormPo findById(Long id){
        FilterExample filterExample = new FilterExample();
        filterExample.createCriteria()
                .andFieldEqualTo("id", id)
                .andFieldEqualTo("enable", PlatFromEnableEnum.TRUE.getStatus());
        List<ZxPlatFormPo> zxPlatFormPos = zxPlatFormMapper.selectByExample(filterExample);
        // Returns the first enabled row with this id, or null when none exists.
        return CollectionUtils.isEmpty(zxPlatFormPos) ? null : zxPlatFormPos.get(0);
    }

    public Integer readStationAddr(ZxPlatFormPo zxPlatFormPo){
        // One network read per call, using the platform's ip, port and readAddr; the value is
        // passed back unchanged.
        return ModbusTCPUtils.readOneAddr(zxPlatFormPo.getIp(), zxPlatFormPo.getPort(), zxPlatFormPo.getReadAddr());
    }

    /**
     * 根据点码查找平台
     */
    public ZxPlatFormPo findByPointCode(String pointCode){
        FilterExample filterExample = new FilterExample();
        filterExample.createCriteria()
                .andFieldEqualTo("point_code", pointCode)
                .andFieldEqualTo("enable", PlatFromEnableEnum.TRUE.getStatus());
        List<ZxPlatFormPo> zxPlatFormPos = zxPlatFormMapper.selectByExample(filterExample);
        // If several enabled platforms share the point code, only the first in returned order is
        // used, and the filter sets no ordering.
        if (!CollectionUtils.isEmpty(zxPlatFormPos)) {
            return zxPlatFormPos.get(0);
        }
        return null;
    }

}
