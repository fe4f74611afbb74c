/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these six String fields.
 */
package com.dc.app.model.sys;

import lombok.Data;

@Data
public class OssStsDto {
    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucketName;
    private String baseUrl;


}
