/*
 * Role list: each ListBean pairs server fields (role_id, name) with screen state held in check,
 * last and editName.
 */
package net.qiujuer.italker.factory.model.mine;

import java.util.List;

/**
 * Member roles (types) to choose from.
 */
public class RoleModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String role_id;
        private String name;
        private String editName;
        /**
         * check and last both start false and change only through their setters, so a freshly
         * parsed row is neither checked nor last.
         */
        private boolean check;
        private boolean last;

        public String getRole_id() {
            return role_id;
        }

        public String getName() {
            return name;
        }

        /**
         * name has a setter while role_id does not, so a row's label can be changed in place and
         * its id stays fixed.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setEditName(String editName) {
            this.editName = editName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

    }
}
