/* Stand-in for the channel SDK's app entity: it keeps only what the stand-in logs. */
package com.bignox.sdk.export.entity;

public class KSAppEntity {

    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
    }
}
