/*
 * Data access for ZxScannerPo rows; it declares no methods, so only GenericRepository's inherited
 * operations apply.
 */
package com.raltafen.zhongxing.mapper;

import com.raltafen.dba.annotation.Repository;
import com.raltafen.dba.repository.GenericRepository;
import com.raltafen.zhongxing.model.po.ZxScannerPo;

@Repository
public interface ZxScannerMapper extends GenericRepository<ZxScannerPo> {

}
