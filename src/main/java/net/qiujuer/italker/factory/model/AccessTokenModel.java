package net.qiujuer.italker.factory.model;

/**
 * WeChat's oauth2/access_token reply (not wrapped in RspModel); only the openid is read.
 */
public class AccessTokenModel {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
