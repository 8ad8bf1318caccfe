/*
 * Pairs a presenter and view for adding personal information: the presenter submits a
 * qualification-certificate request model and queries a category list, and each request has its
 * own success callback on the view that receives the response model.
 */
package net.qiujuer.italker.factory.presenter.welcome;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.QualificationCertificateReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

public interface AddPersonalInfoContract {

    interface Presenter extends BaseContract.Presenter {
        void addPersonalInfo(QualificationCertificateReqModel reqModel);

        /**
         * The query map and the type number are passed as separate arguments.
         */
        void getCategoryList(Map<String, Object> map, int type);

    }

    interface View extends BaseContract.View<Presenter> {

        void addPersonalInfoSuccess(BaseModel model);

        void getCategoryListSuccess(CategoryListModel model);
    }
}
