/*
 * Runs a screen that creates a work-library entry and then edits the content modules attached to
 * it. The user builds the entry from a fixed first-level list, second- and third-level lists
 * loaded through the presenter, a typed fourth-level name, optional tags and an open-to audience.
 * Save sends these fields with productionWork. Its success callback stores the returned id in
 * workId. From then on the selectors stop responding, the add-action and add-module buttons start
 * working, and Save sends the module list through updateWorkwarehouse instead. Most presenter
 * results arrive in the View callbacks further down, which fill the dialog adapters or the module
 * list and show them. Results from the action picker, the module editor and the image gallery come
 * back through onActivityResult, which adds modules or uploads images and then reloads the detail
 * list.
 */
package net.pelronix.unified.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.activity.welcome.ShowLargerActivity;
import net.pelronix.unified.adapter.DisplayAdapter;
import net.pelronix.unified.base.PresenteActivity;
import net.pelronix.unified.model.ProductionLibraryBean;
import net.pelronix.unified.util.GlideEngine;
import net.pelronix.unified.util.PickerViewUtil;
import net.qiujuer.italker.adapter.CommonAdapter;
import net.qiujuer.italker.adapter.ViewHolder;
import net.qiujuer.italker.common.widget.BaseDialog;
import net.qiujuer.italker.common.widget.PortraitView;
import net.qiujuer.italker.factory.data.DataSource;
import net.qiujuer.italker.factory.help.UploadImageHelp;
import net.qiujuer.italker.factory.model.BaseModel;
import net.qiujuer.italker.factory.model.MyToolsCateModel;
import net.qiujuer.italker.factory.model.common.UploadImageModel;
import net.qiujuer.italker.factory.model.req.AddModuleModel;
import net.qiujuer.italker.factory.model.req.AddModuleReqModel;
import net.qiujuer.italker.factory.model.req.ProductionWorkReqModel;
import net.qiujuer.italker.factory.model.req.SportsLibraryReqModel;
import net.qiujuer.italker.factory.model.welcome.CategoryListModel;
import net.qiujuer.italker.factory.model.work.OpenListModel;
import net.qiujuer.italker.factory.model.work.ProductionToolsModel;
import net.qiujuer.italker.factory.model.work.ProductionWorkModel;
import net.qiujuer.italker.factory.model.work.SecondWorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.SportsLibraryModel;
import net.qiujuer.italker.factory.model.work.ThreeWorkWarehouseListModel;
import net.qiujuer.italker.factory.model.work.ToolsDetailsModel;
import net.qiujuer.italker.factory.model.work.WorkWarehouseDetailModel;
import net.qiujuer.italker.factory.presenter.work.ProductionToolsContract;
import net.qiujuer.italker.factory.presenter.work.ProductionToolsPresenter;
import net.qiujuer.italker.utils.CheckUtil;
import net.qiujuer.italker.utils.DateUtil;
import net.qiujuer.italker.utils.ToastUitl;

/**
 * 制作工作库
 */
public class ProductionLibraryActivity extends PresenteActivity<ProductionToolsContract.Presenter> implements ProductionToolsContract.View {
    /**
     * Intent extra key: show writes the id under it and initArgs reads it back.
     */
    private static final String ID = "ID";

    @BindView(R.id.txt_questionnaire_name)
    TextView mQuestionnaireName;
    @BindView(R.id.im_questionnaire_portrait)
    PortraitView mQuestionnairePortrait;
    @BindView(R.id.txt_select_one)
    TextView mSelectOne;
    @BindView(R.id.txt_select_two)
    TextView mSelectTwo;
    @BindView(R.id.txt_select_three)
    TextView mSelectThree;
    /**
     * The fourth level is typed in, not picked from a list. Its text is checked for emptiness on
     * save and sent as four_name.
     */
    @BindView(R.id.txt_select_four)
    EditText mSelectFour;
    /**
     * Visible only while the confirmed first-level choice is "动作库". The first-level confirm
     * handler toggles it opposite to mAddAction.
     */
    @BindView(R.id.txt_select_tag)
    TextView mSelectTag;
    @BindView(R.id.txt_open_to)
    TextView mOpenTo;
    @BindView(R.id.txt_select_date)
    TextView mDate;
    /**
     * Shown whenever the confirmed first-level choice is anything other than "动作库". Its click does
     * nothing until workId is set.
     */
    @BindView(R.id.txt_add_action)
    TextView mAddAction;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycler;

    /**
     * dialog
     */
    BaseDialog oneBaseDialog;
    /**
     * The second- and third-level dialogs are created empty in initWidget. They are filled and
     * shown only when their presenter callbacks deliver a list.
     */
    BaseDialog twoBaseDialog;
    BaseDialog threeBaseDialog;
    BaseDialog fourBaseDialog;

    /**
     * 各级菜单adapter
     */
    CommonAdapter<ProductionLibraryBean> oneAdapter;
    /**
     * Filled by getSportsLibrarySuccess. Each item carries its own check flag, which drives single
     * selection inside the second-level dialog.
     */
    CommonAdapter<SportsLibraryModel.ListBean> twoAdapter;
    /**
     * Filled by getListTwoSuccess for the third-level dialog, using the same check-flag selection
     * scheme as the second level.
     */
    CommonAdapter<SportsLibraryModel.List2Bean> threeAdapter;
    CommonAdapter<SportsLibraryModel.List3Bean> fourAdapter;

    //标签
    CommonAdapter<CategoryListModel.ListBean> tagAdapter;

    //内容adapter
    DisplayAdapter mAdapter;

    /**
     * Chooses the branch in getCategoryListSuccess. With the value 2, the category result fills
     * the tag dialog.
     */
    private int type = 2;
    /**
     * Ids of the confirmed levels, starting at 0. A custom "其他" entry sets the matching id back to
     * 0. Save sends each id through String.valueOf, so an unset level goes out as "0".
     */
    private int oneId = 0;
    private int twoId = 0;
    private int threeId = 0;
    /**
     * Names of the confirmed levels. Save checks these, not the on-screen text, so a level counts
     * as chosen only after its dialog confirm or a custom entry.
     */
    private String oneName = "";
    private String twoName = "";
    private String threeName = "";

    //标签ID
    private String tagId = "";

    /**
     * Starts as today's date in yyyy-MM-dd form, set in initWidget, and is replaced whenever the
     * date picker returns a value.
     */
    private String dateTime = "";

    /**
     * Default audience sent on save until the open-to picker assigns an entry from the loaded
     * list.
     */
    private String open_id = "0";
    private String open_name = "所有人";

    String cateId = "";

    /**
     * Unset until a save callback stores the server id. Once set, the selector handlers return at
     * once and the module handlers become active, so this field switches the screen from create
     * mode to edit mode.
     */
    private String workId;

    //参数ID
    private String id;

    private String toolContent;
    private String toolName;

    /**
     * Taken from the most recent image click so the upload callback knows which module's photo
     * list and adapter to update. Both stay null until an image in the module list is clicked.
     */
    List<WorkWarehouseDetailModel.ListBean.ValueBean> mPhotoList;
    CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> mImageAdapter;

    /**
     * id is stored under ID and read back into id by initArgs.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, ProductionLibraryActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_production_library;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The id comes from the launching intent, not from the bundle. It is read only when the
        // bundle is non-null.
        if (bundle != null) {
            this.id = getIntent().getStringExtra(ID);
        }
        // The result of the superclass decides whether the activity goes on initialising.
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        setTitleImage(R.mipmap.zhizuogongzuoku);

        // Seeds the date label with the current day, so a date shows before the user opens the
        // picker.
        dateTime = DateUtil.date2Strtime(new Date(), "yyyy-MM-dd");
        mDate.setText(dateTime);

        // The module list starts with no data. getToolDetailsSuccess or
        // getWorkwarehouseDetailsSuccess fills it by clearing and re-adding.
        mAdapter = new DisplayAdapter(this, null);
        // DisplayAdapter reports image taps with the tapped module's photo list, its image adapter
        // and an id. The fields captured here are read later by the gallery-result upload
        // callback.
        mAdapter.setImageClick(new DisplayAdapter.ImageClick() {
            @Override
            public void imageClick(int position, List<WorkWarehouseDetailModel.ListBean.ValueBean> photoList, CommonAdapter<WorkWarehouseDetailModel.ListBean.ValueBean> adapter, String id) {
                mPhotoList = photoList;
                mImageAdapter = adapter;
                // An entry whose value is "123" is treated as the add-image cell and opens the
                // gallery. The pick limit is 6 minus the current entry count, counting that cell.
                // For example, two photos plus the cell give 3 entries, so up to 3 images can be
                // picked.
                if ("123".equals(mImageAdapter.getDataByPosition(position).getValue())) {
                    PictureSelector.create(ProductionLibraryActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(6 - mImageAdapter.getDatas().size())
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // Any other entry opens the large-image viewer at the tapped position, passing
                    // a new ArrayList copy of the photo list.
                    ShowLargerActivity.show(ProductionLibraryActivity.this, new ArrayList<>(photoList), position, id);
                }
            }
        });

        mAdapter.setUpdate(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        // All four selection dialogs and their adapters are built here, before any click. The
        // click handlers and presenter callbacks use these fields without null checks.
        initTagDialog();
        initOneBaseDialog();
        initTwoBaseDialog();
        initThreeBaseDialog();
    }

    @OnClick(R.id.txt_select_list)
    void onSelectListClick() {
        SportsLibrarySearchActivity.show(this);
    }

    @OnClick(R.id.txt_select_tag)
    void onSelectTagClick() {
        // Tags are fixed once the entry is saved.
        if (CheckUtil.isNotEmpty(workId)){
            return;
        }
        // Once the tag list has been loaded, it is reused so earlier check marks survive. Only the
        // first open requests the "staminacate" category list, which getCategoryListSuccess then
        // shows.
        if (tagAdapter.getDatas().size() > 0) {
            tagDialog.show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", "staminacate");

        mPresenter.getCategoryList(map);
    }

    @OnClick(R.id.txt_add_action)
    void onActionClick() {
        // Actions can only be attached to a saved entry, because the resulting addModule request
        // carries workId as tool_id.
        if (CheckUtil.isEmpty(workId)){
            return;
        }
        Intent intent = new Intent(this, SportsLibraryActivity.class);
        // The picker is opened with TYPE 100 under request code 20000. Its chosen actions come
        // back in onActivityResult and are turned into "add_action" modules.
        intent.putExtra("TYPE", 100);
        startActivityForResult(intent, 20000);
    }

    @OnClick(R.id.txt_add)
    void onAddClick() {
        if (CheckUtil.isEmpty(workId)){
            return;
        }
        // Opens the module editor for the saved entry under request code 10000. onActivityResult
        // reloads the details only when the editor returns result_type 2.
        Intent intent = new Intent(this, AddModuleActivity.class);
        intent.putExtra("WORK_ID", workId);
        intent.putExtra("IS_TYPE", "2");
        startActivityForResult(intent, 10000);
    }

    @OnClick(R.id.txt_save)
    void onSaveClick() {
        // In edit mode the create-mode fields are ignored and only the current module list is
        // sent.
        if (CheckUtil.isNotEmpty(workId)) {
            final SportsLibraryReqModel reqModel = new SportsLibraryReqModel();
            // getAllData supplies every module currently in the list, including edits made through
            // DisplayAdapter. updateWorkwarehouseSuccess closes the screen.
            reqModel.setSub(mAdapter.getAllData());
            mPresenter.updateWorkwarehouse(reqModel);
        } else {
            // The checks run in order, and the first one that fails shows its message and stops
            // the save.
            if (CheckUtil.isEmpty(mQuestionnaireName.getText().toString())) {
                ToastUitl.showShort(this, "请选择工具名称");
                return;
            }

            if (CheckUtil.isEmpty(oneName)) {
                ToastUitl.showShort(this, "请选择一级菜单");
                return;
            }

            if (CheckUtil.isEmpty(twoName)) {
                ToastUitl.showShort(this, "请选择二级菜单");
                return;
            }

            if (CheckUtil.isEmpty(threeName)) {
                ToastUitl.showShort(this, "请选择三级菜单");
                return;
            }

            if (CheckUtil.isEmpty(mSelectFour.getText().toString())) {
                ToastUitl.showShort(this, "请输入四级菜单");
                return;
            }

            if (CheckUtil.isEmpty(mQuestionnaireName.getText().toString())) {
                ToastUitl.showShort(this, "请选择工具名称");
                return;
            }

            // The tag requirement depends on the on-screen first-level text, which matches oneName
            // after a confirm from the list.
            if ("动作库".equals(mSelectOne.getText().toString()) && CheckUtil.isEmpty(tagId)) {
                ToastUitl.showShort(this, "请选择标签");
                return;
            }

            // Ids are sent as strings, so a custom "其他" level sends "0" with its typed name. The
            // open-to fields keep their defaults unless the picker changed them.
            ProductionWorkReqModel model = new ProductionWorkReqModel();
            model.setFirst_id(String.valueOf(oneId));
            model.setFirst_name(oneName);
            model.setTwo_id(String.valueOf(twoId));
            model.setTwo_name(twoName);
            model.setThree_id(String.valueOf(threeId));
            model.setThree_name(threeName);
            model.setFour_name(mSelectFour.getText().toString());
            model.setOpen_id(open_id);
            model.setOpen_name(open_name);
            model.setTag_id(tagId);
            // On success, productionWorkSuccess stores the new work-warehouse id in workId, and
            // that switches the screen to edit mode.
            mPresenter.productionWork(model);
        }
    }

    @OnClick(R.id.txt_select_one)
    void onSelectOneClick() {
        // The level selectors, like the tag, audience and date selectors, stop responding once
        // workId is set.
        if (CheckUtil.isNotEmpty(workId)) {
            return;
        }
        oneBaseDialog.show();

    }

    @OnClick(R.id.txt_select_two)
    void onSelectTwoClick() {
        if (CheckUtil.isNotEmpty(workId)) {
            return;
        }

        // The request uses oneId as pid. A custom first-level name leaves oneId at 0, so the
        // request is sent with pid 0.
        if (CheckUtil.isEmpty(mSelectOne.getText().toString())) {
            ToastUitl.showShort(this, "请先选择一级菜单");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", "");
        map.put("pid", oneId);

        // The response arrives in getSportsLibrarySuccess, which replaces the second-level items
        // and opens that dialog.
        mPresenter.getSportsLibrary(map);
    }

    @OnClick(R.id.txt_select_three)
    void onSelectThreeClick() {
        if (CheckUtil.isNotEmpty(workId)) {
            return;
        }
        if (CheckUtil.isEmpty(mSelectOne.getText().toString())) {
            ToastUitl.showShort(this, "请先选择一级菜单");
            return;
        }

        if (CheckUtil.isEmpty(mSelectTwo.getText().toString())) {
            ToastUitl.showShort(this, "请先选择二级菜单");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The third-level list is keyed by the confirmed second-level id and sent with type "add".
        // getListTwoSuccess receives it and opens the dialog.
        map.put("pid", twoId);
        map.put("type", "add");

        mPresenter.getListTwo(map);
    }

    /**
     * Multi-select tag dialog built by initTagDialog. Its items persist between openings because
     * onSelectTagClick reuses them.
     */
    BaseDialog tagDialog;

    /**
     * 初始化一级菜单弹窗
     */
    void initOneBaseDialog() {
        oneBaseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_occupation;
            }
        };
        // Cancel only closes the dialog, so unconfirmed check changes stay on the items and
        // reappear the next time it opens.
        oneBaseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneBaseDialog.dismiss();
            }
        });
        oneBaseDialog.findViewById(R.id.txt_info).setVisibility(View.GONE);
        // Each row shows its check flag through the themed background and white text. Unchecked
        // rows use the white background and the normal font colour.
        oneAdapter = new CommonAdapter<ProductionLibraryBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, final ProductionLibraryBean item, final int position) {
                TextView txt_name = (TextView) mHolder.getView(R.id.txt_name);
                txt_name.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                txt_name.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getName());

                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Choosing "其他" skips the list selection and asks for free text, which
                        // becomes the first-level name.
                        if ("其他".equals(item.getName())) {
                            oneBaseDialog.dismiss();

                            final BaseDialog baseDialog = new BaseDialog(ProductionLibraryActivity.this) {
                                @Override
                                public int getLayoutResId() {
                                    return R.layout.dialog_other;
                                }
                            };

                            final EditText mContent = (EditText) baseDialog.findViewById(R.id.edit_content);
                            baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (CheckUtil.isEmpty(mContent.getText().toString())) {
                                        ToastUitl.showShort(ProductionLibraryActivity.this, "请输入内容");
                                        return;
                                    }
                                    baseDialog.dismiss();
                                    // A custom name gets id 0. The list's check flags are left as
                                    // they were, and the tag and add-action visibility is not
                                    // toggled on this path.
                                    oneId = 0;
                                    oneName = mContent.getText().toString();
                                    mSelectOne.setText(mContent.getText().toString());
                                }
                            });
                            baseDialog.show();
                        } else {
                            // Single selection: tapping an unchecked row clears every row and
                            // checks this one. Tapping the checked row unchecks it and leaves
                            // nothing selected.
                            if (!item.isCheck()) {
                                for (ProductionLibraryBean pageBean : oneAdapter.getDatas()) {
                                    pageBean.setCheck(false);
                                }
                                item.setCheck(true);
                                // A full refresh is needed here because other rows may have lost
                                // their check. The uncheck path changes only this row.
                                oneAdapter.notifyDataSetChanged();
                            } else {
                                item.setCheck(false);
                                oneAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                });
            }
        };
        RecyclerView mRecyclerView = (RecyclerView) oneBaseDialog.findViewById(R.id.recycler_view);
        // One column, since the first level holds only four fixed options.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(oneAdapter);

        // The first-level options are fixed in code, and the first one starts checked. Confirming
        // without a tap therefore selects "动作库" with id 29.
        oneAdapter.addData(new ProductionLibraryBean(true, "动作库", 29));
        oneAdapter.addData(new ProductionLibraryBean(false, "课程库", 60));
        oneAdapter.addData(new ProductionLibraryBean(false, "运动医学", 61));
        oneAdapter.addData(new ProductionLibraryBean(false, "运动处方", 62));

        oneBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = "";
                int id = 0;
                // Picks the checked row. With single selection there is at most one, and if none
                // is checked, name stays empty and the confirm is rejected.
                for (ProductionLibraryBean bean : oneAdapter.getDatas()) {
                    if (bean.isCheck()) {
                        name = bean.getName();
                        id = bean.getId();
                    }
                }

                if (CheckUtil.isEmpty(name)) {
                    ToastUitl.showShort(ProductionLibraryActivity.this, "请选择一级菜单");
                    return;
                }
                oneId = id;
                oneName = name;
                mSelectOne.setText(name);
                // Picking "动作库" shows the tag selector and hides add-action. Any other choice does
                // the reverse.
                mSelectTag.setVisibility("动作库".equals(name) ? View.VISIBLE : View.GONE);
                mAddAction.setVisibility("动作库".equals(name) ? View.GONE : View.VISIBLE);
                oneBaseDialog.dismiss();
            }
        });

        // All the selection dialogs open from the bottom of the screen.
        oneBaseDialog.setGravity(Gravity.BOTTOM);
    }

    /**
     * 初始化二级菜单弹窗
     */
    void initTwoBaseDialog() {
        twoBaseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_occupation;
            }
        };
        twoBaseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twoBaseDialog.dismiss();
            }
        });
        twoBaseDialog.findViewById(R.id.txt_info).setVisibility(View.GONE);
        twoAdapter = new CommonAdapter<SportsLibraryModel.ListBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, final SportsLibraryModel.ListBean item, final int position) {
                TextView txt_name = (TextView) mHolder.getView(R.id.txt_name);
                txt_name.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                txt_name.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getName());

                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same "其他" free-text path as the first level. Here it sets twoId to 0
                        // and twoName to the typed text.
                        if ("其他".equals(item.getName())) {
                            twoBaseDialog.dismiss();

                            final BaseDialog baseDialog = new BaseDialog(ProductionLibraryActivity.this) {
                                @Override
                                public int getLayoutResId() {
                                    return R.layout.dialog_other;
                                }
                            };

                            final EditText mContent = (EditText) baseDialog.findViewById(R.id.edit_content);
                            baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (CheckUtil.isEmpty(mContent.getText().toString())) {
                                        ToastUitl.showShort(ProductionLibraryActivity.this, "请输入内容");
                                        return;
                                    }
                                    baseDialog.dismiss();
                                    twoId = 0;
                                    twoName = mContent.getText().toString();
                                    mSelectTwo.setText(mContent.getText().toString());
                                }
                            });
                            baseDialog.show();
                        } else {
                            // Same single-selection toggle as the first level: check only this
                            // row, or uncheck it if it was already checked.
                            if (!item.isCheck()) {
                                for (SportsLibraryModel.ListBean pageBean : twoAdapter.getDatas()) {
                                    pageBean.setCheck(false);
                                }
                                item.setCheck(true);
                                twoAdapter.notifyDataSetChanged();
                            } else {
                                item.setCheck(false);
                                twoAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                });
            }
        };
        RecyclerView mRecyclerView = (RecyclerView) twoBaseDialog.findViewById(R.id.recycler_view);
        // Three columns, since the second- and third-level lists can be longer than the fixed
        // first level.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(twoAdapter);

        twoBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = "";
                int id = 0;
                // Stores the checked item's id and name. These are what the third-level request
                // and the save request use.
                for (SportsLibraryModel.ListBean bean : twoAdapter.getDatas()) {
                    if (bean.isCheck()) {
                        name = bean.getName();
                        id = bean.getId();
                    }
                }

                if (CheckUtil.isEmpty(name)) {
                    ToastUitl.showShort(ProductionLibraryActivity.this, "请选择二级菜单");
                    return;
                }
                twoId = id;
                twoName = name;
                mSelectTwo.setText(name);
                twoBaseDialog.dismiss();
            }
        });

        twoBaseDialog.setGravity(Gravity.BOTTOM);
    }

    /**
     * 初始化三级菜单弹窗
     */
    void initThreeBaseDialog() {
        threeBaseDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_occupation;
            }
        };
        threeBaseDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threeBaseDialog.dismiss();
            }
        });
        threeBaseDialog.findViewById(R.id.txt_info).setVisibility(View.GONE);
        threeAdapter = new CommonAdapter<SportsLibraryModel.List2Bean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, final SportsLibraryModel.List2Bean item, final int position) {
                TextView txt_name = (TextView) mHolder.getView(R.id.txt_name);
                txt_name.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                txt_name.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getName());

                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same "其他" free-text path. A custom third level sends threeId 0 on
                        // save.
                        if ("其他".equals(item.getName())) {
                            threeBaseDialog.dismiss();

                            final BaseDialog baseDialog = new BaseDialog(ProductionLibraryActivity.this) {
                                @Override
                                public int getLayoutResId() {
                                    return R.layout.dialog_other;
                                }
                            };

                            final EditText mContent = (EditText) baseDialog.findViewById(R.id.edit_content);
                            baseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (CheckUtil.isEmpty(mContent.getText().toString())) {
                                        ToastUitl.showShort(ProductionLibraryActivity.this, "请输入内容");
                                        return;
                                    }
                                    baseDialog.dismiss();
                                    threeId = 0;
                                    threeName = mContent.getText().toString();
                                    mSelectThree.setText(mContent.getText().toString());
                                }
                            });
                            baseDialog.show();
                        } else {
                            // Same single-selection toggle as the upper levels.
                            if (!item.isCheck()) {
                                for (SportsLibraryModel.List2Bean pageBean : threeAdapter.getDatas()) {
                                    pageBean.setCheck(false);
                                }
                                item.setCheck(true);
                                threeAdapter.notifyDataSetChanged();
                            } else {
                                item.setCheck(false);
                                threeAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                });
            }
        };
        RecyclerView mRecyclerView = (RecyclerView) threeBaseDialog.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(threeAdapter);

        threeBaseDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = "";
                int id = 0;
                // Stores the checked item as the third level. Save sends it as three_id and
                // three_name.
                for (SportsLibraryModel.List2Bean bean : threeAdapter.getDatas()) {
                    if (bean.isCheck()) {
                        name = bean.getName();
                        id = bean.getId();
                    }
                }

                if (CheckUtil.isEmpty(name)) {
                    ToastUitl.showShort(ProductionLibraryActivity.this, "请选择三级菜单");
                    return;
                }
                threeId = id;
                threeName = name;
                mSelectThree.setText(name);
                threeBaseDialog.dismiss();
            }
        });

        threeBaseDialog.setGravity(Gravity.BOTTOM);
    }

    /**
     * 初始化标签弹窗，最多可选5个
     */
    void initTagDialog() {
        tagDialog = new BaseDialog(this) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_occupation;
            }
        };
        tagDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagDialog.dismiss();
            }
        });
        tagDialog.findViewById(R.id.txt_info).setVisibility(View.GONE);
        tagAdapter = new CommonAdapter<CategoryListModel.ListBean>(this, R.layout.item_education) {
            @Override
            protected void convert(ViewHolder mHolder, final CategoryListModel.ListBean item, final int position) {
                TextView txt_name = (TextView) mHolder.getView(R.id.txt_name);
                txt_name.setBackgroundResource(item.isCheck() ? R.drawable.sel_btn_bg_theme_8 : R.drawable.sel_btn_bg_white_8);
                txt_name.setTextColor(getResources().getColor(item.isCheck() ? R.color.white : R.color.font_color));
                mHolder.setText(R.id.txt_name, item.getName());

                mHolder.getView(R.id.txt_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Multi selection: a new check is allowed only while fewer than five items
                        // are checked. For example, with five tags checked, tapping a sixth shows
                        // the limit message and changes nothing. Unchecking is always allowed.
                        if (!item.isCheck()) {
                            int checkedCount = 0;
                            // The count is taken over every item, not only the visible ones.
                            for (CategoryListModel.ListBean pageBean : tagAdapter.getAllData()) {
                                if (pageBean.isCheck()) {
                                    ++checkedCount;
                                }
                            }
                            if (checkedCount >= 5) {
                                ToastUitl.showShort(ProductionLibraryActivity.this, "最多可选5个标签");
                            } else {
                                item.setCheck(true);
                                tagAdapter.notifyItemChanged(position);
                            }
                        } else {
                            item.setCheck(false);
                            tagAdapter.notifyItemChanged(position);
                        }
                    }
                });
            }
        };
        RecyclerView mRecyclerView = (RecyclerView) tagDialog.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(tagAdapter);

        tagDialog.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = "";
                String id = "";
                // Builds comma-terminated lists in item order. For example, checked ids 3 and 7
                // give "3,7,".
                for (CategoryListModel.ListBean bean : tagAdapter.getAllData()) {
                    if (bean.isCheck()) {
                        name += bean.getName() + ",";
                        id += bean.getId() + ",";
                    }
                }

                if (CheckUtil.isEmpty(name)) {
                    ToastUitl.showShort(ProductionLibraryActivity.this, "请选择标签");
                    return;
                }
                // Strips the trailing comma, so "3,7," becomes "3,7". The empty-name check above
                // ensures at least one character is there to remove.
                tagId = id.substring(0, id.length() - 1);
                mSelectTag.setText(name.substring(0, name.length() - 1));
                tagDialog.dismiss();
            }
        });

        tagDialog.setGravity(Gravity.BOTTOM);
    }

    /**
     * Built on the first successful open-list load and then reused, so later clicks show the same
     * choices without another request.
     */
    OptionsPickerView pickerView;

    @OnClick(R.id.txt_open_to)
    void onOpenToClick() {
        if (CheckUtil.isNotEmpty(workId)){
            return;
        }
        // The first click requests the audience list. getOpenListSuccess builds the picker and
        // shows it.
        if (pickerView != null) {
            pickerView.show();
        } else {
            HashMap<String, Object> param = new HashMap<>();
            mPresenter.getOpenList(param);
        }
    }

    @OnClick(R.id.txt_select_date)
    void onDateClick() {
        if (CheckUtil.isNotEmpty(workId)){
            return;
        }
        // The chosen date replaces dateTime and the label, using the same yyyy-MM-dd format as the
        // default.
        PickerViewUtil.initYearMonthDayPicker(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                mDate.setText(dateTime);
            }
        }).show();

    }


    @Override
    protected ProductionToolsContract.Presenter initPresenter() {
        // The presenter calls back into the View methods below with the results of each request.
        return new ProductionToolsPresenter(this);
    }

    @Override
    public void getSportsLibrarySuccess(SportsLibraryModel model) {
        dismissLoadingDialog();
        // Replaces the second-level items with the server list and then opens the dialog.
        twoAdapter.clearData();
        twoAdapter.addAllData(model.getList());

        twoBaseDialog.show();
    }

    @Override
    public void getListTwoSuccess(SecondWorkWarehouseListModel model) {
        dismissLoadingDialog();
        // Replaces the third-level items with the server list and then opens the dialog.
        threeAdapter.clearData();
        threeAdapter.addAllData(model.getList());

        threeBaseDialog.show();
    }

    @Override
    public void getListThreeSuccess(ThreeWorkWarehouseListModel model) {
        dismissLoadingDialog();
        fourAdapter.clearData();
        fourAdapter.addAllData(model.getList());

        fourBaseDialog.show();
    }

    @Override
    public void productionToolsSuccess(ProductionToolsModel model) {
        dismissLoadingDialog();
        // Refreshes the label from the current open_name, so it shows the audience that was
        // actually saved.
        mOpenTo.setText(open_name);
        ToastUitl.showShort(this, "保存成功");
        // Stores the returned tool id as workId, which puts the screen into edit mode just like
        // productionWorkSuccess.
        workId = String.valueOf(model.getToolId());
    }

    @Override
    public void productionWorkSuccess(ProductionWorkModel model) {
        dismissLoadingDialog();
        mOpenTo.setText(open_name);
        ToastUitl.showShort(this, "保存成功");
        // The returned work-warehouse id becomes workId. The add-module, add-action and update
        // requests use it as tool_id.
        workId = String.valueOf(model.getWorkWarehouseId());
    }

    @Override
    public void getToolDetailsSuccess(ToolsDetailsModel model) {
        dismissLoadingDialog();
        // Clears first and adds only a non-empty sub list, so an empty result leaves the module
        // list empty rather than stale.
        mAdapter.clearData();
        if (CheckUtil.isListNotEmpty(model.getSub())) {
            mAdapter.addAllData(model.getSub());
        }
    }

    @Override
    public void getWorkwarehouseDetailsSuccess(ToolsDetailsModel model) {
        dismissLoadingDialog();
        mAdapter.clearData();
        if (CheckUtil.isListNotEmpty(model.getSub())) {
            mAdapter.addAllData(model.getSub());
        }
    }

    @Override
    public void getOpenListSuccess(final OpenListModel model) {
        dismissLoadingDialog();
        // options1 indexes into the loaded list. The chosen entry supplies both the label text and
        // the open_id and open_name values that save sends.
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String name = model.getList().get(options1).getPickerViewText();
                open_id = model.getList().get(options1).getOpen_id();
                open_name = model.getList().get(options1).getOpen_name();
                mOpenTo.setText(name);
            }
        }).setSubmitColor(getResources().getColor(R.color.theme_color))
                .setCancelColor(getResources().getColor(R.color.theme_color))
                .setTitleBgColor(getResources().getColor(R.color.custom_text_bg_color))
                .setTextColorCenter(getResources().getColor(R.color.theme_color))
                .setTitleSize(18)
                .build();

        // One-level picker fed directly with the server list. It is shown immediately after the
        // first load.
        pickerView.setPicker(model.getList());
        pickerView.show();
    }

    @Override
    public void getCategoryListSuccess(final CategoryListModel model) {
        dismissLoadingDialog();
        if (type == 1) {
            final ArrayList<ArrayList<CategoryListModel.ListBean.SubBean>> options2Items = new ArrayList<>();
            final ArrayList<CategoryListModel.ListBean> options1Items = new ArrayList<>();
            options1Items.addAll(model.getList());
            for (CategoryListModel.ListBean bean : model.getList()) {
                options2Items.add(bean.getSub());
            }

            pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String name = options1Items.get(options1).getPickerViewText();

                    String son = "";

                    if (CheckUtil.isListNotEmpty(options2Items.get(options1))) {
                        cateId = String.valueOf(options2Items.get(options1).get(option2).getId());
                        son = options2Items.get(options1).get(option2).getPickerViewText();
                    } else {
                        cateId = String.valueOf(options1Items.get(options1).getId());
                    }
                    mQuestionnaireName.setText(String.format("%s·%s", name, son));
                }
            })
                    .setOutSideCancelable(false)
                    .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tv_affirm = (TextView) v.findViewById(R.id.txt_affirm);
                            final TextView iv_cancel = (TextView) v.findViewById(R.id.txt_cancel);
                            final EditText edit_name = (EditText) v.findViewById(R.id.edit_name);
                            final EditText edit_content = (EditText) v.findViewById(R.id.edit_content);
                            tv_affirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvCustomOptions.dismiss();
                                    pvCustomOptions.returnData();
                                }
                            });

                            iv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvCustomOptions.dismiss();
                                }
                            });
                        }
                    })
                    .build();

            pvCustomOptions.setPicker(options1Items, options2Items);
            pvCustomOptions.show();
        } else if (type == 2) {
            // Replacing the data also replaces the items' check flags with those in the new model,
            // so any unconfirmed checks are lost.
            tagAdapter.clearData();
            tagAdapter.addAllData(model.getList());
            tagDialog.show();
        }
    }

    @Override
    public void getToolCateSuccess(MyToolsCateModel model) {
        // The tool-category result is not used on this screen, apart from closing the loading
        // dialog.
        dismissLoadingDialog();
    }

    @Override
    public void addModuleSuccess(BaseModel model) {
        ToastUitl.showShort(this, "添加成功");

        // After modules are added, the details are reloaded with workId so the list shows the
        // server's copy.
        Map<String, Object> map = new HashMap<>();
        map.put("tool_id", workId);

        mPresenter.getWorkwarehouseDetails(map);
    }

    @Override
    public void updateWorkwarehouseSuccess(BaseModel model) {
        // A successful update ends the screen.
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");
        finish();
    }

    @Override
    public void setConfigureMemberInformationSuccess(BaseModel model) {
        dismissLoadingDialog();
        ToastUitl.showShort(this, "保存成功");
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results from every launched screen are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10000) {
                if (intent != null) {
                    // Only result_type 2 from the module editor triggers a reload, and any other
                    // value leaves the list unchanged.
                    if (intent.getIntExtra("result_type", 0) == 2) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("tool_id", workId);

                        mPresenter.getWorkwarehouseDetails(map);
                    }
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                if (intent != null) {
                    // Uploads the picked images through UploadImageHelp. Each success callback
                    // updates the module captured at the last image click.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                    UploadImageHelp.uploadImageList(selectList, new DataSource.Callback<UploadImageModel>() {
                        @Override
                        public void onDataNotAvailable(String strRes) {
                            ToastUitl.showShort(ProductionLibraryActivity.this, "上传失败");
                        }

                        @Override
                        public void onDataLoaded(UploadImageModel model) {
                            // Each uploaded image replaces the last entry, which is the add-image
                            // cell, with the new URL, then copies the adapter data back into the
                            // module's photo list. For example, [a, b, cell] becomes [a, b, c],
                            // and since 3 is less than 5 the "123" cell is added back.
                            mImageAdapter.removeData(mImageAdapter.getAllData().size() - 1);
                            mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean(model.getUrl()));
                            mPhotoList.clear();
                            mPhotoList.addAll(mImageAdapter.getAllData());
                            if (mImageAdapter.getDatas().size() < 5) {
                                mImageAdapter.addData(new WorkWarehouseDetailModel.ListBean.ValueBean("123"));
                            }
                        }
                    });
                }
            } else if (requestCode == 20000) {
                // 动作选择结果回调
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                // Each action returned from the picker becomes an "add_action" module. The
                // action's pid is used as the module id, and its work_warehouse_id is used as the
                // single value, along with the fields "" and "1".
                List<SportsLibraryModel.List3Bean> resultList = bundle.getParcelableArrayList("list");
                List<AddModuleModel.ListBean> list = new ArrayList<>();

                for (SportsLibraryModel.List3Bean bean : resultList) {
                    AddModuleModel.ListBean bean1 = new AddModuleModel.ListBean();
                    bean1.setTitle(bean.getName());
                    bean1.setType("add_action");
                    bean1.setId(String.valueOf(bean.getPid()));
                    List<AddModuleReqModel.ListBean.ValueBean> value = new ArrayList<>();
                    value.add(new AddModuleReqModel.ListBean.ValueBean(String.valueOf(bean.getWork_warehouse_id()), "", "1"));
                    bean1.setValue(value);
                    list.add(bean1);
                }
                // The modules are attached to the saved entry through workId with is_type "2".
                // addModuleSuccess then reloads the details.
                AddModuleReqModel model = new AddModuleReqModel();
                model.setTool_id(workId);
                model.setIs_type("2");
                model.setSub(list);
                mPresenter.addModule(model);
            } else if (requestCode == 8000) {
                // Reloads the saved entry's details, using workId as tool_id, whenever this
                // request code returns RESULT_OK.
                Map<String, Object> map = new HashMap<>();
                map.put("tool_id", workId);

                mPresenter.getWorkwarehouseDetails(map);
            }
        }
    }

    OptionsPickerView pvCustomOptions;

}
