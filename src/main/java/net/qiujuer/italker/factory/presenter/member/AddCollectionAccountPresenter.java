/*
 * Loads bank data and submits a new collection account through MemberHelper. A ViewCallback
 * delivers each reply to getBankSuccess or addBankSuccess on the UI thread, and failures go to
 * showError.
 */
package net.qiujuer.italker.factory.presenter.member;

import java.util.Map;

import net.qiujuer.italker.factory.help.MemberHelper;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.BankModel;
import net.qiujuer.italker.factory.presenter.BasePresenter;
import net.qiujuer.italker.factory.presenter.ViewCallback;

public class AddCollectionAccountPresenter extends BasePresenter<AddCollectionAccountContract.View> implements AddCollectionAccountContract.Presenter {

    public AddCollectionAccountPresenter(AddCollectionAccountContract.View view) {
        super(view);
    }

    @Override
    public void getBank(Map<String, Object> map) {
        start();
        MemberHelper.getBank(map, new ViewCallback<BankModel, AddCollectionAccountContract.View>(this) {
            @Override
            protected void onUi(AddCollectionAccountContract.View view, BankModel model) {
                view.getBankSuccess(model);
            }
        });
    }

    @Override
    public void addBank(Map<String, Object> map) {
        start();
        // addBank answers with a plain BaseModel. This presenter does not call getBank again
        // afterwards, so any refresh of the bank data is left to the view.
        MemberHelper.addBank(map, new ViewCallback<BaseModel, AddCollectionAccountContract.View>(this) {
            @Override
            protected void onUi(AddCollectionAccountContract.View view, BaseModel model) {
                view.addBankSuccess(model);
            }
        });
    }

}
