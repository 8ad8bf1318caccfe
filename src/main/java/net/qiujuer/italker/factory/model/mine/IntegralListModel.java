/*
 * Points history: each row holds a remark, the points as text and create_time as text, so ordering
 * by date or summing points needs parsing first.
 */
package net.qiujuer.italker.factory.model.mine;

import java.util.List;

/**
 * The points record.
 */
public class IntegralListModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String remark;
        private String integral;
        private String create_time;

        public String getRemark() {
            return remark;
        }

        public String getIntegral() {
            return integral;
        }

        public String getCreate_time() {
            return create_time;
        }

    }
}
