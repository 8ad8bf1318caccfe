/*
 * Shows another user's profile and lets the current user add them as a friend. show() puts the
 * user id into the intent, initArgs reads it back, and initWidget asks the presenter for that
 * user's info. The info comes back through getFriendInfoSuccess, which fills the labels and
 * portrait. Tapping the confirm view sends the same id to addFriend; on success the screen opens
 * the partner list and closes itself.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import net.qiujuer.italker.factory.model.mine.FriendInfoModel;
import net.qiujuer.italker.factory.presenter.mine.AddFriendContract;
import net.qiujuer.italker.factory.presenter.mine.AddFriendPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class AddFriendActivity extends PresenteActivity<AddFriendContract.Presenter> implements AddFriendContract.View {
    private static final String TYPE = "TYPE";
    private static final String ID = "ID";
    @BindView(R.id.txt_one)
    TextView mOne;
    @BindView(R.id.txt_two)
    TextView mTwo;
    @BindView(R.id.txt_three)
    TextView mThree;
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_skill)
    TextView mSkill;
    @BindView(R.id.txt_address)
    TextView mAddress;
    private int type;
    private String id;

    public static void show(Context context, int type, String id) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Extras are read from the launching intent, not from the bundle, and only when the bundle
        // is non-null; otherwise type stays 0 and id stays null.
        if (bundle != null) {
            type = getIntent().getIntExtra(TYPE, 0);
            id = getIntent().getStringExtra(ID);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.tianjiahaoyou);
        Map<String, Object> map = new HashMap<>();
        // The profile lookup keys the id on user_id, while onAffirmClick sends the same id under
        // friends_id.
        map.put("user_id", id);
        mPresenter.getFriendInfo(map);
    }

    @OnClick(R.id.txt_affirm)
    void onAffirmClick() {
        Map<String, Object> map = new HashMap<>();
        map.put("friends_id", id);
        LogUtil.getInstance().e(map.toString());
        mPresenter.addFriend(map);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected AddFriendContract.Presenter initPresenter() {
        return new AddFriendPresenter(this);
    }

    @Override
    public void addFriendSuccess(BaseModel baseModel) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "添加成功");
        // The partner list is opened first, then finish() removes this screen, so back navigation
        // from that list skips it.
        MyPartnerActivity.show(this);
        finish();
    }

    @Override
    public void getFriendInfoSuccess(FriendInfoModel friendInfoModel) {
        dismissLoadingDialog();
        // type is overwritten with the returned id; no code in this class reads type.
        type = friendInfoModel.getId();
        String[] friendInfo;
        if (CheckUtil.isNotEmpty(friendInfoModel.getOccupation())) {
            // Up to three comma-separated occupations fill the three labels in order. Extra
            // entries are ignored, and a missing entry leaves its label as it was. split drops
            // trailing empty parts, so "coach,," gives length 1 and only mOne is set, while
            // "a,b,c,d" sets three labels and drops "d".
            friendInfo = friendInfoModel.getOccupation().split(",");
            if (friendInfo.length >= 1) {
                mOne.setText(friendInfo[0]);
            }
            if (friendInfo.length >= 2) {
                mTwo.setText(friendInfo[1]);
            }
            if (friendInfo.length >= 3) {
                mThree.setText(friendInfo[2]);
            }
        }

        mName.setText(friendInfoModel.getUser_name());

        mSkill.setText(friendInfoModel.getSkill());

        mAddress.setText(friendInfoModel.getAddress());

        mPortrait.setup(Glide.with(this), Constant.imgUrl(friendInfoModel.getUser_head()));

    }
}
