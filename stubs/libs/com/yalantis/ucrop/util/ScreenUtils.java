package com.yalantis.ucrop.util;

import android.content.Context;

/**
 * Stand-in for uCrop's ScreenUtils, written from the app's calls: the same method of the
 * PictureSelector that is on the class path.
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return com.luck.picture.lib.tools.ScreenUtils.getScreenWidth(context);
    }
}
