/*
 * Read-only coach profile: an int id plus picture, name, occupation, skill and address strings,
 * exposed through getters only.
 */
package net.qiujuer.italker.factory.model.mine;

/**
 * The coach behind a scanned QR code. occupation is comma-separated.
 */
public class FriendInfoModel {
    /**
     * id is an int, so a response without it reads as 0, not null.
     */
    private int id;
    private String user_head;
    private String user_name;
    private String occupation;
    private String skill;
    private String address;

    public int getId() {
        return id;
    }

    public String getUser_head() {
        return user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getSkill() {
        return skill;
    }

    public String getAddress() {
        return address;
    }

}
