/*
 * Id and title pair with setters, so it can be built in code as well as received. The picker shows
 * title through getPickerViewText, and id identifies the chosen target.
 */
package net.qiujuer.italker.factory.model.work;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One exercise target of food/getmovingtarget, offered in the MNA form's picker.
 */
public class MovingtargetBean implements IPickerViewData {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
