/*
 * Groups user display fields with nested OrderBi and Wallet objects; Lombok generates accessors,
 * equals, hashCode and toString.
 */
package com.dc.app.model.user;

import com.dc.app.model.order.OrderBi;

import lombok.Data;
import lombok.Setter;
import lombok.ToString;

@Setter
@Data
@ToString
public class UserProfile {
    private String image;
    private String name;
    private String nickname;
    private String phone;
    private OrderBi orderBi;
    private Wallet wallet;
}
