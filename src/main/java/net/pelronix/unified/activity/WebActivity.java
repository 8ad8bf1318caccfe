/*
 * Shows one of several text pages in a web view, chosen by an integer carried in the launch
 * intent. show() puts the integer into the intent, and initArgs reads it back. initWidget then
 * turns it into a title image and a cate_id and asks the presenter for the page. When the
 * presenter calls getAgreementSuccess, the returned content is wrapped in a fixed HTML head and
 * style block and loaded into the view.
 */
package net.pelronix.unified.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import java.util.HashMap;
import java.util.Map;

import net.pelronix.unified.R;
import net.pelronix.unified.base.PresenteActivity;
import net.qiujuer.italker.factory.model.welcome.GetAgreementModel;
import net.qiujuer.italker.factory.presenter.welcome.WebContract;
import net.qiujuer.italker.factory.presenter.welcome.WebPresenter;
import net.qiujuer.italker.factory.utils.HtmlUtil;
import net.qiujuer.italker.factory.utils.ProgressWebView;
import net.qiujuer.italker.utils.LogUtil;

public class WebActivity extends PresenteActivity<WebContract.Presenter> implements WebContract.View {

    @BindView(R.id.webView)
    ProgressWebView mWebView;

    /**
     * Intent extra key shared by show() and initArgs; both must use the same key or type falls
     * back to 0.
     */
    private static final String TYPE = "TYPE";
    private int type;

    public static void show(Context mContext, int type) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra(TYPE, type);
        mContext.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // type is read only when bundle is non-null; otherwise it keeps its default 0. The
        // superclass result is returned unchanged.
        if (bundle != null)
            type = getIntent().getIntExtra(TYPE, 0);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Values 1 to 5 each pick a title image and a cate_id. Any other value, such as the
        // default 0, sets no image and sends an empty cate_id. Example: type 2 sends cate_id "78".
        String cate_id = "";
        if (type == 1) {
            setTitleImage(R.mipmap.yonghuxieyi);
            cate_id = "79";
        } else if (type == 2) {
            setTitleImage(R.mipmap.yinsixieyi);
            cate_id = "78";
        } else if (type == 3) {
            setTitleImage(R.mipmap.guanyuwomen);
            cate_id = "80";
        } else if (type == 4) {
            setTitleImage(R.mipmap.mianzeshengming);
            cate_id = "81";
        } else if (type == 5) {
            setTitleImage(R.mipmap.chongzhixieyi);
            cate_id = "77";
        }

        Map<String, Object> map = new HashMap<>();
        map.put("cate_id", cate_id);
        mPresenter.getAgreement(map);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected WebContract.Presenter initPresenter() {
        return new WebPresenter(this);
    }

    @Override
    public void getAgreementSuccess(GetAgreementModel getAgreementModel) {
        dismissLoadingDialog();
        // The head sets UTF-8, turns off telephone-number detection and fixes the viewport scale
        // with user-scalable=0, so the page cannot be pinch-zoomed. The style caps images at 100%
        // width with auto height so they fit the screen width.
        String html = "<head>" +
                "<meta charset='utf-8'/>" +
                "<meta http-equiv='X-UA-Compatible' content='IE=edge'/>" +
                "<title>HTML</title>" +
                "<meta name='keywords' content=''/>" +
                "<meta name='description' content=''/>" +
                "<meta name='full-screen' content='yes'/>" +
                "<meta name='x5-fullscreen' content='true'/>" +
                "<!--禁止苹果手机将数字转换为手机号码-->" +
                "<meta name='format-detection' content='telephone=no'/>" +
                "<!--禁止显示苹果手机默认样式-->" +
                "<meta name='apple-mobile-web-app-capable' content='yes'/>" +
                "<!--禁止用户在手机上屏幕页面缩放-->" +
                "<meta content='width=device-width,initial-scale=1.0                  " +
                ",maximum-scale=1.0,user-scalable=0;' name='viewport'/>" +
                "</head>" +
                "<style type='text/css'>" +
                "img{" +
                "max-width:100% !important;" +
                " height:auto !important;" +
                "}" +
                "body,div,td,th{" +
                "font-size:1em; " +
                "line-height:1.2em;" +
                "}body,p{" +
                "padding:0px;" +
                " margin:0px;" +
                "}" +
                "</style>" +
                "<body>" + HtmlUtil.escapeCharsToString(getAgreementModel.getContent()) + "</body>" +
                "</html>";
        // Logs the same converted content that goes into the body.
        LogUtil.getInstance().e(HtmlUtil.escapeCharsToString(getAgreementModel.getContent()));
        // Loaded with a fixed base URL, the text/html MIME type and utf-8 encoding; the last
        // argument, the history URL, is null.
        mWebView.loadDataWithBaseURL("http://web.example/", html, "text/html", "utf-8", null);
    }
}
