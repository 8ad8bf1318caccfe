package net.qiujuer.italker.factory.model.work;

import android.os.Parcel;
import android.os.Parcelable;

import net.qiujuer.italker.factory.model.mine.RecruitDetailModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A work-library entry (index/getWorkWarehouseDetail): its header in info, its modules in list
 * and the comments on it in news. The module rows are also what tools, classes and the
 * configure/update bodies carry.
 */
public class WorkWarehouseDetailModel {

    private InfoBean info;
    private List<ListBean> list;
    private List<RecruitDetailModel.InfoBean> news;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<RecruitDetailModel.InfoBean> getNews() {
        return news;
    }

    /**
     * is_myself 1 lets the coach edit the modules; button_type 2 shows the edit button and the
     * visibility switch, button_status 1 that switch on; my_work_warehouse_id is the coach's own
     * copy, 0 when none. tag_id holds comma-joined tag ids.
     */
    public static class InfoBean {
        private int is_myself;
        private int button_type;
        private int button_status;
        private String cate_name;
        private String coach_name;
        private String create_time;
        private int like_num;
        private int my_work_warehouse_id;
        private String open_id;
        private String open_name;
        private String tag_id;
        private String tag_name;

        public int getIs_myself() {
            return is_myself;
        }

        public int getButton_type() {
            return button_type;
        }

        public int getButton_status() {
            return button_status;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getCoach_name() {
            return coach_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getLike_num() {
            return like_num;
        }

        public int getMy_work_warehouse_id() {
            return my_work_warehouse_id;
        }

        public String getOpen_id() {
            return open_id;
        }

        public String getOpen_name() {
            return open_name;
        }

        public String getTag_id() {
            return tag_id;
        }

        public String getTag_name() {
            return tag_name;
        }
    }

    /**
     * One module. type picks its row (text, radio, checkbox, array, is_upload, add_action, ...);
     * value holds what is filled in, content the options with their is_check flags. total_num is
     * the sum or product an array / quadrature row shows. selectList keeps the body parts picked
     * in a human_body row.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private String type;
        private String work_warehouse_id;
        private float total_num;
        private List<ValueBean> value;
        private List<ContentBean> content;
        private List<CategoryListModel.ListBean> selectList = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getWork_warehouse_id() {
            return work_warehouse_id;
        }

        public void setTotal_num(float total_num) {
            this.total_num = total_num;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public List<CategoryListModel.ListBean> getSelectList() {
            return selectList;
        }

        /**
         * An option; is_check is "1" when chosen.
         */
        public static class ContentBean implements Serializable {
            private String title;
            private String is_check;

            public ContentBean() {
            }

            public ContentBean(String is_check) {
                this.is_check = is_check;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIs_check() {
                return is_check;
            }

            public void setIs_check(String is_check) {
                this.is_check = is_check;
            }
        }

        /**
         * One value: text typed, a seconds count or an uploaded path in value. In an add_action
         * row it is an exercise: tool_name, its title, desc (the time set) and work_warehouse_id.
         * Parcelable for the image viewer.
         */
        public static class ValueBean implements Parcelable, Serializable {
            private String value;
            private String title;
            private String desc;
            private String tool_name;
            private String work_warehouse_id;
            private String id;

            public ValueBean() {
            }

            public ValueBean(String value) {
                this.value = value;
            }

            public ValueBean(String value, String title, String desc, String tool_name,
                             String work_warehouse_id, String id) {
                this.value = value;
                this.title = title;
                this.desc = desc;
                this.tool_name = tool_name;
                this.work_warehouse_id = work_warehouse_id;
                this.id = id;
            }

            /**
             * Reads the fields in the order writeToParcel writes them.
             */
            protected ValueBean(Parcel in) {
                value = in.readString();
                title = in.readString();
                desc = in.readString();
                tool_name = in.readString();
                work_warehouse_id = in.readString();
                id = in.readString();
            }

            public static final Creator<ValueBean> CREATOR = new Creator<ValueBean>() {
                @Override
                public ValueBean createFromParcel(Parcel in) {
                    return new ValueBean(in);
                }

                @Override
                public ValueBean[] newArray(int size) {
                    return new ValueBean[size];
                }
            };

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getTool_name() {
                return tool_name;
            }

            public void setTool_name(String tool_name) {
                this.tool_name = tool_name;
            }

            public String getWork_warehouse_id() {
                return work_warehouse_id;
            }

            public void setWork_warehouse_id(String work_warehouse_id) {
                this.work_warehouse_id = work_warehouse_id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                parcel.writeString(value);
                parcel.writeString(title);
                parcel.writeString(desc);
                parcel.writeString(tool_name);
                parcel.writeString(work_warehouse_id);
                parcel.writeString(id);
            }
        }
    }
}
