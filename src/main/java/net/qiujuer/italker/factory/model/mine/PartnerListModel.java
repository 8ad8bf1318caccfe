/*
 * Partner response: a count and rows of ListBean. Each row is Parcelable, so it can travel in an
 * Intent or Bundle and be rebuilt on another screen, along with its on-screen check flag.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel is read back strictly by position.
 */
package net.qiujuer.italker.factory.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The coach's partners (friends), with the pending requests.
 */
public class PartnerListModel {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Carries coach, friend, partner, group and group-member ids, because the same row type also
     * serves GroupMemberListModel.
     */
    public static class ListBean implements Parcelable {
        private String coach_id;
        private String friends_id;
        private String partner_id;
        private String group_id;
        private String group_member_id;
        private String user_name;
        private String user_head;
        private String occupation;
        private String company;
        private int status;
        private String type;
        private boolean check;

        /**
         * Reads in exactly the order writeToParcel writes: nine strings, the status int, type,
         * then check as one byte. A new field must go at the same place in both methods; otherwise
         * every later field is read shifted.
         */
        protected ListBean(Parcel in) {
            coach_id = in.readString();
            friends_id = in.readString();
            partner_id = in.readString();
            group_id = in.readString();
            group_member_id = in.readString();
            user_name = in.readString();
            user_head = in.readString();
            occupation = in.readString();
            company = in.readString();
            status = in.readInt();
            type = in.readString();
            // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
            check = in.readByte() != 0;
        }

        /**
         * Android needs this static CREATOR to rebuild a ListBean from a Parcel; newArray only
         * allocates an array of nulls.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * 0 declares that the parcelled data contains no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(coach_id);
            parcel.writeString(friends_id);
            parcel.writeString(partner_id);
            parcel.writeString(group_id);
            parcel.writeString(group_member_id);
            parcel.writeString(user_name);
            parcel.writeString(user_head);
            parcel.writeString(occupation);
            parcel.writeString(company);
            parcel.writeInt(status);
            parcel.writeString(type);
            // check goes out as a single byte, 1 for true and 0 for false, matching the readByte
            // in the constructor.
            parcel.writeByte((byte) (check ? 1 : 0));
        }

        public String getCoach_id() {
            return coach_id;
        }

        public String getFriends_id() {
            return friends_id;
        }

        public String getPartner_id() {
            return partner_id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_member_id() {
            return group_member_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getCompany() {
            return company;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
