/*
 * Shows the signed-in coach's summary on the Mine tab and opens the Mine screens from its menu.
 * Each time the tab becomes visible, onResume fills the unread badge from Account and asks
 * MinePresenter for the summary, sending the stored token. getMyInfoSuccess then fills the header
 * and keeps the model. Menu taps open their activities directly, except settings, which needs the
 * kept model.
 */
package net.pelronix.unified.frags.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.member.AddCollectionAccountActivity;
import net.pelronix.unified.activity.mine.InteractiveListActivity;
import net.pelronix.unified.activity.mine.LearningCenterActivity;
import net.pelronix.unified.activity.mine.MyPartnerActivity;
import net.pelronix.unified.activity.mine.PersonDataActivity;
import net.pelronix.unified.activity.mine.RechargeActivity;
import net.pelronix.unified.activity.mine.RecruitListActivity;
import net.pelronix.unified.activity.mine.SettingActivity;
import net.pelronix.unified.activity.mine.WageIncomeActivity;
import net.pelronix.unified.base.PresenterFragment;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.mine.MyInfoModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.MineContract;
import net.qiujuer.italker.factory.presenter.mine.MinePresenter;

/**
 * 我的：教练的概要（头像、姓名、职业、认证状态、积分、伙伴数、未读互动数）和“我的”菜单
 */
public class MineFragment extends PresenterFragment<MineContract.Presenter> implements MineContract.View {

    /**
     * Filled by MineFragment_ViewBinding before use and nulled by its unbind; the header views are
     * written only in getMyInfoSuccess.
     */
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_occupation)
    TextView mOccupation;
    @BindView(R.id.txt_type)
    TextView mType;
    @BindView(R.id.txt_integral)
    TextView mIntegral;
    @BindView(R.id.txt_partner_count)
    TextView mPartnerCount;
    @BindView(R.id.txt_num)
    TextView mNum;

    /**
     * The last summary loaded; the settings screen is opened with it.
     */
    private MyInfoModel model;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MineContract.Presenter initPresenter() {
        // The presenter reports back through this fragment's MineContract.View methods, such as
        // getMyInfoSuccess.
        return new MinePresenter(this);
    }

    /**
     * Reloads on every return to the tab, so edits made in the Mine screens show here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The badge comes from the locally stored count, so it shows without waiting for the
        // network; at zero or below it is set GONE and takes no space.
        int num = Account.getNum();
        mNum.setText(String.valueOf(num));
        mNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        requestData();
    }

    /**
     * The tabs show and hide their fragments, so a return to the tab comes here, not to onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onResume();
        }
    }

    @Override
    protected void requestData() {
        Map<String, Object> map = new HashMap<>();
        // The token is the only request field, and a fresh map is built on each call, so nothing
        // from an earlier request carries over.
        map.put("token", Account.getToken());
        mPresenter.getMyInfo(map);
    }

    @Override
    public void getMyInfoSuccess(MyInfoModel myInfoModel) {
        dismissLoadingDialog();
        // Stored before the views are filled; onSettingClick reads it, so a later tap opens
        // settings with the newest summary.
        model = myInfoModel;
        // The head path goes through Constant.imgUrl before loading, and Glide is tied to this
        // fragment, so the load stops with the fragment's lifecycle.
        mPortrait.setup(Glide.with(this), Constant.imgUrl(model.getUser_head()));
        mName.setText(model.getUser_name());
        mOccupation.setText(model.getOccupation());
        mType.setText(model.getTypeTxt());
        // %s accepts whatever type the getter returns; a null count shows as the text null after
        // the label.
        mIntegral.setText(String.format("积分：%s", model.getIntegral()));
        mPartnerCount.setText(String.format("伙伴：%s", model.getPartner_count()));
    }

    @OnClick(R.id.lay_info)
    void onInfoClick() {
        PersonDataActivity.show(getContext());
    }

    @OnClick(R.id.txt_partner)
    void onPartnerClick() {
        MyPartnerActivity.show(getContext());
    }

    @OnClick(R.id.txt_wage)
    void onWageClick() {
        WageIncomeActivity.show(getContext());
    }

    @OnClick(R.id.txt_collection_account)
    void onCollectionAccountClick() {
        AddCollectionAccountActivity.show(getContext());
    }

    @OnClick(R.id.txt_recharge)
    void onRechargeClick() {
        RechargeActivity.show(getContext());
    }

    @OnClick(R.id.txt_learning_center)
    void onLearningCenterClick() {
        LearningCenterActivity.show(getContext());
    }

    @OnClick(R.id.txt_recruit)
    void onRecruitClick() {
        RecruitListActivity.show(getContext());
    }

    @OnClick(R.id.lay_interactive)
    void onInteractiveClick() {
        InteractiveListActivity.show(getContext());
    }

    /**
     * Settings need the summary, so nothing opens until it has loaded.
     */
    @OnClick(R.id.txt_setting)
    void onSettingClick() {
        if (model != null) {
            SettingActivity.show(getContext(), model);
        }
    }
}
