package com.dc.app.model.user.params;

import com.dc.app.model.dto.base.BaseListParam;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 会员积分列表查询参数, 只用到分页参数.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class ListCusScoreParam extends BaseListParam {
}
