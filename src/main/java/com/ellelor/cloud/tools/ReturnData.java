/*
 * Holds one cloud reply as plain values that are set and read through matching getters and
 * setters, with no checks or logic between them. The fields are a status and result code, an
 * access and refresh token with an expiry, an id, an API name and a region host.
 */
package com.ellelor.cloud.tools;

public class ReturnData {


    /**
     * Capitalised unlike the other fields, but getStatus and setStatus are its accessors all the
     * same.
     */
    private int Status;
    private int id;
    private String accessToken;
    private String refreshToken;
    private String apiName;
    private String resultCode;
    private long expires;
    private String regionHost;

    public String getAccessToken() {
        return accessToken;
    }

    public String getApiName() {
        return apiName;
    }

    public long getExpires() {
        return expires;
    }

    public int getId() {
        return id;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRegionHost() {
        return regionHost;
    }

    public String getResultCode() {
        return resultCode;
    }

    public int getStatus() {
        return Status;
    }


    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }


    public void setId(int id) {
        this.id = id;
    }



    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRegionHost(String regionHost) {
        this.regionHost = regionHost;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setStatus(int status) {
        this.Status = status;
    }
}
