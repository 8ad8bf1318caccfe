/*
 * Builds a WeChat OpenSDK request for a link card and sends it to one chat.
 */
package net.pelronix.unified.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.qiujuer.italker.utils.ToastUitl;

/**
 * 微信分享
 */
public class WxShareUtils {
    /**
     * App id used both to create the API object and to register the app.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Shares a web page to a WeChat chat; without WeChat installed a toast asks to install it.
     */
    public static void shareWeb(Context context, String webUrl, String title, String description) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUitl.showShort(context, "请先安装微信客户端");
            return;
        }
        // Registration runs only after the install check, so nothing registers when WeChat is
        // missing.
        api.registerApp(WX_APP_ID);
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(webUrl));
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes the transaction string differ per call, so a reply can be matched to
        // this request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // The session scene sends the link to a chat, not to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
