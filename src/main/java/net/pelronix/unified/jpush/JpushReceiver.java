/*
 * Subclass of the JPush message receiver that adds nothing and keeps all inherited behavior.
 */
package net.pelronix.unified.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class JpushReceiver extends JPushMessageReceiver {
}
