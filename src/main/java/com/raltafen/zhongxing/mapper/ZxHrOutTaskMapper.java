/*
 * Data access for ZxHrOutTaskPo rows; it declares no methods, so only GenericRepository's
 * inherited operations apply.
 */
package com.raltafen.zhongxing.mapper;

import com.raltafen.dba.annotation.Repository;
import com.raltafen.dba.repository.GenericRepository;
import com.raltafen.zhongxing.domaines.ZxHrOutTaskPo;

@Repository
public interface ZxHrOutTaskMapper extends GenericRepository<ZxHrOutTaskPo> {

}
