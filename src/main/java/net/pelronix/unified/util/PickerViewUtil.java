/*
 * Builds preconfigured time pickers and a three-level province, city and area options picker from
 * the Android-PickerView library, and loads the area data off the main thread. A caller creates a
 * MyHandler, which stores its context in the shared static mContext, assigns it to myHandler and
 * sends MSG_LOAD_DATA. The handler starts one worker thread running initJsonData. That method
 * reads province_data.json from assets, turns it into beans through parseData, fills the three
 * static option lists, and posts MSG_LOAD_SUCCESS back, which sets isLoaded. initPickerView hands
 * those shared lists to a picker, so callers should check isIsLoaded first; MSG_LOAD_FAILED has no
 * matching case, so after a failed read isLoaded stays false.
 */
package net.pelronix.unified.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;

import net.pelronix.unified.R;
import net.qiujuer.italker.utils.DateUtil;

import org.json.JSONArray;

/**
 * 弹出选择器工具类
 */

public class PickerViewUtil {
    /**
     * Callers send this to myHandler to start loading; the other two codes are posted only by the
     * worker.
     */
    public static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Created at most once and never reset, so later MSG_LOAD_DATA messages, even after a failed
     * load, start no new read.
     */
    private static Thread thread;//地区选择器所需数据子线程
    /**
     * Must be assigned before MSG_LOAD_DATA is handled, because initJsonData and parseData post
     * their results through it from the worker thread.
     */
    public static MyHandler myHandler;//地区选择器数据源初始化所需Handler
    private static boolean isLoaded = false;//地区选择器数据源是否加载完成判断
    /**
     * Written only by the MyHandler constructor and read by initJsonData to open the asset, so the
     * most recently created handler's context is the one used.
     */
    private static Context mContext;

    //地区选择器所需数据
    public static ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Index i holds the city names of options1Items.get(i); this alignment is what the options
     * picker needs to link its wheels.
     */
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * options3Items.get(i).get(c) lists the areas of city c in province i, with a single "" when
     * the city has none.
     */
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Only static members are used, so no instance is meant to exist.
     */
    private PickerViewUtil() {
    }

    /**
     * Extends the no-argument Handler, so messages run on the Looper of the thread that creates
     * it, normally the main thread.
     */
    public static class MyHandler extends Handler {
        public MyHandler(Context context) {
            mContext=context;
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Guards against starting a second reader when MSG_LOAD_DATA arrives again.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //在子线程中读取并解析json文件中的数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Runs on the handler's thread only after the worker has finished filling all
                    // three lists, so a true value means they are complete.
                    isLoaded = true;
                    break;
            }
        }
    }

    /**
     * 时间选择器,年月
     */
    public static TimePickerView initYearMonthPicker(Context mContext, OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // setType flags are year, month, day, hour, minute, second in that order; only year and
        // month wheels show, with empty labels, and tapping outside does not dismiss the picker.
        return new TimePickerBuilder(mContext, listener)
                .setType(new boolean[]{true, true, false, false, false, false})// 显示年月
                .setTitleColor(Color.WHITE)
                .setDividerColor(0x00000000)
                .setTextColorCenter(mContext.getResources().getColor(R.color.theme_color))//设置选中项文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.theme_color))
                .setCancelColor(mContext.getResources().getColor(R.color.theme_color))
                .setTitleBgColor(mContext.getResources().getColor(R.color.custom_text_bg_color))
                .setOutSideCancelable(false)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * 时间选择器,年月日
     */
    public static TimePickerView initYearMonthDayPicker(Context mContext, OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Same styling as the year-month picker, with the day wheel also enabled.
        return new TimePickerBuilder(mContext, listener)
                .setType(new boolean[]{true, true, true, false, false, false})// 显示年月日
                .setTitleColor(Color.WHITE)
                .setDividerColor(0x00000000)
                .setTextColorCenter(mContext.getResources().getColor(R.color.theme_color))//设置选中项文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.theme_color))
                .setCancelColor(mContext.getResources().getColor(R.color.theme_color))
                .setTitleBgColor(mContext.getResources().getColor(R.color.custom_text_bg_color))
                .setOutSideCancelable(false)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * 时间选择器,月日
     */
    public static TimePickerView initMonthDayPicker(Context mContext, OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Year wheel hidden, so only month and day are chosen; styling matches the other plain
        // date pickers.
        return new TimePickerBuilder(mContext, listener)
                .setType(new boolean[]{false, true, true, false, false, false})// 显示月日
                .setTitleColor(Color.WHITE)
                .setDividerColor(0x00000000)
                .setTextColorCenter(mContext.getResources().getColor(R.color.theme_color))//设置选中项文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.theme_color))
                .setCancelColor(mContext.getResources().getColor(R.color.theme_color))
                .setTitleBgColor(mContext.getResources().getColor(R.color.custom_text_bg_color))
                .setOutSideCancelable(false)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * 时间选择器,24小时,时分
     * 00:00
     */
    public static TimePickerView initHourMinutePicker(Context mContext, OnTimeSelectListener listener) {
        // Only the hour and minute wheels show, each suffixed with its unit label; no date range
        // is set.
        return new TimePickerBuilder(mContext, listener)
                .setType(new boolean[]{false, false, false, true, true, false})// 显示时分
                .setTitleColor(Color.WHITE)
                .setDividerColor(0x00000000)
                .setTextColorCenter(mContext.getResources().getColor(R.color.theme_color))//设置选中项文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.theme_color))
                .setCancelColor(mContext.getResources().getColor(R.color.theme_color))
                .setTitleBgColor(mContext.getResources().getColor(R.color.custom_text_bg_color))
                .setOutSideCancelable(false)
                .setLabel("", "", "", "时", "分", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * 时间选择器,年月日时分(从明天起,至十年后)
     */
    public static TimePickerView initDateHourMinutePicker(Context mContext, OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Year, month and day are taken from formatted strings of the current timestamp and parsed
        // as integers.
        long ms = System.currentTimeMillis();
        int year = Integer.valueOf(DateUtil.timeStamp2Strtime(ms + "", "yyyy"));
        int month = Integer.valueOf(DateUtil.timeStamp2Strtime(ms + "", "MM"));
        int day = Integer.valueOf(DateUtil.timeStamp2Strtime(ms + "", "dd"));
        // "MM" gives 1 to 12 while Calendar months start at 0, hence month - 1; on the last day of
        // a month, day + 1 exceeds the month length and lenient Calendar rolls it into the 1st of
        // the next month.
        startDate.set(year, month - 1, day + 1);
        // Month 11 is December, so the range ends on the last day of the year ten years ahead.
        endDate.set(year + 10, 11, 31);

        // isCyclic makes each wheel wrap around, and setRangDate keeps the selection between
        // tomorrow and the end date.
        return new TimePickerBuilder(mContext, listener)
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setTitleColor(Color.WHITE)
                .setDividerColor(0xffeb0b0b)
                .setTextColorCenter(mContext.getResources().getColor(R.color.theme_color))//设置选中项文字颜色
                .setSubmitColor(0xffffffff)
                .setCancelColor(0xffffffff)
                .setTitleBgColor(0xffeb0b0b)
                .setOutSideCancelable(false)
                .isCyclic(true)//循环滚动
                .setRangDate(startDate, endDate)//设置开始与结束日期
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * 时间选择器,年月日(从明天起,至十年后)
     */
    public static TimePickerView initDateFromTomorrowPicker(Context mContext, OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Same start-date derivation as initDateHourMinutePicker: tomorrow, at the current time of
        // day.
        long ms = System.currentTimeMillis();
        int year = Integer.valueOf(DateUtil.timeStamp2Strtime(ms + "", "yyyy"));
        int month = Integer.valueOf(DateUtil.timeStamp2Strtime(ms + "", "MM"));
        int day = Integer.valueOf(DateUtil.timeStamp2Strtime(ms + "", "dd"));
        startDate.set(year, month - 1, day + 1);
        endDate.set(year + 10, 11, 31);

        // All six labels are supplied, but only the year, month and day wheels are enabled, so
        // only those three labels appear.
        return new TimePickerBuilder(mContext, listener)
                .setType(new boolean[]{true, true, true, false, false, false})// 显示年月日
                .setTitleColor(Color.WHITE)
                .setDividerColor(0xffeb0b0b)
                .setTextColorCenter(mContext.getResources().getColor(R.color.theme_color))//设置选中项文字颜色
                .setSubmitColor(0xffffffff)
                .setCancelColor(0xffffffff)
                .setTitleBgColor(0xffeb0b0b)
                .setOutSideCancelable(false)
                .isCyclic(true)//循环滚动
                .setRangDate(startDate, endDate)//设置开始与结束日期
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * 时间选择器,年月日(从当前时间起,至十年后)
     */
    public static TimePickerView initDateFromNowPicker(Context mContext, OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // End date is the same month and day ten years on; the start stays at the current moment,
        // so today is selectable.
        endDate.set(startDate.get(Calendar.YEAR) + 10, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));

        // Uses a grey and blue title bar with a title text, unlike the red bar of the two
        // tomorrow-based pickers.
        return new TimePickerBuilder(mContext, listener)
                .setType(new boolean[]{true, true, true, false, false, false})// 显示年月日
                .setTitleText("选择时间")
                .setTitleColor(0xff333333)
                .setDividerColor(0xffe3e3e3)
                .setTextColorCenter(mContext.getResources().getColor(R.color.theme_color))//设置选中项文字颜色
                .setSubmitColor(0xff0089e1)
                .setCancelColor(0xff999999)
                .setTitleBgColor(0xffe3e3e3)
                .setOutSideCancelable(false)
                .isCyclic(true)//循环滚动
                .setRangDate(startDate, endDate)//设置开始与结束日期
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * 地区选择器数据是否加载完成
     */
    public static boolean isIsLoaded() {
        // Becomes true only after MSG_LOAD_SUCCESS is processed; there is no path that sets it
        // back to false.
        return isLoaded;
    }

    /**
     * 地区选择器
     */
    public static OptionsPickerView initPickerView(Context mContext, OnOptionsSelectListener listener) {
        OptionsPickerView mOptionsPickerView = new OptionsPickerBuilder(mContext, listener)
                .setDividerColor(0xffeb0b0b)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(0xffeb0b0b)
                .setTitleText("选择地区")
                .setTextColorCenter(mContext.getResources().getColor(R.color.theme_color))//设置选中项文字颜色
                .setTitleColor(Color.WHITE)
                .setContentTextSize(18)
                .setTextColorCenter(mContext.getResources().getColor(R.color.theme_color))
                .setOutSideCancelable(false)
                .build();
        // Passes the shared lists themselves, so the picker shows whatever they hold at this
        // moment; before loading finishes they may be empty or partly filled.
        mOptionsPickerView.setPicker(options1Items, options2Items, options3Items);
        return mOptionsPickerView;
    }

    /**
     * 从assets目录中读取json文件
     */
    private static void initJsonData() {
        // Stays null when opening or reading the asset throws, which selects the failure branch
        // below.
        String JsonData=null;
        try {
            // Decodes as UTF-8; readLine drops line breaks, which is harmless because JSON treats
            // them as whitespace.
            InputStreamReader isr = new InputStreamReader(mContext.getAssets().open("province_data.json"), "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            isr.close();
            JsonData = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On a read failure the lists are left untouched and isLoaded is never set.
        if (JsonData == null) {//读取失败
            myHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            return;
        }
        // If parsing fails, this is an empty or partial list; the loop then adds less, and
        // MSG_LOAD_SUCCESS is still sent after the failure message.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson转成实体
        // Replaces the list reference rather than appending, while options2Items and options3Items
        // below are appended to.
        options1Items=jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表(第二级)
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表(第三级)

            // For each city, its name goes into the second level and its area names into the
            // third, at the same index c.
            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据,建议添加空字符串,防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (JsonBean.CityBean.AreaBean area : jsonBean.get(i).getCity().get(c).getArea()) {
                        City_AreaList.add(area.getName());//添加该城市所有地区数据
                    }
                }
                // Position c here matches position c in CityList.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Posted only after every province has been added to all three lists.
        myHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * 本地json文件解析整理成类
     */
    private static ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // The whole input must be a JSON array; each element is converted back to text and
            // deserialized by Gson into one JsonBean.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element makes optJSONObject return null, and the toString call then
                // throws; the catch below keeps the beans added before it.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Posted from the worker thread, so this also relies on myHandler having been
            // assigned.
            myHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
}
