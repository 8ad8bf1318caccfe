/*
 * Holds decoded JSON made of two nested sections, a class part and a healthy part, each a static
 * bean filled field by field. Gson writes the private fields by name through reflection, so the
 * JSON keys must match the field names or their @SerializedName values; the getters and setters
 * are plain accessors with no checks. A key missing from the JSON leaves its field at the Java
 * default, which is null for strings and lists and 0 for ints. Both sections end in a sub list:
 * WorkWarehouseDetailModel.ListBean rows for the class part, and id, title and value rows for the
 * healthy part.
 */
package net.qiujuer.italker.factory.model.work;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendClassInfoModel {

    /**
     * The JSON key is "class", a Java keyword that cannot name a field, so the annotation binds
     * that key to classX.
     */
    @SerializedName("class")
    private ClassBean classX;
    private HealthyBean healthy;

    public ClassBean getClassX() {
        return classX;
    }

    public void setClassX(ClassBean classX) {
        this.classX = classX;
    }

    public HealthyBean getHealthy() {
        return healthy;
    }

    public void setHealthy(HealthyBean healthy) {
        this.healthy = healthy;
    }

    public static class ClassBean {

        private int class_type;
        private String cycle_text;
        /**
         * is_button is a String while is_give and is_type are ints, so callers compare it as text,
         * and a missing key gives null rather than 0.
         */
        private String is_button;
        private int is_give;
        private int is_type;
        private String name_text;
        private String number;
        private String work_warehouse_id;
        private String cycle_id;
        private String text;
        private int time;
        /**
         * Uses WorkWarehouseDetailModel.ListBean as its element type, so any change to that class
         * changes what this list decodes.
         */
        private List<WorkWarehouseDetailModel.ListBean> sub;

        /**
         * Accessor names do not steer the mapping: getClass_Type still reads the field class_type,
         * whose JSON key stays class_type.
         */
        public int getClass_Type() {
            return class_type;
        }

        public void setClass_Type(int class_type) {
            this.class_type = class_type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getIs_button() {
            return is_button;
        }

        public void setIs_button(String is_button) {
            this.is_button = is_button;
        }

        public String getCycle_text() {
            return cycle_text;
        }

        public void setCycle_text(String cycle_text) {
            this.cycle_text = cycle_text;
        }


        public String getName_text() {
            return name_text;
        }

        public void setName_text(String name_text) {
            this.name_text = name_text;
        }



        public List<WorkWarehouseDetailModel.ListBean> getSub() {
            return sub;
        }

        public void setSub(List<WorkWarehouseDetailModel.ListBean> sub) {
            this.sub = sub;
        }

        public String getWork_warehouse_id() {
            return work_warehouse_id;
        }

        public void setWork_warehouse_id(String work_warehouse_id) {
            this.work_warehouse_id = work_warehouse_id;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }


        public int getIs_type() {
            return is_type;
        }

        public void setIs_type(int is_type) {
            this.is_type = is_type;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCycle_id() {
            return cycle_id;
        }

        public void setCycle_id(String cycle_id) {
            this.cycle_id = cycle_id;
        }

        public int getIs_give() {
            return is_give;
        }

        public void setIs_give(int is_give) {
            this.is_give = is_give;
        }



    }

    public static class HealthyBean {

        private int number;
        private String create_time_text;
        private int tool_id;
        /**
         * Rows of the healthy section; this is null when the JSON has no sub key, so callers check
         * it before iterating.
         */
        private List<SubBean> sub;


        public int getTool_id() {
            return tool_id;
        }

        public void setTool_id(int tool_id) {
            this.tool_id = tool_id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getCreate_time_text() {
            return create_time_text;
        }

        public void setCreate_time_text(String create_time_text) {
            this.create_time_text = create_time_text;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }

        /**
         * One id, title and value entry; value is kept as a String whatever it holds.
         */
        public static class SubBean {

            private int id;
            private String title;
            private String value;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
