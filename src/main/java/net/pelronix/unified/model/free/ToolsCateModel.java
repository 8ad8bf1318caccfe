/*
 * Forms a three-level tree of plain holders read through getters. ItemHelperFactory maps ListBean,
 * SubBean and ChildSubBean each to a tree item class of its own, so the level of a row decides how
 * it is shown.
 */
package net.pelronix.unified.model.free;

import java.util.List;

/**
 * Tool categories from index/getToolCate. The server's categories arrive as SubBean rows; the
 * screen groups them under ListBean rows of its own.
 */
public class ToolsCateModel {
    /**
     * Null when the response carries no list; ItemHelperFactory.createItems then returns an empty
     * list.
     */
    private List<ListBean.SubBean> list;

    public List<ListBean.SubBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private List<SubBean> sub;

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }

        public static class SubBean {
            private int id;
            /**
             * The id of the row this one sits under; rows made with the constructor carry only
             * this and a name, so their id stays 0.
             */
            private int pid;
            private String name;
            /**
             * Third-level rows; null when the response leaves them out, and null for every row
             * made with the constructor.
             */
            private List<ChildSubBean> sub;

            /**
             * A local entry: ToolsSubItem routes it by pid.
             */
            public SubBean(String name, int pid) {
                this.name = name;
                this.pid = pid;
            }

            public int getId() {
                return id;
            }

            public int getPid() {
                return pid;
            }

            public String getName() {
                return name;
            }

            public List<ChildSubBean> getSub() {
                return sub;
            }
        }

        public static class ChildSubBean {
            private int id;
            private int pid;
            private String name;

            public int getId() {
                return id;
            }

            public int getPid() {
                return pid;
            }

            public String getName() {
                return name;
            }
        }
    }
}
