package net.qiujuer.italker.factory.model.mine;

/**
 * My QR card: the code image and the coach shown beside it.
 */
public class BuildModel {
    private String url;
    private String user_head;
    private String user_name;
    private String occupation;
    private String start_work_time;

    public String getUrl() {
        return url;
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

    public String getStart_work_time() {
        return start_work_time;
    }

}
