/*
 * Shows the details of one history record: the static launcher puts the record id into the Intent,
 * initArgs reads it back, and initWidget sends it with the account token to the presenter, whose
 * success callback closes the loading dialog. The request uses whatever the id field holds when
 * initWidget runs, so it relies on initArgs having read it first.
 */
package net.pelronix.unified.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.factory.model.member.HistoryDetailsModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.member.HistoryDetailsContract;
import net.qiujuer.italker.factory.presenter.member.HistoryDetailsPresenter;

public class HistoryDetailsActivity extends PresenteActivity<HistoryDetailsContract.Presenter>
        implements HistoryDetailsContract.View {

    @BindView(R.id.txt_time)
    TextView mTime;
    @BindView(R.id.txt_title)
    TextView mTitle;

    private static final String ID="ID";
    private String id;

    /**
     * Starts this screen for the given record id, stored under the same ID key that initArgs reads
     * back.
     */
    public static void show(Context context , String id){
        Intent intent=new Intent(context,HistoryDetailsActivity.class);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The id comes from the launching Intent, not from bundle; bundle only decides whether it
        // is read, and with a null bundle id stays null.
        if(bundle!=null){
            id=getIntent().getStringExtra(ID);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.lishijiluxiangqing);
        // The presenter receives the keys "token" and "history_id"; a null id goes in as a null
        // value, which HashMap permits.
        Map<String,Object> map=new HashMap<>();
        map.put("token", Account.getToken());
        map.put("history_id",id);
        mPresenter.getHistoryDetails(map);
    }

    @Override
    protected HistoryDetailsContract.Presenter initPresenter() {
        return new HistoryDetailsPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_history_details;
    }

    @Override
    public void getHistoryDetailsSuccess(HistoryDetailsModel model) {
        dismissLoadingDialog();

    }
}
