/*
 * Full-screen, pinch-zoomable gallery for a list of photo entries passed in the launch intent.
 * show packs the entry list, a 0-based start index and an owning id into extras. initArgs unpacks
 * them and copies each entry's value into stringList, which initWidget turns into one inflated
 * page per URL for the ViewPager adapter. A tap on a photo, or the adapter's click callback,
 * closes the screen. The adapter's delete callback sends a URL and the owning id to the presenter,
 * whose success answer arrives in delPicSuccess.
 */
package net.pelronix.unified.activity.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.work.PhysicalTestActivity;
import net.pelronix.unified.adapter.GalleryImageViewPagerAdapter;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.util.PhotoViewAttacherZoom;
import net.pelronix.unified.util.PhotoViewZoom;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.welcome.ShowLargerContract;
import net.qiujuer.italker.factory.presenter.welcome.ShowLargerPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 可双指缩放的图片查看器
 */
@SuppressWarnings("ALL")
public class ShowLargerActivity extends PresenteActivity<ShowLargerContract.Presenter> implements ShowLargerContract.View{

    // 图片浏览查看器相关
    private ImageView mimage;
    private ViewPager mViewPager;
    private List<View> mViews;
    /**
     * Extra keys shared by show and initArgs; if only one side changes, the reader falls back to
     * defaults such as position 0.
     */
    public static final String TOUCH_POS = "TouchImagePosition";
    public static final String TOUCH_ID = "TOUCH_ID";
    private TextView act_show_larger_count;
    public static final String TOUCH_LIST = "TouchImageList";
    /**
     * Image URLs in the same order as mLists, filled once in initArgs; it is the adapter's image
     * source and the lookup for the URL to delete by page index.
     */
    private ArrayList<String> stringList=new ArrayList<>();
    private ArrayList<WorkWarehouseDetailModel.ListBean.ValueBean> mLists;
    int mCurPosition=0;

    /**
     * Owning record id from the launch extras; every delete request from this screen sends this
     * same id, whichever page is open.
     */
    private String id="";

    public static void show(Context context, ArrayList<WorkWarehouseDetailModel.ListBean.ValueBean> list,int pos,String id)
    {
        Intent intent = new Intent(context, ShowLargerActivity.class);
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
        // One page view is inflated per URL, so an empty list gives the adapter no pages.
        int length = stringList.size();
        for (int i = 0; i < length; i++) {
            // 填充图片查看器item布局
            view = getLayoutInflater().inflate(R.layout.item_show_larger, null);
            ((ImageView) view.findViewById(R.id.txt_delete)).setVisibility(View.GONE);
            final PhotoViewZoom zoom = view.findViewById(R.id.act_show_larger_item_image);
            // A single tap anywhere on the zoomable image closes the viewer.
            zoom.setOnPhotoTapListener(new PhotoViewAttacherZoom.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                   finish();
                }
            });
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
        // The counter is 1-based against the entry count: start position 2 with 5 entries shows
        // "3/5".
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
                // The delete request body holds the URL of the page at pos plus the screen-wide
                // id; the result comes back through delPicSuccess.
                Map<String,Object> map=new HashMap<>();
                map.put("url",stringList.get(pos));
                map.put("id",id);
                LogUtil.getInstance().e(map.toString());

                mPresenter.delPic(map);
            }
        });

    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Extras are read only when the supplied bundle is non-null; otherwise mLists stays null
        // and stringList stays empty.
        if(bundle != null){
            Bundle extras = getIntent().getExtras();
            mLists = extras.getParcelableArrayList(TOUCH_LIST);
            mCurPosition = extras.getInt(TOUCH_POS, 0);
            id= extras.getString(TOUCH_ID);

            // Only each entry's value is copied, and entry order sets page order, so stringList
            // index i matches mLists index i.
            if (CheckUtil.isListNotEmpty(mLists))
            {
                for (int i = 0; i <mLists.size(); i++) {
                    stringList.add(mLists.get(i).getValue());
                }
            }
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_show_larger;
    }


    @Override
    protected ShowLargerContract.Presenter initPresenter() {
        return new ShowLargerPresenter(this);
    }

    @Override
    public void delPicSuccess(BaseModel model) {
        // Logs the response as JSON, hides the loading dialog, confirms with a toast, sets
        // PhysicalTestActivity's static isRefrash flag and then closes the viewer.
        LogUtil.getInstance().e(new Gson().toJson(model));
        dismissLoadingDialog();
        ToastUitl.showShort(this,"删除成功");
        PhysicalTestActivity.isRefrash=true;
        finish();
    }
}
