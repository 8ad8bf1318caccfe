/*
 * Provides a screen for editing a sports medicine entry, built on PresenteActivity with an
 * EditSportsMedicinePresenter. initWidget sets the title image and a fixed questionnaire label. It
 * then gives each of the two RecyclerViews a LinearLayoutManager and a CommonAdapter of
 * MemberModel, and each adapter writes an item's name into txt_name. The presenter reports back
 * through editSportsMedicineSuccess, which closes the loading dialog.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import net.qiujuer.italker.factory.presenter.work.EditSportsMedicineContract;
import net.qiujuer.italker.factory.presenter.work.EditSportsMedicinePresenter;

public class EditSportsMedicineActivity extends PresenteActivity<EditSportsMedicineContract.Presenter> implements EditSportsMedicineContract.View {

    @BindView(R.id.txt_questionnaire_name)
    TextView mQuestionnaireName;
    @BindView(R.id.edit_content)
    EditText mContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;
    CommonAdapter<MemberModel> mAdapter;
    @BindView(R.id.recycler_view_two)
    RecyclerView mRecyclerTwo;
    CommonAdapter<MemberModel> mTwoAdapter;
    @BindView(R.id.edit_message)
    EditText mMessage;

    /**
     * Starts this screen from any Context and passes no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context,EditSportsMedicineActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitleImage(R.mipmap.yundongyixue);
        mQuestionnaireName.setText("力量·胸部·俯卧撑");
        // The first list uses item_theme_border rows; binding a row shows the member's name and
        // looks up that row's edit_content field.
        mAdapter = new CommonAdapter<MemberModel>(this,R.layout.item_theme_border) {

            @Override
            protected void convert(ViewHolder mHolder, MemberModel item, int position) {
                mHolder.setText(R.id.txt_name, item.getName());
                EditText content = mHolder.getView(R.id.edit_content);

            }
        };
        // A LinearLayoutManager built with only a Context lays rows out vertically.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        // The second list uses item_theme_border_reduce rows, which add an im_reduce view.
        mTwoAdapter = new CommonAdapter<MemberModel>(this,R.layout.item_theme_border_reduce) {

            @Override
            protected void convert(ViewHolder mHolder, MemberModel item, int position) {
                mHolder.setText(R.id.txt_name, item.getName());
                EditText content = mHolder.getView(R.id.edit_content);

                // A new listener is set each time a row is bound, and it replaces the one left on
                // a recycled view.
                mHolder.getView(R.id.im_reduce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            }
        };
        mRecyclerTwo.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerTwo.setAdapter(mTwoAdapter);
    }

    @Override
    protected EditSportsMedicineContract.Presenter initPresenter() {
        // Hands this activity to the presenter as its View, so results come back through
        // editSportsMedicineSuccess.
        return new EditSportsMedicinePresenter(this);
    }

    @OnClick({R.id.txt_add_module})
     void onAddModuleClick() {

    }

    @OnClick({R.id.txt_add_action})
    void onAddActionClick() {

    }

    @Override
    public void editSportsMedicineSuccess(BaseModel model) {
        // Closes the loading dialog when the presenter reports success.
        dismissLoadingDialog();

    }

    @Override
    protected int getContentLayoutId() {
        // The layout must contain every id bound in this class, including recycler_view_two and
        // edit_message.
        return R.layout.activity_edit_sports_medicine;
    }
}
