/*
 * Posts a caller-built parameter map to WorkHelper.addSportsLibrary and passes the resulting
 * BaseModel to the view's addSportsLibrarySuccess. The map goes through untouched, so its keys are
 * up to the caller.
 */
package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class AddSportLibraryPresenter extends BasePresenter<AddSportsLibraryContract.View> implements AddSportsLibraryContract.Presenter {

    public AddSportLibraryPresenter(AddSportsLibraryContract.View view) {
        super(view);
    }

    @Override
    public void addSportsLibrary(Map<String, Object> map) {
        start();
        // The callback is tied to this presenter and overrides only onUi, so ViewCallback itself
        // handles every other outcome.
        WorkHelper.addSportsLibrary(map, new ViewCallback<BaseModel, AddSportsLibraryContract.View>(this) {
            @Override
            protected void onUi(AddSportsLibraryContract.View view, BaseModel model) {
                view.addSportsLibrarySuccess(model);
            }
        });
    }

}
