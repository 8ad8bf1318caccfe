/*
 * Contract for the loveLetter request, with a tool read and member configuration alongside it.
 * loveLetter and getTool take parameter maps, member configuration takes a
 * ConfigureMemberInformationReqModel, and each request has one success callback on the view.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface LoveLetterContract {

    interface Presenter extends BaseContract.Presenter {

        void getTool(Map<String, Object> map);

        void loveLetter(Map<String, Object> map);

        void setConfigureMemberInformation(ConfigureMemberInformationReqModel reqModel);
    }

    interface View extends BaseContract.View<Presenter> {

        void getToolSuccess(GetToolModel model);

        void loveLetterSuccess(BaseModel model);

        void setConfigureMemberInformationSuccess(BaseModel model);
    }
}
