/*
 * Finds the enabled scanner of a platform through ZxScannerMapper, filtering on platform id and
 * the enabled flag.
 */
package com.raltafen.zhongxing.model;

import com.raltafen.dba.filter.FilterExample;
import com.raltafen.zhongxing.emunes.PlatFromEnableEnum;
import com.raltafen.zhongxing.mapper.ZxScannerMapper;
import com.raltafen.zhongxing.model.po.ZxScannerPo;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ZxScanner {
    @Autowired
    private ZxScannerMapper zxScannerMapper;
    /**
     * Disabled scanners are skipped. If several enabled scanners match, the first returned is
     * used; null means none.
     */
    public ZxScannerPo findByPlatFormId(Long id){
        FilterExample filterExample=new FilterExample();
        filterExample.createCriteria().andFieldEqualTo("plat_form_id",id).andFieldEqualTo("enable",PlatFromEnableEnum.TRUE.getStatus());
        List<ZxScannerPo> zxScannerPos=zxScannerMapper.selectByExample(filterExample);
        return CollectionUtils.isEmpty(zxScannerPos)?null:zxScannerPos.get(0);
    }
}
