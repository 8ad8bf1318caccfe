/*
 * Holds a Gson-parsed reply made of an InfoBean with user fields, a header string list with
 * tableList rows of strings, and several series of WeightListBean points (weightList, picList,
 * lineChart1 to lineChart6). Fields with @SerializedName take the quoted JSON key, and the rest
 * map by their exact field name. The outer class and InfoBean are Serializable. WeightListBean is
 * both Serializable and Parcelable, so single points can also travel in a Parcel.
 */
package net.qiujuer.italker.factory.model.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExerciseTraceModel implements Serializable{
    /**
     * header is a flat string list and tableList a list of string lists; nothing here ties the
     * inner list lengths to the size of header.
     */
    @SerializedName("header")
    private List<String> header;
    @SerializedName("tableList")
    private List<List<String>> tableList;
    private List<WeightListBean> lineChart1;
    private List<WeightListBean> lineChart2;
    private List<WeightListBean> lineChart3;
    private List<WeightListBean> lineChart4;
    private List<WeightListBean> lineChart5;

    public List<WeightListBean> getLineChart1() {
        return lineChart1;
    }

    public void setLineChart1(List<WeightListBean> lineChart1) {
        this.lineChart1 = lineChart1;
    }

    public List<WeightListBean> getLineChart2() {
        return lineChart2;
    }

    public void setLineChart2(List<WeightListBean> lineChart2) {
        this.lineChart2 = lineChart2;
    }

    public List<WeightListBean> getLineChart3() {
        return lineChart3;
    }

    public void setLineChart3(List<WeightListBean> lineChart3) {
        this.lineChart3 = lineChart3;
    }

    public List<WeightListBean> getLineChart4() {
        return lineChart4;
    }

    public void setLineChart4(List<WeightListBean> lineChart4) {
        this.lineChart4 = lineChart4;
    }

    public List<WeightListBean> getLineChart5() {
        return lineChart5;
    }

    public void setLineChart5(List<WeightListBean> lineChart5) {
        this.lineChart5 = lineChart5;
    }

    public List<WeightListBean> getLineChart6() {
        return lineChart6;
    }

    public void setLineChart6(List<WeightListBean> lineChart6) {
        this.lineChart6 = lineChart6;
    }

    /**
     * Declared below its accessors but mapped like lineChart1 to lineChart5, by field name.
     */
    private List<WeightListBean> lineChart6;
    @SerializedName("info")
    private InfoBean info;
    /**
     * weightList and picList reuse WeightListBean, so every series shares the create_time, value,
     * id, tool_id and work_warehouse_id fields.
     */
    @SerializedName("weightList")
    private List<WeightListBean> weightList;
    @SerializedName("picList")
    private List<WeightListBean> picList;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<WeightListBean> getWeightList() {
        return weightList;
    }

    public void setWeightList(List<WeightListBean> weightList) {
        this.weightList = weightList;
    }

    public List<WeightListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<WeightListBean> picList) {
        this.picList = picList;
    }

    public List<List<String>> getTableList() {
        return tableList;
    }

    public void setTableList(List<List<String>> tableList) {
        this.tableList = tableList;
    }

    public List<String> getHeader() {
        return header;
    }

    public void setHeader(List<String> header) {
        this.header = header;
    }

    /**
     * Gson fills these by the annotated keys; user_name and sex are declared further down but are
     * mapped the same way.
     */
    public static class InfoBean implements Serializable{
        @SerializedName("user_head")
        private String user_head;

        public String getUserName() {
            return user_name;
        }

        public void setUserName(String user_name) {
            this.user_name = user_name;
        }

        public String getUserHead() {
            return user_head;
        }

        public void setUserHead(String user_head) {
            this.user_head = user_head;
        }

        @SerializedName("user_name")
        private String user_name;


        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @SerializedName("sex")
        private String sex;
        /**
         * A reply without id leaves this at 0, since the field is a primitive int.
         */
        @SerializedName("id")
        private int id;
    }

    /**
     * The Parcel order is create_time, value, id, tool_id, work_warehouse_id, and the reading
     * constructor and writeToParcel must keep that same order or the fields shift into each other.
     */
    public static class WeightListBean implements Parcelable, Serializable{
        @SerializedName("create_time")
        private String create_time;
        @SerializedName("value")
        private String value;
        /**
         * id, tool_id and work_warehouse_id have no annotation and match JSON keys by field name.
         */
        private String id;
        private String tool_id;

        public String getWork_warehouse_id() {
            return work_warehouse_id;
        }

        public void setWork_warehouse_id(String work_warehouse_id) {
            this.work_warehouse_id = work_warehouse_id;
        }

        private String work_warehouse_id;



        /**
         * Reads the strings in the order writeToParcel wrote them; readString returns null where a
         * null was written, so absent fields survive the round trip as null.
         */
        protected WeightListBean(Parcel in) {
            create_time = in.readString();
            value = in.readString();
            id = in.readString();
            tool_id = in.readString();
            work_warehouse_id = in.readString();
        }

        /**
         * Android uses this static CREATOR to rebuild instances and arrays when unparceling.
         */
        public static final Creator<WeightListBean> CREATOR = new Creator<WeightListBean>() {
            @Override
            public WeightListBean createFromParcel(Parcel in) {
                return new WeightListBean(in);
            }

            @Override
            public WeightListBean[] newArray(int size) {
                return new WeightListBean[size];
            }
        };

        public String getTool_id() {
            return tool_id;
        }

        public void setTool_id(String tool_id) {
            this.tool_id = tool_id;
        }

        public String getCreateTime() {
            return create_time;
        }

        public void setCreateTime(String create_time) {
            this.create_time = create_time;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
        @Override
        public int describeContents() {
            // Returning 0 means the parcel holds no file descriptors, only strings.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(create_time);
            parcel.writeString(value);
            parcel.writeString(id);
            parcel.writeString(tool_id);
            parcel.writeString(work_warehouse_id);
        }
    }
}
