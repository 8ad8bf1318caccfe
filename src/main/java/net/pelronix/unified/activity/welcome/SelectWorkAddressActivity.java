/*
 * Lets the user pick a work address on a Tencent map and returns it to the caller. Once coarse
 * location permission is held, initLocation centres the camera on the device. Each finished camera
 * move runs a nearby search around the new centre, and a keyword search limited to the last
 * located city uses the same path: updateSearchPoiList turns SDK results into PoiInfo rows that
 * both list views index by position. Tapping a row copies its province, city, district, name and
 * coordinates into fields, which the "确定" tap puts into the result Intent. The activity forwards
 * its lifecycle calls to the MapView.
 */
package net.pelronix.unified.activity.welcome;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

import net.pelronix.unified.R;
import net.pelronix.unified.adapter.MyAdapter;
import net.pelronix.unified.adapter.SearchResultAdapter;
import net.pelronix.unified.model.PoiInfo;
import net.pelronix.unified.util.TencentLocationHelper;
import net.qiujuer.italker.utils.LogUtil;
import net.qiujuer.italker.utils.ToastUitl;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectWorkAddressActivity extends net.qiujuer.italker.common.app.Activity implements TencentMap.OnCameraChangeListener {
    /**
     * The g-prefixed fields hold the administrative parts of the last tapped row. Only a row tap
     * sets them, so they stay empty until selectIndex is non-negative, which the confirm path
     * checks.
     */
    private String gAddress = "";
    private String gName = "";
    private String gProvince = "";
    private String gCity = "";
    private String gArea = "";
    /**
     * Set to 2 when a keyword search starts and back to 1 whenever a row is picked or the keyword
     * results list is closed.
     */
    private int whatlist = 1;

    @BindView(R.id.act_aMap_back_location)
    ImageButton mAMapBackLocation;
    @BindView(R.id.act_baidu_edit)
    EditText mEdit;
    @BindView(R.id.act_baidu_search)
    Button mSearchTv;
    @BindView(R.id.act_baidu_edit_layout)
    LinearLayout mEditLayout;
    @BindView(R.id.mListView2)
    ListView mMListView2;
    @BindView(R.id.success_tv)
    TextView mSuccessTv;
    /**
     * Found by id in findAllView rather than bound through the generated binding class.
     */
    TextView title;
    private ProgressDialog mDialog;
    MyHandler myHandler;

    TencentSearch mTencentSearch;
    TencentLocationHelper mTencentLocationHelper;
    private MapView mMapView = null;
    /**
     * -1 means nothing is selected. A row tap sets it to the row's position, and confirm refuses
     * while it is negative.
     */
    int selectIndex = -1;
    MyAdapter adapter;
    /**
     * The check-mark ImageView of the row tapped last, kept so that the next selection or a new
     * keyword search can hide it.
     */
    ImageView currentSelectItem = null;
    private LatLng mLatPosition;
    private Marker mMapCenterPointerMarker;
    private Marker mPoiMarker;
    private ImageView mMarkerImg;
    private ListView poiListView;
    private double mCurrentLat;
    private double mCurrentLng;
    private boolean isFirst = true;
    private LocationManager locationManager;
    /**
     * Handed to MyAdapter at construction. Both click listeners read the tapped row from it by
     * position, and updateSearchPoiList clears it directly when a search returns nothing.
     */
    private ArrayList<PoiInfo> mList = new ArrayList<PoiInfo>();
    private boolean mIsUseSug = true;
    String address = "";
    /**
     * Starts the activity without requesting a result, so the setResult call on confirm only
     * reaches callers that use startActivityForResult instead.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, SelectWorkAddressActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_work_address;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        findAllView();
        setAllViewOnclickLinster();
        mTencentSearch = new TencentSearch(this);

        // Registered so that finished camera moves reach onCameraChangeFinished, which starts the
        // nearby search.
        mMapView.getMap().setOnCameraChangeListener(this);

      mTencentLocationHelper = new TencentLocationHelper(this);
        // The helper becomes the map's location source, which the my-location layer enabled in
        // onStatus draws from.
        mMapView.getMap().setLocationSource(mTencentLocationHelper);
        // Without the permission, the request's answer arrives in onRequestPermissionsResult under
        // code 10000, and that method calls initLocation once the permission is granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            initLocation();
        } else {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    10000);
        }


    }

    void findAllView() {
        mMapView = (MapView) findViewById(R.id.map);
        Log.e("--mMapView--", "initAMap: --mMapView--" + mMapView);
        Log.e("--aMap--", "initAMap: --mMapView--" + mMapView.getMap());
        mMarkerImg = (ImageView) findViewById(R.id.Marker_img);
        poiListView = (ListView) findViewById(R.id.ll);
        // The adapter gets the current values of currentSelectItem (null) and selectIndex (-1).
        // Later selections reach it only through setSelectIndex.
        adapter = new MyAdapter(this, mList, currentSelectItem, selectIndex);
        poiListView.setAdapter(adapter);
        title = (TextView) findViewById(R.id.title);
        // A Handler built with no Looper argument binds to the creating thread's looper, so its
        // messages run on the UI thread that sets up the widgets.
        myHandler = new MyHandler();
    }

    SearchResultAdapter mSearchAdapter;
    void setAllViewOnclickLinster() {
        // The success label works in two modes. With the text "确定" it confirms the selection. With
        // any other text, set while keyword results are shown, it closes the results list and
        // restores "确定".
        mSuccessTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSuccessTv.getText().toString().trim().equals("确定")) {
                    if (selectIndex >= 0) {
                        Intent intent = new Intent();
                        intent.putExtra("sheng", gProvince);
                        intent.putExtra("shi", gCity);
                        intent.putExtra("qu", gArea);
                        intent.putExtra("result_string", gName);
                        // Coordinates travel as strings built by concatenation, for example 39.9
                        // becomes "39.9", so the receiver has to parse them.
                        intent.putExtra("lng", "" + mCurrentLng);
                        intent.putExtra("lat", "" + mCurrentLat);
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        ToastUitl.showShort(SelectWorkAddressActivity.this, "请选择一个地址");
                    }
                } else {
                    mSuccessTv.setText("确定");
                    mMListView2.setVisibility(View.GONE);
                    whatlist = 1;
                }

            }
        });
        // Tapping a row in the nearby list shows its check mark and hides the previous one. It
        // then copies the POI's region, name and coordinates into the fields that confirm returns.
        poiListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiInfo info = mList.get(position);
                selectIndex = position;
                adapter.setSelectIndex(position);
                ImageView view_tem = view.findViewById(R.id.checked_iv);
                view_tem.setVisibility(View.VISIBLE);

                if (currentSelectItem != null)
                    currentSelectItem.setVisibility(View.INVISIBLE);
                currentSelectItem = view_tem;

                whatlist = 1;
                mCurrentLat = info.latLng.latitude;
                mCurrentLng = info.latLng.longitude;

                gProvince = info.province;
                gCity = info.city;
                gArea = info.district;
                gAddress = info.address;
                gName = info.name;
            }
        });
        // Tapping a row in the keyword results list moves the camera to that POI, hides the list
        // and records the POI the same way the nearby list does.
        mMListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


                PoiInfo info = mList.get(position);
                CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng (info.latLng.latitude,info.latLng.longitude ) );
                // When this camera move finishes, onCameraChangeFinished runs a new nearby search,
                // which replaces the rows around the chosen point.
                mMapView.getMap().animateCamera(update);



                selectIndex = position;
                ImageView view_tem = view.findViewById(R.id.checked_iv);
                view_tem.setVisibility(View.VISIBLE);


                currentSelectItem = view_tem;
                if (currentSelectItem != null)
                    currentSelectItem.setVisibility(View.VISIBLE);
                mMListView2.setVisibility(View.GONE);
                whatlist = 1;
                // Message 1 makes MyHandler refresh the adapter and show currentSelectItem's check
                // mark on a later pass of the message loop.
                myHandler.sendEmptyMessage(1);

               mCurrentLat = info.latLng.latitude;
                mCurrentLng = info.latLng.longitude;

                gProvince = info.province;
                gCity = info.city;
                gArea = info.district;
                gAddress = info.address;
                gName = info.name;
                mEditLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_2dp_bg));
                // Restores the confirm label, so the next success tap returns the selection.
                mSuccessTv.setText("确定");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In confirm mode, Back finishes the activity. In results mode, Back hides the list and
        // returns true, so the key goes no further.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(mSuccessTv.getText().toString().equals("确定")){
                finish();
            }else {
                mSuccessTv.setText("确定");
                mMListView2.setVisibility(View.GONE);
                whatlist = 1;
                return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.act_baidu_search, R.id.act_aMap_back_location, R.id.success_tv})
    public void onViewClicked(View view) {
        // Only the search button has a branch in this method.
        if (view.getId() == R.id.act_baidu_search) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                String keyword = mEdit.getText().toString();
                // A blank or whitespace-only keyword starts no search.
                if (!keyword.trim().isEmpty()) {
                    if (currentSelectItem != null)
                        currentSelectItem.setVisibility(View.INVISIBLE);
                    whatlist = 2;
                    // initDialogShow builds a fresh ProgressDialog each time, and both search
                    // callbacks dismiss it.
                    initDialogShow();
                    mIsUseSug = false;
                    TencentLocation information = mTencentLocationHelper.getLastLocation();
                    SearchParam searchParam = new SearchParam();
                    LogUtil.getInstance().e("city：" + information.getCity());
                    // The keyword search is bounded to the city of the location helper's last fix.
                    searchParam.keyword(keyword).boundary(new SearchParam.Region(information.getCity()));
                    mTencentSearch.search(searchParam, new HttpResponseListener<SearchResultObject>() {
                        @Override
                        public void onSuccess(int s, SearchResultObject searchResultObject) {
                            dismissProgressDialog();
                            if (searchResultObject != null) {
                                LogUtil.getInstance().e("成功2");
                                // A non-null result takes the same path as the nearby search,
                                // through updateSearchPoiList.
                                updateSearchPoiList(searchResultObject.data);
                            }
                        }

                        @Override
                        public void onFailure(int i, String s, Throwable throwable) {
                            dismissProgressDialog();
                            Log.e("tencent-map-samples", s, throwable);
                        }
                    });
                }
            } else {
                // Without the permission, this opens the system location settings screen and also
                // requests the permission under code 10000.
                Intent locationIntent = new Intent();
                locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(locationIntent, 200);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        10000);
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        // Runs a nearby search with the keyword "楼" and a radius of 1000 around the camera's new
        // target, with autoExtend set. Success replaces the list rows.
        LogUtil.getInstance().e(cameraPosition.target.latitude + "");
        LogUtil.getInstance().e(cameraPosition.target.longitude + "");
        mLatPosition = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);

        SearchParam.Nearby nearby = new SearchParam.Nearby();

        nearby.point(mLatPosition);
        nearby.r(1000);
        nearby.autoExtend(true);
        SearchParam searchParam = new SearchParam("楼", nearby);
        // Skips the search if a camera event arrives before the search client exists.
        if (mTencentSearch != null) {
            // Uses the base class's loading dialog, which is separate from the mDialog that the
            // keyword search uses.
            showLoadingDialog();
            mTencentSearch.search(searchParam, new HttpResponseListener<SearchResultObject>() {
                @Override
                public void onSuccess(int i, SearchResultObject baseObject) {
                    dismissLoadingDialog();
                    if (baseObject != null) {
                        LogUtil.getInstance().e("成功1");
                        updateSearchPoiList(baseObject.data);
                    }

                }

                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    dismissLoadingDialog();
                    Log.e("tencent-map-samples", s, throwable);
                }
            });
        }
    }

    /**
     * Converts SDK results into PoiInfo rows tagged with source 1. A non-empty result is cleared
     * and rebuilt through the adapter, and an empty result clears mList directly. Either way the
     * list is replaced, never merged: three results give exactly three rows.
     */
    private void updateSearchPoiList(List<SearchResultObject.SearchResultData> pData) {
        if (!pData.isEmpty()) {
            adapter.clearData();
            for (SearchResultObject.SearchResultData data : pData) {
                PoiInfo poi = new PoiInfo();
                poi.id = data.id;
                poi.name = data.title;
                poi.address = data.address;
                poi.latLng = data.latLng;
                poi.source = 1;
                poi.province = data.ad_info.province;
                poi.city = data.ad_info.city;
                poi.district = data.ad_info.district;
                adapter.addData(poi);
            }
            // A single notify after the loop redraws the list once for all the added rows.
            adapter.notifyDataSetChanged();
        } else {
            mList.clear();
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Runs UI updates on the UI thread. what 1 refreshes the list and shows the selected check
     * mark. what 2 closes the keyboard, switches the label to "返回", refreshes mSearchAdapter and
     * dismisses the progress dialog.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    adapter.notifyDataSetChanged();
                    if (currentSelectItem != null)
                        currentSelectItem.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    closeKeyboard(SelectWorkAddressActivity.this);
                    // Any label other than "确定" puts the success tap and the Back key into
                    // list-closing mode.
                    mSuccessTv.setText("返回");
                    mEditLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white_top_2dp_bg));
                    mSearchAdapter.notifyDataSetChanged();
                    dismissProgressDialog();
                    break;
            }
        }
    }

    protected void dismissProgressDialog() {
        // The isShowing check keeps a second dismiss call harmless.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void closeKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // Hides the soft keyboard using the window token of the currently focused view.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void initDialogShow() {
        initViews();
        mDialog.show();
        // The layout is set after show because showing the dialog installs its default content,
        // which would replace a layout set earlier.
        mDialog.setContentView(R.layout.progress_bar_dialog);
    }
    private void initViews() {
        // Each call replaces the previous dialog instance.
        mDialog = new ProgressDialog(this, R.style.Dialog);
        mDialog.setCancelable(false);
        // 点击Dialog外部消失
        mDialog.setCanceledOnTouchOutside(true);
    }
    private boolean mIsEnableNext = true;

    /**
     * Starts the location helper. A true status turns on the my-location dot. Each fix animates
     * the camera there, and when the animation ends it adds a marker pinned to that screen pixel,
     * so the marker stays put while the map pans beneath it.
     */
    private void initLocation() {
        mTencentLocationHelper.startLocation(
                new TencentLocationHelper.LocationCallback() {


                    @Override
                    public void onStatus(boolean status, String message) {
                        LogUtil.getInstance().e("dfadfafa" + new Gson().toJson(status));
                        if (status) {
                            mMapView.getMap().setMyLocationEnabled(true);//显示定位蓝点
                            mMapView.getMap().setMyLocationStyle(new MyLocationStyle()
                                    .myLocationType(2));
                        }
                    }

                    @Override
                    public void onLocation(final LatLng pLastLocation) {
                        LogUtil.getInstance().e("dfadfafa" + new Gson().toJson(pLastLocation));
                        if (pLastLocation != null) {
                            LogUtil.getInstance().e("dfadfafa" + new Gson().toJson(pLastLocation));
                            mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLng(pLastLocation), new TencentMap.CancelableCallback() {
                                @Override
                                public void onFinish() {
                                    mLatPosition = pLastLocation;
                                    LogUtil.getInstance().e("mLatPosition" + mLatPosition.latitude);
                                    LogUtil.getInstance().e("mLatPosition" + mLatPosition.longitude);
                                    LogUtil.getInstance().e("dfadfafa" + new Gson().toJson(pLastLocation));
                                    mMapCenterPointerMarker = mMapView.getMap().addMarker(new MarkerOptions(pLastLocation)
                                            .icon(BitmapDescriptorFactory.defaultMarker(0.0f)));
                                    // Computed after the animation, when the fix sits at the
                                    // view's centre, so the pinned pixel is the map centre.
                                    Point point = mMapView.getMap().getProjection().toScreenLocation(pLastLocation);
                                    LogUtil.getInstance().e("point" + new Gson().toJson(point));

                                    mMapCenterPointerMarker.setFixingPoint(point.x, point.y);
                                    mMapCenterPointerMarker.setFixingPointEnable(true);
                                }

                                @Override
                                public void onCancel() {

                                }

                            });

                            mIsEnableNext = true;
                        }
                    }

                });
    }


    @OnClick(R.id.im_back)
    void onBackClick() {
        finish();
    }

    //记得重写相应生命周期
    @Override
    protected void onStart() {
        super.onStart();
        // The MapView needs each activity lifecycle call forwarded to it in order to manage its
        // rendering and resources.
        mMapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mMapView.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied result asks again while the platform can still show the prompt, so this repeats
        // until the permission is granted or no longer requestable. An empty
        // grantResults array, which the platform delivers when the request is interrupted, goes
        // straight to initLocation.
        if (requestCode == 10000) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                10000);
                    }
                    return;
                }
            }
            // Reached only when every entry in grantResults is PERMISSION_GRANTED, or when the
            // array is empty.
            initLocation();
        }
    }
}
