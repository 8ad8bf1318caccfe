package net.pelronix.unified.util;

/**
 * 防止连续快速点击
 */
public class FastClickUtil {
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * @return true when the previous accepted click was less than a second ago
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
