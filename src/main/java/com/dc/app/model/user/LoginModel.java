/*
 * Holds an id, numeric uid, token and phone, with Lombok-generated accessors and toString.
 */
package com.dc.app.model.user;

import lombok.Data;
import lombok.Setter;
import lombok.ToString;

@Setter
@Data
@ToString
public class LoginModel {
    private String id;
    private Long uid;
    private String token;
    private String phone;
}
