/*
 * Backs a sports-library search screen with two operations, searching and deleting, both through
 * WorkHelper. Each method calls start() and then the helper, passing a ViewCallback bound to this
 * presenter whose onUi forwards the reply to the view's matching success method.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.SportsLibrarySearchModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class SportsLibrarySearchPresenter extends BasePresenter<SportsLibrarySearchContract.View> implements SportsLibrarySearchContract.Presenter {

    public SportsLibrarySearchPresenter(SportsLibrarySearchContract.View view) {
        super(view);
    }

    /**
     * The search terms come in the caller's map, and the SportsLibrarySearchModel reply goes to
     * getSportsLibrarySearchSuccess.
     */
    @Override
    public void getSportsLibrarySearch(Map<String, Object> params) {
        start();
        WorkHelper.getSportsLibrarySearch(params, new ViewCallback<SportsLibrarySearchModel, SportsLibrarySearchContract.View>(this) {
            @Override
            protected void onUi(SportsLibrarySearchContract.View view, SportsLibrarySearchModel model) {
                view.getSportsLibrarySearchSuccess(model);
            }
        });
    }

    /**
     * Deletion from search results uses the same WorkHelper.deleteSportsLibrary call as
     * SportsLibraryPresenter, and the result is reported through delWorkwarehouseSuccess.
     */
    @Override
    public void delWorkwarehouse(Map<String, Object> params) {
        start();
        WorkHelper.deleteSportsLibrary(params, new ViewCallback<BaseModel, SportsLibrarySearchContract.View>(this) {
            @Override
            protected void onUi(SportsLibrarySearchContract.View view, BaseModel model) {
                view.delWorkwarehouseSuccess(model);
            }
        });
    }

}
