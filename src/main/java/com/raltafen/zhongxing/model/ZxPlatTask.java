/*
 * Builds task rows (ZxPlatTaskPo) from inbound requests, outbound requests and outbound responses,
 * and reads and writes them through ZxPlatTaskMapper using FilterExample criteria on column names.
 * The build methods only fill objects; nothing is stored until a caller passes the result to
 * addPlatTask or insert. Builders differ in the starting status they set: DISPATCHED for tasks
 * already sent out, WAIT_DISPATCHED for tasks still to be sent. Single-row lookups take the first
 * row returned and give null when nothing matches. ZxPlatForm supplies platform data to two of the
 * builders.
 */
package com.raltafen.zhongxing.model;

import com.raltafen.dba.filter.FilterExample;
import com.raltafen.zhongxing.domaines.InDepotPo;
import com.raltafen.zhongxing.domaines.OutDepotPo;
import com.raltafen.zhongxing.domaines.outStockResponseDomain.OutStockResponse;
import com.raltafen.zhongxing.emunes.InOutEnum;
import com.raltafen.zhongxing.emunes.PlatformTypeEnum;
import com.raltafen.zhongxing.emunes.ZxTaskStatusEnum;
import com.raltafen.zhongxing.mapper.ZxPlatTaskMapper;
import com.raltafen.zhongxing.model.po.ZxPlatFormPo;
import com.raltafen.zhongxing.model.po.ZxPlatTaskPo;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ZxPlatTask {
    @Autowired
    private ZxPlatTaskMapper zxPlatTaskMapper;
    @Autowired
    private ZxPlatForm zxPlatForm;

    /**
     * For an inbound task already accepted remotely, so it starts as DISPATCHED. The order number
     * is a fresh random UUID, the target dock is the chosen end platform's name, and procedures is
     * the literal text "NULL".
     */
    public ZxPlatTaskPo buildInDepotTask(InDepotPo inDepotVO,ZxPlatFormPo zxPlatFormPo) {
        ZxPlatTaskPo zxPlatTaskPo = new ZxPlatTaskPo();
        zxPlatTaskPo.setPlatId(inDepotVO.getId());
        zxPlatTaskPo.setPlatName(inDepotVO.getName());
        zxPlatTaskPo.setStatus(ZxTaskStatusEnum.DISPATCHED.getCode());
        zxPlatTaskPo.setOrderNo(UUID.randomUUID().toString());
        zxPlatTaskPo.setBoxCode(inDepotVO.getBoxEncoding());
        zxPlatTaskPo.setBatch(inDepotVO.getBatch());
        zxPlatTaskPo.setInsertTime(new Date());
        zxPlatTaskPo.setTargetDock(zxPlatFormPo.getName());
        zxPlatTaskPo.setProcedures("NULL");
        return zxPlatTaskPo;
    }

    /**
     * Platform id and name come from the stored platform found by the request id, not from the
     * request itself. The order number is left unset here; the caller supplies it.
     */
    public ZxPlatTaskPo buildOutDepotTaskBase(OutDepotPo outDepotPo) {
        ZxPlatFormPo zxPlatFormPo = zxPlatForm.findById(outDepotPo.getId());
        ZxPlatTaskPo zxPlatTaskPo = new ZxPlatTaskPo();
        zxPlatTaskPo.setPlatId(zxPlatFormPo.getId());
        zxPlatTaskPo.setPlatName(zxPlatFormPo.getName());
        zxPlatTaskPo.setStatus(ZxTaskStatusEnum.DISPATCHED.getCode());
        zxPlatTaskPo.setBatch(outDepotPo.getBatch());
        zxPlatTaskPo.setInsertTime(new Date());
        // Outbound tasks have no target dock at build time.
        zxPlatTaskPo.setTargetDock(null);
        zxPlatTaskPo.setProcedures(outDepotPo.getProcedures());
        return zxPlatTaskPo;
    }

    /**
     * True only when exactly one row was inserted.
     */
    public boolean addPlatTask(ZxPlatTaskPo zxPlatTaskPo) {
        return zxPlatTaskMapper.insert(zxPlatTaskPo) == 1;
    }

    /**
     * Results are newest first, because rows are ordered by id descending.
     */
    public List<ZxPlatTaskPo> findByPlatFromId(Long id) {
        FilterExample filterExample = new FilterExample();
        filterExample.createCriteria().andFieldEqualTo("plat_id", id);
        filterExample.setOrderByClause("id desc");
        return zxPlatTaskMapper.selectByExample(filterExample);
    }

    public ZxPlatTaskPo findByOrderNo(String orderNo) {
        FilterExample filterExample = new FilterExample();
        filterExample.createCriteria().andFieldEqualTo("order_no", orderNo);
        List<ZxPlatTaskPo> zxPlatTaskPos = zxPlatTaskMapper.selectByExample(filterExample);
        // No ordering is set, so if several rows share an order number, whichever the query
        // returns first is used.
        return CollectionUtils.isEmpty(zxPlatTaskPos) ? null : zxPlatTaskPos.get(0);
    }

    /**
     * Keyed by the object's id; true only when exactly one row matched.
     */
    public boolean updatePlatTask(ZxPlatTaskPo zxPlatTaskPo) {
        return zxPlatTaskMapper.updateByPrimaryKeySelective(zxPlatTaskPo) == 1;
    }
//出库响应转zxPlatTaskPo
    public ZxPlatTaskPo bulidOutDepotResponse(OutStockResponse outStockResponse) {
        ZxPlatTaskPo zxPlatTaskPo = new ZxPlatTaskPo();
        zxPlatTaskPo.setOrderNo(outStockResponse.getOrderNo());
        // The platform name field receives the response's station code.
        zxPlatTaskPo.setPlatName(outStockResponse.getStationCode());
        zxPlatTaskPo.setInsertTime(new Date(outStockResponse.getCreateTime()));
        zxPlatTaskPo.setBoxCode(outStockResponse.getKsSaleOrderDetailDTOS().get(0).getKsBinCode());
        zxPlatTaskPo.setProcedures(outStockResponse.getKsSaleOrderDetailDTOS().get(0).getSkuLevel());
        zxPlatTaskPo.setBatch(outStockResponse.getKsSaleOrderDetailDTOS().get(0).getBatchNo());
        zxPlatTaskPo.setStatus(ZxTaskStatusEnum.WAIT_DISPATCHED.getCode());
        List<ZxPlatFormPo> platform = zxPlatForm.findByInOutAndType(InOutEnum.IN.code, PlatformTypeEnum.WELDING.getId());
        zxPlatTaskPo.setTargetDock(CollectionUtils.isEmpty(platform) ? null : platform.get(0).getPointCode());
        return zxPlatTaskPo;
    }
//插入数据库
    public boolean insert(ZxPlatTaskPo zxPlatTaskPo) {
        return zxPlatTaskMapper.insert(zxPlatTaskPo)==1;
    }
    //查找数据库
    public List<ZxPlatTaskPo> getPlatTypeTasks(Long platId, int taskStatus) {
        FilterExample example =new FilterExample();
        FilterExample.Criteria criteria=example.createCriteria();
        criteria.andFieldEqualTo("plat_id",platId);
        criteria.andFieldEqualTo("status",taskStatus);
        return zxPlatTaskMapper.selectByExample(example);
    }
    /**
     * Sets the status on the passed object itself before the update, so the caller sees the new
     * value even if no row matched.
     */
    public boolean updateTaskStatus(ZxPlatTaskPo zxPlatTaskPo,int status){
        zxPlatTaskPo.setStatus(status);
        return zxPlatTaskMapper.updateByPrimaryKeySelective(zxPlatTaskPo)==1;
    }

    /**
     * 构建initDepotTask基础
     * @param inDepotVO
     * @return
     */
    public ZxPlatTaskPo buildInDepotTaskBase(InDepotPo inDepotVO){
        ZxPlatTaskPo zxPlatTaskPo=new ZxPlatTaskPo();
        zxPlatTaskPo.setInsertTime(new Date());
        zxPlatTaskPo.setPlatId(inDepotVO.getId());
        zxPlatTaskPo.setPlatName(inDepotVO.getName());
        zxPlatTaskPo.setBatch(inDepotVO.getBatch());
        zxPlatTaskPo.setStatus(ZxTaskStatusEnum.WAIT_DISPATCHED.getCode());
        zxPlatTaskPo.setBoxCode(inDepotVO.getBoxEncoding());
        zxPlatTaskPo.setProcedures("NULL");
        // Example: batch "B7" at millisecond time 1234 gives "NULL-B7-1234".
        zxPlatTaskPo.setOrderNo("NULL"+"-"+inDepotVO.getBatch()+"-"+System.currentTimeMillis());
        return zxPlatTaskPo;
    }
  //通过id和 task 状态 ZxPlatTaskPo
    public List<ZxPlatTaskPo> findByPlatFromIdAndStatus(ZxPlatFormPo zxPlatFormPo,Integer taskStatus){
        FilterExample filterExample=new FilterExample();
        FilterExample.Criteria criteria=filterExample.createCriteria();
        criteria.andFieldEqualTo("plat_id",zxPlatFormPo.getId()).andFieldEqualTo("status",taskStatus);
        return zxPlatTaskMapper.selectByExample(filterExample);
    }
    /***
     * 查询从起始点到终点任务未开始
     * @param startZxPlatForm
     * @param endZxPlatFrom
     * @return PlatTaskPo
     * */
    public  ZxPlatTaskPo findByStratPlatFromAndEndPlatFrom(String startZxPlatForm, String endZxPlatFrom){
        // A start platform is matched against plat_name and an end platform against target_dock,
        // and only WAIT_DISPATCHED rows count. The first match is returned, or null.
        FilterExample filterExample=new FilterExample();
        filterExample.createCriteria().andFieldEqualTo("plat_name", startZxPlatForm).andFieldEqualTo("target_dock",endZxPlatFrom).andFieldEqualTo("status",ZxTaskStatusEnum.WAIT_DISPATCHED.getCode());
        List<ZxPlatTaskPo> zxPlatTaskPos =zxPlatTaskMapper.selectByExample(filterExample);
        return CollectionUtils.isEmpty(zxPlatTaskPos)?null:zxPlatTaskPos.get(0);
    }
    /**
     * Looks up by id through a filter rather than a primary-key select, and returns the first row
     * or null.
     */
    public ZxPlatTaskPo findById(Long id){
        FilterExample filterExample=new FilterExample();
        filterExample.createCriteria().andFieldEqualTo("id",id);
        List<ZxPlatTaskPo> zxPlatTaskPos =zxPlatTaskMapper.selectByExample(filterExample);
        return CollectionUtils.isEmpty(zxPlatTaskPos)?null:zxPlatTaskPos.get(0);
    }
}
