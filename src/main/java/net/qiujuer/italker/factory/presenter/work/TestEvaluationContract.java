/*
 * Declares the test evaluation view and presenter pair with five requests, each answered by a
 * same-named Success callback. The open list, tool, configuration and copy methods repeat the
 * signatures of PreSaleEvaluationContract, and a category content lookup is added. Only the
 * configuration options call takes a typed ConfigureMemberInformationReqModel; the others send
 * String-keyed maps.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.req.ConfigureMemberInformationReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.presenter.BaseContract;

/**
 * @desc: 测试评估
 */
public interface TestEvaluationContract {

    /**
     * Configuration returns a bare BaseModel and copying returns an OtherModel, while the
     * remaining three carry typed list or detail data.
     */
    interface View extends BaseContract.View<Presenter> {
        //获取公开工具库列表
        void getOpenListSuccess(OpenListModel model);
        //获取模块详情内容
        void getToolSuccess(GetToolModel model);
        //测试评估弹框配置选项接口
        void setConfigureMemberInformationSuccess(BaseModel model);
        // 获取分类内容
        void getCategoryListSuccess(CategoryListModel model);
        //复制到我的工具库
        void copyToolSuccess(OtherModel model);

    }

    interface Presenter extends BaseContract.Presenter {
        //获取公开工具库列表
        void getOpenList(Map<String, Object> params);
        //获取模块详情内容
        void getTool(Map<String, Object> params);
        //测试评估弹框配置选项接口
        void setConfigureMemberInformation(ConfigureMemberInformationReqModel model);
        //获取分类内容
        void getCategoryList(Map<String, Object> params);
        //复制到我的工具库
        void copyTool(Map<String, Object> params);

    }



}
