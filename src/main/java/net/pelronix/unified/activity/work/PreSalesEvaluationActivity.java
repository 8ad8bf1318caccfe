/*
 * Shows a member's portrait, name and sex taken from the launching intent, takes an evaluation and
 * a plan, and sends both to the presenter with the login token and the member id. show() sets the
 * four extras, and initArgs copies them into fields before initWidget reads them. When the save
 * succeeds, the screen dismisses the loading dialog, shows a toast and closes. The other contract
 * callbacks only dismiss the dialog.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.GetToolModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.OtherModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.work.PreSaleEvaluationContract;
import net.qiujuer.italker.factory.presenter.work.PreSaleEvaluationPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 售前评估：为会员写评估结果和方案，保存为会员的售前评估
 */
public class PreSalesEvaluationActivity extends PresenteActivity<PreSaleEvaluationContract.Presenter> implements PreSaleEvaluationContract.View {
    /**
     * Intent extra keys, written by show and read back in initArgs.
     */
    private static final String ID = "ID";
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_HEAD = "USER_HEAD";
    private static final String USER_SEX = "USER_SEX";

    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.edit_evaluation)
    EditText mEvaluation;
    @BindView(R.id.edit_plan)
    EditText mPlan;

    /**
     * Set in initArgs; all four stay null when initArgs receives a null bundle.
     */
    private String id, userName, userHead, userSex;

    public static void show(Context context, String id, String userName, String userHead, String userSex) {
        Intent intent = new Intent(context, PreSalesEvaluationActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_HEAD, userHead);
        intent.putExtra(USER_SEX, userSex);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The values are read from getIntent(), not from the bundle; the bundle only decides
        // whether they are read.
        if (bundle != null) {
            id = getIntent().getStringExtra(ID);
            userName = getIntent().getStringExtra(USER_NAME);
            userHead = getIntent().getStringExtra(USER_HEAD);
            userSex = getIntent().getStringExtra(USER_SEX);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pre_sales_evaluation;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.shouqianpinggu);
        // The stored head value passes through Constant.imgUrl before the portrait view loads it
        // with Glide tied to this activity.
        mPortrait.setup(Glide.with(this), Constant.imgUrl(userHead));
        mName.setText(userName);
        // 1 is male, anything else female, as on the member sale screen.
        mSex.setText("1".equals(userSex) ? "男" : "女");
    }

    @Override
    protected PreSaleEvaluationContract.Presenter initPresenter() {
        return new PreSaleEvaluationPresenter(this);
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        String evaluation = mEvaluation.getText().toString();
        String plan = mPlan.getText().toString();
        // The evaluation is checked first, so when both fields are empty only the evaluation
        // prompt appears.
        if (CheckUtil.isEmpty(evaluation)) {
            ToastUitl.showShort(this, "请输入评估结果");
            return;
        }
        if (CheckUtil.isEmpty(plan)) {
            ToastUitl.showShort(this, "请输入方案");
            return;
        }
        // Request body for the save; user_id is the id that came with the intent.
        Map<String, Object> map = new HashMap<>();
        map.put("token", Account.getToken());
        map.put("user_id", id);
        map.put("evaluation", evaluation);
        map.put("plan", plan);
        mPresenter.preSaleEvaluation(map);
    }

    @Override
    public void preSaleEvaluationSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");
        // Closing returns to whichever screen launched this one.
        finish();
    }

    /**
     * The shared contract declares this callback, but this screen does not use it; it only hides
     * the loading dialog, as do the two below.
     */
    @Override
    public void getOpenListSuccess(OpenListModel model) {
        dismissLoadingDialog();
    }

    @Override
    public void getToolSuccess(GetToolModel model) {
        dismissLoadingDialog();
    }

    @Override
    public void setConfigureMemberInformationSuccess(BaseModel model) {
        dismissLoadingDialog();
    }

    @Override
    public void copyToolSuccess(OtherModel model) {
        dismissLoadingDialog();
    }
}
