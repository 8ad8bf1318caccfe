/*
 * Shows a points summary passed in through the launching intent, above a paged list of point
 * records fetched through the presenter. Two tabs switch the record type between 1 and 2. show()
 * packs five strings into intent extras, initArgs reads them back, and initWidget displays them,
 * builds the adapter and issues the first request. requestData sends the current page, type and
 * token, and getPointRecordSuccess appends the results, clearing the list first when the page is
 * 1. The type field is read both by the request and by row rendering, so rows show a plus sign for
 * type 1 and a minus sign otherwise.
 */
package net.pelronix.unified.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.model.mine.IntegralListModel;
import net.qiujuer.italker.factory.persistence.Account;
import net.qiujuer.italker.factory.presenter.mine.PointsRecordContract;
import net.qiujuer.italker.factory.presenter.mine.PointsRecordPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.LogUtil;

public class PointsRecordActivity extends PresenteActivity<PointsRecordContract.Presenter> implements PointsRecordContract.View {

    /**
     * Extra keys shared by show() and initArgs(); both sides must use the same constants or the
     * header values come back null.
     */
    private static final String HEAD="HEAD";
    private static final String NAME="NAME";
    private static final String SEX="SEX";
    private static final String INTEGRAL="INTEGRAL";
    private static final String TOTAL_INTEGRAL="TOTAL_INTEGRAL";
    /**
     * Header values read from the intent extras; a missing extra leaves its field null.
     */
    String head, name, sex, integral, totalIntegral;
    /**
     * Record type sent to the server: 1 for the txt_get tab and 2 for the txt_sale tab, starting
     * at 1 so the first load matches the get tab.
     */
    private int type=1;

    @BindView(R.id.im_portrait)
    PortraitView mPortrait;
    @BindView(R.id.txt_name)
    TextView mName;
    @BindView(R.id.txt_sex)
    TextView mSex;
    @BindView(R.id.txt_integral)
    TextView mIntegral;

    public static void show(Context context,String head,String name,String sex,String integral,String totalIntegral){
        Intent intent=new Intent(context,PointsRecordActivity.class);
        intent.putExtra(HEAD,head);
        intent.putExtra(NAME,name);
        intent.putExtra(SEX,sex);
        intent.putExtra(INTEGRAL,integral);
        intent.putExtra(TOTAL_INTEGRAL,totalIntegral);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // With a null bundle none of the header fields are assigned and they stay null.
        if (bundle!=null){
            head=bundle.getString(HEAD);
            name=bundle.getString(NAME);
            sex=bundle.getString(SEX);
            integral=bundle.getString(INTEGRAL);
            totalIntegral=bundle.getString(TOTAL_INTEGRAL);
        }
        return super.initArgs(bundle);
    }

    CommonAdapter<IntegralListModel.ListBean> mAdapter;
    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.jifenjilu);
        setRefreshLayout();
        mPortrait.setup(Glide.with(this),head);
        mName.setText(name);
        mSex.setText(sex);
        // Reads as "remaining points X, total points earned Y"; e.g. integral "30" and
        // totalIntegral "120" give 剩余积分30分，累计获得积分120分.
        mIntegral.setText(String.format("剩余积分%s分，累计获得积分%s分",integral,totalIntegral));
        mAdapter=new CommonAdapter<IntegralListModel.ListBean>(this,R.layout.item_points_record) {
            @Override
            protected void convert(ViewHolder mHolder, IntegralListModel.ListBean item, int position) {
                mHolder.setText(R.id.txt_type,item.getRemark());
                mHolder.setText(R.id.txt_time, DateUtil.timeStampDate(item.getCreate_time()));
                // The sign comes from the activity's current type, not from the item, so every row
                // is signed by the active tab: integral 5 shows +5分 under type 1 and -5分 under
                // type 2.
                if (type==1)
                    mHolder.setText(R.id.txt_integral,String.format("+%s分",item.getIntegral()));
                else
                    mHolder.setText(R.id.txt_integral,String.format("-%s分",item.getIntegral()));
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        requestData();
    }

    @Override
    protected void requestData() {
        // The page comes from the base class, so loading more pages and switching tabs go through
        // this one request path.
        Map<String, Object> map=new HashMap<>();
        map.put("page",getPage());
        map.put("type",type);
        map.put("token",Account.getToken());
        LogUtil.getInstance().e(map.toString());
        mPresenter.getPointRecord(map);
    }

    @OnClick({R.id.txt_get})
    void onGetClick(){
        // Switching tabs re-requests with the new type from page 1.
        type=1;
        // Clearing before the response arrives keeps rows of the old type from showing under the
        // new tab.
        mAdapter.clearData();
        setPage(1);
        requestData();
    }

    @OnClick({R.id.txt_sale})
    void onSaleClick(){
        // Same reset as onGetClick but with type 2, so the rows that load render with a minus
        // sign.
        type=2;
        mAdapter.clearData();
        setPage(1);
        requestData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_points_record;
    }

    @Override
    protected PointsRecordContract.Presenter initPresenter() {
        return new PointsRecordPresenter(this);
    }

    @Override
    public void getPointRecordSuccess(IntegralListModel integralListModel) {
        dismissLoadingDialog();
        // Page 1 replaces the list and later pages append, so reloading the first page does not
        // stack rows onto the old ones.
        if (getPage()==1)
            mAdapter.clearData();
        // An empty page adds nothing and reports load completion with 0.
        if (CheckUtil.isListNotEmpty(integralListModel.getList())){
            // The count of new rows is reported before they are added; e.g. a page of 10 records
            // passes 10.
            loadCompleteAndEnableLoadMore(integralListModel.getList().size());
            mAdapter.addAllData(integralListModel.getList());
        }else {
            loadCompleteAndEnableLoadMore(0);
        }

    }
}
