/*
 * Pairs a group name and checked flag with its child list; Lombok generates chainable accessors.
 */
package com.dc.app.model.invoice;

import java.util.List;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
public class GroupBean {
    private String groupName;
    private boolean checked;
    private List<ChildBean> children;
}
