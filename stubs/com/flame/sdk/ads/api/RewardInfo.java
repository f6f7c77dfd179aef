/* Stand-in for the ads platform (see platform.AdsSdk): the reward of one shown reward ad. */
package com.flame.sdk.ads.api;

public class RewardInfo {
    private String transId;
    private String userId;
    private String userCustomData;

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCustomData() {
        return userCustomData;
    }

    public void setUserCustomData(String userCustomData) {
        this.userCustomData = userCustomData;
    }
}
