/*
 * Serializable, so the whole form, QualificationBean list included, goes through Java
 * serialization. Every nested type must therefore be Serializable too, or writing fails with
 * NotSerializableException. Most profile fields are write-only; only user_name and qualifications
 * have getters.
 */
package net.qiujuer.italker.factory.model.req;

import java.io.Serializable;
import java.util.List;

/**
 * Body of user/addPersonalInfo: the coach profile filled in over two screens, carried from the
 * first to the second in an Intent.
 */
public class QualificationCertificateReqModel implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
     * removing a field changes it for copies written before the change.
     */
    private String user_head;
    private String user_name;
    private String gender;
    private String city;
    /**
     * start_work_time is plain text with no format enforced here; the caller decides its layout.
     */
    private String start_work_time;
    private String company;
    private String education;
    private String occupation;
    private String skill;
    private String introduce;
    private String address;
    /**
     * The list instance itself is serialized with the object, so it must be a Serializable List
     * such as ArrayList.
     */
    private List<QualificationBean> qualifications;

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStart_work_time(String start_work_time) {
        this.start_work_time = start_work_time;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<QualificationBean> getQualifications() {
        return qualifications;
    }

    /**
     * Keeps the caller's list reference, so serialization captures whatever the list holds at that
     * moment.
     */
    public void setQualifications(List<QualificationBean> qualifications) {
        this.qualifications = qualifications;
    }

    /**
     * One certificate: its name, pic the local picture shown before upload, pics the uploaded path.
     */
    public static class QualificationBean implements Serializable {
        /**
         * pics stays null until it is set, so a certificate with a null pics has no uploaded path
         * yet.
         */
        private String name;
        private String pic;
        private String pics;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }
    }
}
