/*
 * Carries the upload credential set as plain fields with getters and setters. Nothing here checks,
 * expires or refreshes the values, so any caller reading them must treat a null field as not yet
 * received.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 上传图片用的 OSS 临时凭证
 */
public class ImgUpload {

    private String endpoint;
    private String accessKeyId;
    /**
     * Kept alongside accessKeyId and securityToken as independent fields. A caller has to set all
     * three from the same response, because the class never ties them together.
     */
    private String accessKeySecret;
    private String securityToken;
    private String bucketName;
    private String baseUrl;

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
