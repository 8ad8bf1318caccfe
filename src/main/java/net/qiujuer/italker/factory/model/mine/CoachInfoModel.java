/*
 * Holds a coach's profile as read-only fields, with qualification entries and a list of member
 * entries that each hold an id, a name and a head image. The qualifications are typed as
 * QualificationCertificateReqModel.QualificationBean, so that one class shapes both this reply and
 * the request model's data.
 */
package net.qiujuer.italker.factory.model.mine;

import java.util.List;

import net.qiujuer.italker.factory.model.req.QualificationCertificateReqModel;

/**
 * A coach's profile with qualifications and the members (reasonable) shown on it.
 */
public class CoachInfoModel {
    /**
     * id and gender are ints and default to 0 when absent, while the member entries' id is a
     * String.
     */
    private int id;
    private String user_head;
    private String user_name;
    private int gender;
    private String city;
    /**
     * Text, so working out years of work from it would need parsing.
     */
    private String start_work_time;
    private String company;
    private String address;
    private String education;
    private String occupation;
    private String skill;
    private String introduce;
    /**
     * Text, not a boolean, so any test of it is a string comparison.
     */
    private String is_edit;
    private List<QualificationCertificateReqModel.QualificationBean> qualifications;
    /**
     * Null when the reply leaves out the list, so check it before iterating.
     */
    private List<ReasonableBean> reasonable;

    public int getId() {
        return id;
    }

    public String getUser_head() {
        return user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getStart_work_time() {
        return start_work_time;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public String getEducation() {
        return education;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getSkill() {
        return skill;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIs_edit() {
        return is_edit;
    }

    public List<QualificationCertificateReqModel.QualificationBean> getQualifications() {
        return qualifications;
    }

    public List<ReasonableBean> getReasonable() {
        return reasonable;
    }

    public static class ReasonableBean {
        private String id;
        private String user_name;
        private String user_head;

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_head() {
            return user_head;
        }

    }
}
