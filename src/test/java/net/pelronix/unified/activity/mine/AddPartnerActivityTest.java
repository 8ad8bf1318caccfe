package net.pelronix.unified.activity.mine;

import static net.pelronix.unified.frags.main.MemberFragmentTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.zxing.ScanActivity;
import net.qiujuer.italker.common.Constant;
import net.qiujuer.italker.factory.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * J63 my QR code to add a partner, J64 scanning another coach's code and adding that coach as a
 * partner. The camera's decoding is the phone's: the tests read the code image the server serves.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPartnerActivityTest extends AppTest {

    /** What the QR code image the app shows at this path says. */
    private static String read(String path) throws Exception {
        BufferedImage image;
        try (InputStream in = new URL(Constant.imgUrl(path)).openStream()) {
            image = ImageIO.read(in);
        }
        int width = image.getWidth(), height = image.getHeight();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** The QR code a coach shows to be added as a partner (null: the logged-in one, else on its own phone). */
    private static String codeOf(String token) throws Exception {
        Map<String, Object> map = new HashMap<>(Map.of("type", 1, "user_id", ""));
        if (token != null) map.put("token", token);
        return read(call(Network.remote().build(map)).getUrl());
    }

    /** Scans a code from the Work tab: the scanner hands back its text. */
    private static void scan(MainActivity main, String text) {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(main, R.id.im_scan);
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", text));
    }

    @Test
    public void myCodeShowsMyCardAndNamesMe() throws Exception {
        MainActivity main = signIn();
        JsonObject profile = new JsonObject();
        profile.addProperty("occupation", "私人教练");
        profile.addProperty("start_work_time", "2018-03-01");
        server.accounts.coach("13900139000").profile = profile;
        // the arc menu: its button, then 添加伙伴 (the third item)
        ViewGroup menu = main.findViewById(R.id.arc_menu);
        menu.getChildAt(0).performClick();
        menu.getChildAt(3).performClick();
        AddPartnerActivity screen = next(AddPartnerActivity.class);
        Screens.waitFor("my card", () -> Screens.showing(screen).contains("王教练"));
        assertTrue(Screens.showing(screen).containsAll(List.of("私人教练", "2018-03-01开始工作")));

        String code = read(screen.url);
        assertTrue(code, code.contains("/index"));
        assertEquals(String.valueOf(server.accounts.coach("13900139000").id), code.split("=")[1]);
        screen.findViewById(R.id.im_scan).performLongClick();
        Screens.waitForToast("图片保存成功");
    }

    @Test
    public void scanningACoachsCodeMakesThatCoachMyPartner() throws Exception {
        MainActivity main = signIn();
        MyPartnerActivityTest.coach(server, "13700137000", "李教练", "私人教练,康复师", "星光健身");
        String li = MyPartnerActivityTest.tokenOf("13700137000");
        scan(main, codeOf(li));
        AddFriendActivity friend = next(AddFriendActivity.class);
        Screens.waitFor("the coach", () -> Screens.showing(friend).contains("李教练"));
        assertTrue(Screens.showing(friend).containsAll(List.of("私人教练", "康复师", "减脂", "深圳市南山区")));

        tap(friend, R.id.txt_affirm);
        Screens.waitForToast("添加成功");
        assertTrue(friend.isFinishing());
        MyPartnerActivity partners = next(MyPartnerActivity.class);
        Screens.waitFor("the new partner", () -> Screens.showing(partners).contains("李教练"));
        // no acceptance: I am the other coach's partner too
        assertEquals(List.of("王教练"), MyPartnerActivityTest.partnersOf(li));
    }

    @Test
    public void aCodeOfNoNewPartnerIsRefused() throws Exception {
        MainActivity main = signIn();
        scan(main, "http://example.com/shop?id=7");
        Screens.waitForToast("无效二维码");

        scan(main, codeOf(null));
        AddFriendActivity self = next(AddFriendActivity.class);
        Screens.waitFor("my card", () -> Screens.showing(self).contains("王教练"));
        tap(self, R.id.txt_affirm);
        Screens.waitForToast("不能添加自己");

        MyPartnerActivityTest.befriend(MyPartnerActivityTest.coach(server, "13700137000", "李教练", "私人教练", "星光健身"));
        scan(main, codeOf(MyPartnerActivityTest.tokenOf("13700137000")));
        AddFriendActivity again = next(AddFriendActivity.class);
        Screens.waitFor("the coach", () -> Screens.showing(again).contains("李教练"));
        tap(again, R.id.txt_affirm);
        Screens.waitForToast("已经是伙伴了");
        assertFalse(again.isFinishing());
    }
}
