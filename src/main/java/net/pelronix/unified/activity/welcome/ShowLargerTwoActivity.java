/*
 * Swipeable gallery for exercise weight-record photos passed in the launch intent. show stores the
 * list, a 0-based start index and an id in extras. initArgs copies each entry's value into
 * stringList, and initWidget builds one page per URL for the adapter. The adapter's click closes
 * the screen. Its delete callback sends the page's URL, with that entry's own id, to the
 * presenter, whose success answer arrives in delPicSuccess. Unlike ShowLargerActivity, pages keep
 * the item layout as inflated and get no tap-to-close listener.
 */
package net.pelronix.unified.activity.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.adapter.GalleryImageViewPagerAdapter;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.member.ExerciseTraceModel;
import net.qiujuer.italker.factory.presenter.welcome.ShowLargerTwoContract;
import net.qiujuer.italker.factory.presenter.welcome.ShowLargerTwoPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 图片查看器
 */
@SuppressWarnings("ALL")
public class ShowLargerTwoActivity extends PresenteActivity<ShowLargerTwoContract.Presenter> implements ShowLargerTwoContract.View{

    // 图片浏览查看器相关
    private ViewPager mViewPager;
    private List<View> mViews;
    public static final String TOUCH_POS = "TouchImagePosition";
    public static final String TOUCH_ID = "TOUCH_ID";
    private TextView act_show_larger_count;
    public static final String TOUCH_LIST = "TouchImageList";
    /**
     * Image URLs in mLists order, built in initArgs; the adapter displays them, and deletes look
     * them up by page index.
     */
    private ArrayList<String> stringList=new ArrayList<>();
    private ArrayList<ExerciseTraceModel.WeightListBean> mLists;
    int mCurPosition=0;

    public static void show(Context context, ArrayList<ExerciseTraceModel.WeightListBean> list,int pos,String id)
    {
        Intent intent = new Intent(context, ShowLargerTwoActivity.class);
        intent.putParcelableArrayListExtra(TOUCH_LIST, list);
        intent.putExtra(TOUCH_POS,pos);
        intent.putExtra(TOUCH_ID,id);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        act_show_larger_count = (TextView) findViewById(R.id.act_show_larger_count);
        // 初始化ViewPager组件
        mViewPager = (ViewPager) findViewById(R.id.act_show_larger_vp);
        mViews = new ArrayList<>();
        // 循环填充
        View view;
        // One inflated page per URL; the pages are left exactly as the item layout defines them.
        int length = stringList.size();
        for (int i = 0; i < length; i++) {
            // 填充图片查看器item布局
            view = getLayoutInflater().inflate(R.layout.item_show_larger, null);
            // 添加进集合中
            mViews.add(view);
        }
        GalleryImageViewPagerAdapter adapter = new GalleryImageViewPagerAdapter(this,mViews,stringList);
        // 预加载全部页面
        mViewPager.setOffscreenPageLimit(mViews.size());
        // ViewPager关联适配器
        mViewPager.setAdapter(adapter);
        // 设置当前滑动索引为选中索引
        mViewPager.setCurrentItem(mCurPosition);
        // 1-based counter over the entry count: start index 0 with 4 entries reads "1/4".
        act_show_larger_count.setText((mCurPosition + 1)+"/"+mLists.size());

        // 注册ViewPager滑动事件监听进行显示内容更新
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 设置索引为当前索引
                act_show_larger_count.setText((position + 1)+"/"+mLists.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        adapter.setOnViewPagerItemClick(new GalleryImageViewPagerAdapter.OnViewPagerItemClick() {
            @Override
            public void onClick() {
                finish();
            }
            @Override
            public void onDeleteClick(int pos) {
                Map<String,Object> map=new HashMap<>();
                map.put("url",stringList.get(pos));
                // The entry id is added only when pos indexes into mLists; for example, pos 3 with
                // 3 entries sends a map holding only the url.
                if (mLists.size()>pos)
                {
                    map.put("id",mLists.get(pos).getId());
                }

                LogUtil.getInstance().e(map.toString());
                mPresenter.delPic(map);
            }
        });

    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Extras are read only when the supplied bundle is non-null; otherwise mLists stays null
        // and no URLs are collected.
        if(bundle != null){
            Bundle extras = getIntent().getExtras();
            mLists = extras.getParcelableArrayList(TOUCH_LIST);
            mCurPosition = extras.getInt(TOUCH_POS, 0);

            if (CheckUtil.isListNotEmpty(mLists))
            {
                // Each entry contributes exactly one URL, so stringList and mLists stay
                // index-aligned for the delete lookup.
                for (ExerciseTraceModel.WeightListBean photo:mLists) {
                    stringList.add(photo.getValue());
                }
            }
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_show_larger_two;
    }


    @Override
    protected ShowLargerTwoContract.Presenter initPresenter() {
        return new ShowLargerTwoPresenter(this);
    }

    @Override
    public void delPicSuccess(BaseModel model) {
        // Hides the loading dialog, toasts success and closes the viewer, without touching any
        // other screen's state.
        dismissLoadingDialog();
        ToastUitl.showShort(this,"删除成功");
        finish();
    }
}
