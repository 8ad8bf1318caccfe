/*
 * Shows the user's points and a three-column grid of point packages loaded through the presenter,
 * and turns a chosen package into a WeChat payment. initWidget builds the grid adapter and
 * requests the packages with the stored token, and getIntegralDescSuccess fills the header, caches
 * the info bean and replaces the grid rows. Tapping a cell makes it the only checked package and
 * opens a bottom pay dialog. Confirming asks the presenter for payment parameters, and
 * getPayInfoSuccess copies them into a PayReq sent through the WeChat API.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.GridItemDecoration;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.mine.IntegralDescModel;
import net.qiujuer.italker.factory.model.mine.PayInfoModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.RechargeContract;
import net.qiujuer.italker.factory.presenter.mine.RechargePresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

public class RechargeActivity extends PresenteActivity<RechargeContract.Presenter> implements RechargeContract.View {

    /**
     * The same id creates and registers the WeChat API and fills appId of each PayReq, so the
     * three uses always agree.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.recycler_view)
    RecyclerView mRecy;
    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_sex)
    TextView mSex;

    /**
     * Holds the package rows; each row's check flag is the only thing that decides its colors in
     * convert.
     */
    CommonAdapter<IntegralDescModel.ListBean> mAdapter;
    /**
     * Header data from the last successful load; it stays null until then, and onRightClick does
     * nothing while it is null.
     */
    private IntegralDescModel.InfoBean info;

    /**
     * 显示充值界面
     *
     * @param context 上下文
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mAdapter = new CommonAdapter<IntegralDescModel.ListBean>(this, R.layout.item_recharge) {
            @Override
            protected void convert(ViewHolder mHolder, IntegralDescModel.ListBean item, int position) {
                LinearLayout linearLayout=mHolder.getView(R.id.lay_container);
                TextView integral=mHolder.getView(R.id.txt_integral);
                TextView price=mHolder.getView(R.id.txt_price);

                // The points and the price are shown as returned by the model, inside fixed
                // Chinese label text.
                integral.setText(String.format("%s积分",item.getIntegral()));
                price.setText(String.format("售价：%s元",item.getMoney()));

                linearLayout.setBackgroundColor(getResources().getColor(item.isCheck()?
                        R.color.theme_color:R.color.no_check_color));
                integral.setTextColor(getResources().getColor(item.isCheck()?
                        R.color.white:R.color.font_color));
                price.setTextColor(getResources().getColor(item.isCheck()?
                        R.color.white:R.color.font_grey_color));

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every row's flag before setting this one keeps at most one
                        // package checked, and notifyDataSetChanged redraws all cells so the old
                        // highlight goes away. Nothing happens when the adapter holds no rows.
                        if(CheckUtil.isListNotEmpty(mAdapter.getAllData())){
                            Iterator<IntegralDescModel.ListBean> iterator=mAdapter.getAllData().iterator();
                            while (iterator.hasNext()){
                                IntegralDescModel.ListBean next=iterator.next();
                                next.setCheck(false);
                            }
                            item.setCheck(true);
                            mAdapter.notifyDataSetChanged();

                            // The price string is only displayed in the dialog; the package id,
                            // turned into text, is what the payment request sends.
                            showDialog(item.getMoney(),String.valueOf(item.getIntegral_desc_id()));
                        }
                    }
                });
            }
        };
        // Cells sit in three columns with a 10f transparent spacing between them.
        mRecy.addItemDecoration(new GridItemDecoration(this,10f,R.color.transparent_color));
        mRecy.setLayoutManager(new GridLayoutManager(this, 3));
        mRecy.setAdapter(mAdapter);

        // Only the token is sent; the reply arrives in getIntegralDescSuccess.
        Map<String,Object> map=new HashMap<>();
        map.put("token", Account.getToken());
        mPresenter.getIntegralDesc(map);
    }

    /**
     * The confirm listener captures id, so each dialog pays for the package that was tapped when
     * it opened.
     */
    void showDialog(String price,String id){
        final BaseDialog baseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_pay;
            }
        };
        TextView textView = baseDialog.findViewById(R.id.txt_price);
        textView.setText(price);

        baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the token and integral_desc_id go to the
                // presenter, and the answer comes back in getPayInfoSuccess.
                baseDialog.dismiss();

                Map<String,Object> map=new HashMap<>();
                map.put("token", Account.getToken());
                map.put("integral_desc_id",id);
                LogUtil.getInstance().e("integral_desc_id=" + id);
                mPresenter.getPayInfo(map);
            }
        });

        baseDialog.setGravity(Gravity.BOTTOM);
        baseDialog.show();
    }

    @OnClick(R.id.im_back)
    void onBackClick(){
        finish();
    }

    @OnClick(R.id.txt_right)
    void onRightClick(){
        if(info!=null){
            // Gender "1" is shown as male and every other value, null included, as female; both
            // point totals pass through unchanged.
            PointsRecordActivity.show(this,info.getUser_head(),
                    info.getUser_name(),"1".equals(info.getGender())?"男":"女",
                    info.getIntegral(), info.getTotal_integral());
        }
    }

    @Override
    protected RechargeContract.Presenter initPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public void getIntegralDescSuccess(IntegralDescModel model) {
        dismissLoadingDialog();
        // The header and cached info change only when the model carries info. A null or empty list
        // leaves the current grid as it is rather than clearing it.
        if(model.getInfo()!=null){
            mPortrait.setup(Glide.with(this), Constant.imgUrl(model.getInfo().getUser_head()));
            mName.setText(model.getInfo().getUser_name());
            mSex.setText(String.format("积分%s分  总累计%s分",
                    model.getInfo().getIntegral(),model.getInfo().getTotal_integral()));

            info =model.getInfo();
        }

        if(CheckUtil.isListNotEmpty(model.getList())){
            mAdapter.clearData();
            mAdapter.addAllData(model.getList());
        }
    }

    @Override
    public void getPayInfoSuccess(PayInfoModel model) {
        dismissLoadingDialog();
        // A new API object is made for each payment; if WeChat is not installed, a toast is shown
        // and no request is sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        if (msgApi == null || !msgApi.isWXAppInstalled()) {
            ToastUitl.showShort(this,"请先安装微信客户端");
            return;
        }
        msgApi.registerApp(WX_APP_ID);//微信id，需要商户注册

        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = model.getPartnerid();//商户id
        req.prepayId = model.getPrepayid();//预支付交易会话id
        req.nonceStr = model.getNoncestr();//随机字符串
        // PayReq takes the timestamp as text, so the model's numeric value goes through
        // String.valueOf.
        req.timeStamp = String.valueOf(model.getTimestamp());//时间戳
        // packageValue and sign come straight from the server reply; no signature is computed on
        // the client.
        req.packageValue = model.getPackageX();
        req.sign = model.getSign();
        msgApi.sendReq(req);
    }
}
