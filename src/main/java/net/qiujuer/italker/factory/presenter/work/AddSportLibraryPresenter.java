package net.qiujuer.italker.factory.presenter.work;

import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.WorkHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;

public class AddSportLibraryPresenter extends BasePresenter<AddSportsLibraryContract.View> implements AddSportsLibraryContract.Presenter {

    public AddSportLibraryPresenter(AddSportsLibraryContract.View view) {
        super(view);
    }

    @Override
    public void addSportsLibrary(Map<String, Object> map) {
        start();
        WorkHelper.addSportsLibrary(map, new DataSource.Callback<BaseModel>() {
            @Override
            public void onDataLoaded(final BaseModel model) {
                final AddSportsLibraryContract.View view = getView();
                if (view == null)
                    return;
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        view.addSportsLibrarySuccess(model);
                    }
                });
            }

            @Override
            public void onDataNotAvailable(String strRes) {
                showError(strRes);
            }
        });
    }

    private void showError(final String strRes) {
        final AddSportsLibraryContract.View view = getView();
        if (view == null)
            return;
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                view.showError(strRes);
            }
        });
    }
}
