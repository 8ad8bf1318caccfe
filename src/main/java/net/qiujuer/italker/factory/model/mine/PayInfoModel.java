/*
 * Holds the signed fields of one payment order, all six kept as strings exactly as received and
 * read through getters.
 */
package net.qiujuer.italker.factory.model.mine;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay order parameters.
 */
public class PayInfoModel {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword, so the field is named packageX and Gson maps the JSON key
     * "package" onto it.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }

}
