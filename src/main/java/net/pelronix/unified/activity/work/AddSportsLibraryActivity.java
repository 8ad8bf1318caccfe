/*
 * Sports library screen. initWidget sets the title image and attaches an adapter that fills each
 * MemberModel row from item_self_engagement. The presenter comes from initPresenter and reports
 * completion through addSportsLibrarySuccess, which only dismisses the loading dialog. Clicks on
 * txt_add reach onAddClick through the generated binding.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.model.MemberModel;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.presenter.work.AddSportLibraryPresenter;
import net.qiujuer.italker.factory.presenter.work.AddSportsLibraryContract;

/**
 * 添加运动库
 */
public class AddSportsLibraryActivity extends PresenteActivity<AddSportsLibraryContract.Presenter>
        implements AddSportsLibraryContract.View{

    /**
     * Takes no arguments, so the screen starts with no intent extras.
     */
    public static void show(Context context) {

        Intent intent = new Intent(context, AddSportsLibraryActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    @BindView(R.id.recycler_view_two)
    RecyclerView mRecyclerTwo;
    CommonAdapter<MemberModel> mAdapter;

    @Override
    protected AddSportsLibraryContract.Presenter initPresenter() {
        return new AddSportLibraryPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_sports_library;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.gongzuoku);
        // Each row writes the item's name into txt_name at the given position.
        mAdapter = new CommonAdapter<MemberModel>(this, R.layout.item_self_engagement) {

            @Override
            protected void convert(ViewHolder mHolder, MemberModel item, int position) {
                mHolder.setText(R.id.txt_name, item.getName());
                EditText editText = (EditText) mHolder.getView(R.id.edit_content);
            }

        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.txt_add)
    void onAddClick() {

    }

    @Override
    public void addSportsLibrarySuccess(BaseModel baseModel) {
        // Only the loading dialog is dismissed; the screen stays open and nothing is refreshed.
        dismissLoadingDialog();
    }
}
