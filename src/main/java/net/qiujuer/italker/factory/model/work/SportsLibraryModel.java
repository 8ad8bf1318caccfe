package net.qiujuer.italker.factory.model.work;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The work library by level (index/getWorkWarehouseList): list the first-level categories,
 * list2 the second level of the first one, list3 the entries of the first second-level one.
 */
public class SportsLibraryModel {

    private List<ListBean> list;
    private List<List2Bean> list2;
    private List<List3Bean> list3;

    public List<ListBean> getList() {
        return list;
    }

    public List<List2Bean> getList2() {
        return list2;
    }

    public List<List3Bean> getList3() {
        return list3;
    }

    /**
     * A first-level category; check marks the one shown.
     */
    public static class ListBean {
        private int id;
        private String name;
        private boolean check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * A second-level category; check marks the one shown.
     */
    public static class List2Bean {
        private int id;
        private String name;
        private boolean check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * An entry (course, exercise, template) under category pid; tool_name names the exercise and
     * name_text describes it. Parcelable, as the library screen returns the picked ones.
     */
    public static class List3Bean implements Parcelable {
        private int work_warehouse_id;
        private int pid;
        private String name;
        private String name_text;
        private String tool_name;
        private boolean check;

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected List3Bean(Parcel in) {
            work_warehouse_id = in.readInt();
            pid = in.readInt();
            name = in.readString();
            name_text = in.readString();
            tool_name = in.readString();
            check = in.readByte() != 0;
        }

        public static final Creator<List3Bean> CREATOR = new Creator<List3Bean>() {
            @Override
            public List3Bean createFromParcel(Parcel in) {
                return new List3Bean(in);
            }

            @Override
            public List3Bean[] newArray(int size) {
                return new List3Bean[size];
            }
        };

        public int getWork_warehouse_id() {
            return work_warehouse_id;
        }

        public int getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getName_text() {
            return name_text;
        }

        public String getTool_name() {
            return tool_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(work_warehouse_id);
            parcel.writeInt(pid);
            parcel.writeString(name);
            parcel.writeString(name_text);
            parcel.writeString(tool_name);
            parcel.writeByte((byte) (check ? 1 : 0));
        }
    }
}
