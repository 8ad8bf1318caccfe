/*
 * Holds small static helpers for formatting and rounding doubles, replacing empty strings with "",
 * and turning a Chronometer's displayed text into seconds.
 */
package net.pelronix.unified.util;

import android.widget.Chronometer;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import net.qiujuer.italker.utils.CheckUtil;

public class StringUtil {

    public static String DoubleToString(double result) {
        // The pattern always prints two decimals, so 1 becomes "1.00" and 3.456 becomes "3.46".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(result);
    }

    /**
     * String对象非空判断
     *
     * @return 为空时返回空字符串,否则原样返回
     */
    public static String strObj(String str) {
        if (CheckUtil.isEmpty(str)) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * double值四舍五入,保留两位小数
     */
    public static double doubleTwo(double d) {
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds half up to 2.68
        // rather than using its slightly smaller binary value.
        BigDecimal bd = BigDecimal.valueOf(d);
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 将计时器时间转换为秒数
     * @param cmt 计时器
     */
    public static int getChronometerSeconds(Chronometer cmt)
    {
        String text=cmt.getText().toString();
        int seconds=0;
        // Only "HH:MM:SS" (8 chars), "H:MM:SS" (7 chars) and "MM:SS" (5 chars) are parsed. Any other length returns 0.
        if (text.length()==8 || text.length()==7)//xx:xx:xx
        {
            String[] texts=text.split(":");
            // For "01:02:03", 1*3600 + 2*60 + 3 = 3723; the seven-character "1:02:03" gives the
            // same result.
            seconds=Integer.parseInt(texts[0])*3600+Integer.parseInt(texts[1])*60+Integer.parseInt(texts[2]);
        }
        else if(text.length()==5){
            String[] texts=text.split(":");
            // For "05:30", 5*60 + 30 = 330 seconds.
            seconds=Integer.parseInt(texts[0])*60+Integer.parseInt(texts[1]);
        }
        return  seconds;
    }
}
