/*
 * A plain data carrier for one charging site, with no logic of its own: Lombok's @Data generates
 * getters, setters, equals, hashCode and toString over every field, and @Accessors(chain = true)
 * makes each setter return this, so a builder-style chain such as new
 * SiteDto().setId(x).setSiteName(y) works. It implements Serializable so it can be serialized.
 * Most fields are boxed types or lists that stay null until set. positions is a primitive int, so
 * it reads as 0 when unset, while the AC/DC counts are Long and read as null.
 */
package com.dc.app.model.site;

import com.dc.app.model.user.CouponActivityDto;
import com.dc.app.model.user.UserScoreCfgDto;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * 站点列表/站点查询返回
 */
@Accessors(chain = true)
@Data
public class SiteDto implements Serializable {
    /**
     * 站点ID
     */
    private String id;
    /**
     * 站点名
     */
    private String siteName;
    /**
     * 站点状态
     */
    private String status;
    /**
     * 站点显示在app端的运营商名称
     */
    private String bizName;
    /**
     * 交易的支付方式
     */
    private List<String> payChannelTypes;
    /**
     * 计费单位
     */
    private String unit;
    /**
     * 计价
     */
    private ChargePrice chargePrice;
    /**
     * 是否已收藏
     */
    private Boolean favor;
    /**
     * 停车计费类型
     */
    private String parkFeeType;
    /**
     * 停车费用详情
     */
    private String parkFeeDesc;
    /**
     * 停车费用
     */
    private String parkFee;
    /**
     * 工作日 营业时间
     */
    private String workTimeWorkDay;
    /**
     * 节假日 营业时间
     */
    private String workTimeHoliday;
    /**
     * 联系方式
     */
    private String phone;
    /**
     * 场站类别
     */
    private Integer type;
    /**
     * 站点范围
     */
    private Integer scope;
    /**
     * 距离
     */
    private String distance;
    /**
     * 禁用的客户App端
     */
    private String forbiddenClient;
    /**
     * 站点地址
     */
    private GeoInfo position;
    /**
     * 业务类型
     */
    private String bizType;
    /**
     * 充电桩个数
     */
    private int positions;
    /**
     * 服务信息
     */
    private String serviceInfo;
    /**
     * A price kept as free text, apart from the structured chargePrice object, so its format comes
     * entirely from whatever code sets it.
     */
    private String curPrice;
    /**
     * 交流桩总数
     */
    private Long acTotal;
    /**
     * 交流桩空闲数
     */
    private Long acIdle;
    /**
     * 直流桩总数
     */
    private Long dcTotal;
    /**
     * 直流桩空闲数
     */
    private Long dcIdle;
    /**
     * 站点图片
     */
    private List<String> images;
    /**
     * 停车优惠券是否开启
     */
    private Boolean parkCouponEnable;
    /**
     * 站点可以参与的活动记录
     */
    private List<CouponActivityDto> activityAllList;

    /**
     * 积分配置
     */
    private List<UserScoreCfgDto> userScoreSettingList;

    /**
     * 是否包含发票
     */
    private Integer invoicedValid;
    /**
     * 运营商的发票信息
     */
    private String invoiceDesc;

}
