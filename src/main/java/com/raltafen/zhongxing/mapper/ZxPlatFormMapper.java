/*
 * Data access for ZxPlatFormPo rows; ZxPlatForm runs all its selectByExample platform queries
 * through it.
 */
package com.raltafen.zhongxing.mapper;

import com.raltafen.dba.annotation.Repository;
import com.raltafen.dba.repository.GenericRepository;
import com.raltafen.zhongxing.model.po.ZxPlatFormPo;

@Repository
public interface ZxPlatFormMapper extends GenericRepository<ZxPlatFormPo> {


}
