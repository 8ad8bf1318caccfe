/*
 * Subclass of the JPush common service that adds no members and keeps all inherited behavior.
 */
package net.pelronix.unified.jpush;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {


}
