/*
 * Holds one page of members with two coach counts. Each member entry can be passed between Android
 * components as a Parcelable: writeToParcel writes fifteen strings and then the check flag as one
 * byte, and the Parcel constructor reads them back in the same order, with CREATOR calling that
 * constructor. Setters allow entries to be built or edited locally, and check carries a selection
 * flag through the parcel.
 */
package net.qiujuer.italker.factory.model.member;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of members with the coach's member counts.
 */
public class UserListModel {
    /**
     * Ints, so absent counts read as 0.
     */
    private int coach_num;
    private int coachs_num;
    private List<ListBean> list;

    public int getCoach_num() {
        return coach_num;
    }

    public int getCoachs_num() {
        return coachs_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {
        private String id;
        private String user_name;
        private String user_head;
        private String sex;
        private String gender;
        private String level;
        private String desc;
        private String role_name;
        private String coach_id;
        private String coach_name;
        private String wxopenid;
        private String remind;
        private String amount;
        private String sale_consult;
        private String attend_class_consult;
        private boolean check;

        /**
         * Kept alongside the Parcel constructor so an entry can be created empty and then filled
         * through setters.
         */
        public ListBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. A Parcel holds no field
         * names, so adding, removing or reordering a field on one side only would shift every
         * later value into the wrong field.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            user_name = in.readString();
            user_head = in.readString();
            sex = in.readString();
            gender = in.readString();
            level = in.readString();
            desc = in.readString();
            role_name = in.readString();
            coach_id = in.readString();
            coach_name = in.readString();
            wxopenid = in.readString();
            remind = in.readString();
            amount = in.readString();
            sale_consult = in.readString();
            attend_class_consult = in.readString();
            // A nonzero byte means true; writeToParcel writes 1 for true and 0 for false, so a
            // checked entry comes back checked.
            check = in.readByte() != 0;
        }

        /**
         * Android finds this field by name to rebuild entries, so it must stay public, static and
         * named CREATOR.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns a typed array whose slots all start as null.
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no field is a file descriptor; only strings and one byte are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Writes strings in the same order the Parcel constructor reads them; writeString
            // accepts null, so a null field comes back null.
            parcel.writeString(id);
            parcel.writeString(user_name);
            parcel.writeString(user_head);
            parcel.writeString(sex);
            parcel.writeString(gender);
            parcel.writeString(level);
            parcel.writeString(desc);
            parcel.writeString(role_name);
            parcel.writeString(coach_id);
            parcel.writeString(coach_name);
            parcel.writeString(wxopenid);
            parcel.writeString(remind);
            parcel.writeString(amount);
            parcel.writeString(sale_consult);
            parcel.writeString(attend_class_consult);
            parcel.writeByte((byte) (check ? 1 : 0));
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getRole_name() {
            return role_name;
        }

        /**
         * coach_id, amount, sale_consult and attend_class_consult have setters but no getters
         * here, yet they are still written to and read from the parcel.
         */
        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public String getCoach_name() {
            return coach_name;
        }

        public void setCoach_name(String coach_name) {
            this.coach_name = coach_name;
        }

        public String getWxopenid() {
            return wxopenid;
        }

        public void setWxopenid(String wxopenid) {
            this.wxopenid = wxopenid;
        }

        public String getRemind() {
            return remind;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setSale_consult(String sale_consult) {
            this.sale_consult = sale_consult;
        }

        public void setAttend_class_consult(String attend_class_consult) {
            this.attend_class_consult = attend_class_consult;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Selection is part of the parcel, so an entry passed to another component keeps its
         * checked state.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
