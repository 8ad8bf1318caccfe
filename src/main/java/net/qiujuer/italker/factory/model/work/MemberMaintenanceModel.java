/*
 * Holds one record of string figures and flags, plus a sub list of
 * WorkWarehouseDetailModel.ListBean rows. It implements Serializable, so it can be written with
 * Java object serialization. Gson maps the fields by name, and three of them carry explicit
 * @SerializedName keys.
 */
package net.qiujuer.italker.factory.model.work;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MemberMaintenanceModel implements Serializable {
    private String work_warehouse_id;

    /**
     * The accessor drops the underscore before 1, but the field, and so its JSON key, is
     * work_warehouse_id_1; the same holds for the _2 pair below.
     */
    public String getWork_warehouse_id1() {
        return work_warehouse_id_1;
    }

    public void setWork_warehouse_id1(String work_warehouse_id1) {
        this.work_warehouse_id_1 = work_warehouse_id1;
    }

    public String getWork_warehouse_id2() {
        return work_warehouse_id_2;
    }

    public void setWork_warehouse_id2(String work_warehouse_id2) {
        this.work_warehouse_id_2 = work_warehouse_id2;
    }

    private String work_warehouse_id_1;
    private String work_warehouse_id_2;

    public String getWork_warehouse_id() {
        return work_warehouse_id;
    }

    public void setWork_warehouse_id(String work_warehouse_id) {
        this.work_warehouse_id = work_warehouse_id;
    }

    public String getCycle_text() {
        return cycle_text;
    }

    public void setCycle_text(String cycle_text) {
        this.cycle_text = cycle_text;
    }

    private String cycle_text;

    /**
     * total_sale and the totals below are Strings, so arithmetic on them needs parsing first.
     */
    public String getTotal_sale() {
        return total_sale;
    }

    public void setTotal_sale(String total_sale) {
        this.total_sale = total_sale;
    }

    private String total_sale;

    public String getTotal_attend_class() {
        return total_attend_class;
    }

    public void setTotal_attend_class(String total_attend_class) {
        this.total_attend_class = total_attend_class;
    }

    public String getAttend_class_consult() {
        return attend_class_consult;
    }

    public void setAttend_class_consult(String attend_class_consult) {
        this.attend_class_consult = attend_class_consult;
    }

    public String getSale_consult() {
        return sale_consult;
    }

    public void setSale_consult(String sale_consult) {
        this.sale_consult = sale_consult;
    }

    private String total_attend_class;
    private String attend_class_consult;
    private String sale_consult;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @SerializedName("text")
    private String text;
    /**
     * The JSON key is_check binds to the camelCase field isCheck; a missing key leaves it at 0.
     */
    @SerializedName("is_check")
    private int isCheck;
    @SerializedName("gender")
    private int gender;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * For Java serialization to succeed, every element in this list must itself be serializable,
     * and so must the list implementation.
     */
    @SerializedName("sub")
    private List<WorkWarehouseDetailModel.ListBean> sub;

    public List<WorkWarehouseDetailModel.ListBean> getSub() {
        return sub;
    }

    public void setSub(List<WorkWarehouseDetailModel.ListBean> sub) {
        this.sub = sub;
    }
}
