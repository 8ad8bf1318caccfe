/*
 * Covers the partner QR codes: the coach's own code on the add-partner screen, and scanning
 * another coach's code to add that coach. read decodes a code image from the server with ZXing,
 * codeOf fetches the code image a given coach would show, and picture draws any code locally. scan
 * pushes such bytes through the scanner's pick-from-gallery path and hands the scanner's result
 * back to the main screen. The tests check who is shown, that adding works both ways at once, and
 * the refusals for foreign codes, oneself and an existing partner.
 */
package net.pelronix.unified.activity.mine;

import static net.pelronix.unified.frags.main.MemberFragmentTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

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
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * My QR code to add a partner, scanning another coach's code and adding that coach as a
 * partner. The tests read the code image the server serves; the scanner reads it picked from the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPartnerActivityTest extends AppTest {

    /** What the QR code image the app shows at this path says. */
    private static String read(String path) throws Exception {
        BufferedImage image;
        // The image is fetched from the same URL the app loads it from.
        try (InputStream in = new URL(Constant.imgUrl(path)).openStream()) {
            image = ImageIO.read(in);
        }
        int width = image.getWidth(), height = image.getHeight();
        // The image is read into ARGB pixels row by row, with a scanline stride equal to the
        // width.
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        // PURE_BARCODE tells ZXing the image holds only the code, unrotated, so it skips searching
        // for the code within the picture.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** The picture of the QR code a coach shows to be added as a partner (null: the logged-in one, else on its own phone). */
    private static byte[] codeOf(String token) throws Exception {
        // The map is copied into a HashMap because Map.of is immutable and the put below would
        // throw. With a null token the map has no token entry, and the test that passes null
        // expects the signed-in coach's own card.
        Map<String, Object> map = new HashMap<>(Map.of("type", 1, "user_id", ""));
        if (token != null) map.put("token", token);
        // The reply's url is a path, resolved like any image path before the picture is downloaded
        // whole.
        try (InputStream in = new URL(Constant.imgUrl(call(Network.remote().build(map)).getUrl())).openStream()) {
            return in.readAllBytes();
        }
    }

    /** A picture of a QR code of this text, as a shop prints it. */
    private static byte[] picture(String text) throws Exception {
        // Each of the 300 × 300 cells maps to one pixel: set cells become black (0) and the rest
        // white (0xFFFFFF), written out as PNG bytes.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** Scans from the Work tab a code's picture the user has on the phone: the scanner reads the one picked in the gallery. */
    private static void scan(MainActivity main, byte[] picture) throws Exception {
        // The camera permission is granted before the tap that starts the scanner for a result.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(main, R.id.im_scan);
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        // The scanner intent is opened as its own activity so its gallery button can be used.
        ScanActivity scan = (ScanActivity) open(scanner.intent);
        forgetTaps();
        tap(scan, R.id.lay_photo);
        File file = File.createTempFile("code", ".png");
        Files.write(file.toPath(), picture);
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        // The picked file comes back as the gallery's result. The scanner must then have finished
        // with result_type 1 before its result is passed on to the main screen as the answer to
        // the scanner intent.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        assertEquals("the code read", 1, shadowOf(scan).getResultIntent().getIntExtra("result_type", 0));
        shadowOf(main).receiveResult(scanner.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }

    @Test
    public void myCodeShowsMyCardAndNamesMe() throws Exception {
        MainActivity main = signIn();
        JsonObject profile = new JsonObject();
        profile.addProperty("occupation", "私人教练");
        profile.addProperty("start_work_time", "2018-03-01");
        // The profile set on the fake server's account supplies the occupation and work-start
        // lines the screen shows.
        server.accounts.coach("13900139000").profile = profile;
        // the arc menu: its button, then 添加伙伴 (the third item)
        ViewGroup menu = main.findViewById(R.id.arc_menu);
        menu.getChildAt(0).performClick();
        menu.getChildAt(3).performClick();
        AddPartnerActivity screen = next(AddPartnerActivity.class);
        Screens.waitFor("my card", () -> Screens.showing(screen).contains("王教练"));
        assertTrue(Screens.showing(screen).containsAll(List.of("私人教练", "2018-03-01开始工作")));

        // split("=")[1] is the text between the first "=" and any second one, compared with the
        // coach's id as a string.
        String code = read(screen.url);
        assertTrue(code, code.contains("/index"));
        assertEquals(String.valueOf(server.accounts.coach("13900139000").id), code.split("=")[1]);
        // A long press on the code saves the picture to the phone.
        screen.findViewById(R.id.im_scan).performLongClick();
        Screens.waitForToast("图片保存成功");
    }

    @Test
    public void scanningACoachsCodeMakesThatCoachMyPartner() throws Exception {
        MainActivity main = signIn();
        // 李教练 is registered with two occupations and a shop; the scanned code is the one he would
        // show, fetched with his own token.
        MyPartnerActivityTest.coach(server, "13700137000", "李教练", "私人教练,康复师", "星光健身");
        String li = MyPartnerActivityTest.tokenOf("13700137000");
        scan(main, codeOf(li));
        AddFriendActivity friend = next(AddFriendActivity.class);
        Screens.waitFor("the coach", () -> Screens.showing(friend).contains("李教练"));
        assertTrue(Screens.showing(friend).containsAll(List.of("私人教练", "康复师", "减脂", "深圳市南山区")));

        tap(friend, R.id.txt_affirm);
        Screens.waitForToast("添加成功");
        assertTrue(friend.isFinishing());
        // Adding closes the friend screen and opens the partner list, which must already hold him.
        MyPartnerActivity partners = next(MyPartnerActivity.class);
        Screens.waitFor("the new partner", () -> Screens.showing(partners).contains("李教练"));
        // no acceptance: I am the other coach's partner too
        assertEquals(List.of("王教练"), MyPartnerActivityTest.partnersOf(li));
    }

    @Test
    public void aCodeOfNoNewPartnerIsRefused() throws Exception {
        MainActivity main = signIn();
        // A code from outside the app is refused at scan time, before any friend screen opens.
        scan(main, picture("http://example.com/shop?id=7"));
        Screens.waitForToast("无效二维码");

        // The coach's own code still opens the friend screen; the refusal only comes on
        // confirming.
        scan(main, codeOf(null));
        AddFriendActivity self = next(AddFriendActivity.class);
        Screens.waitFor("my card", () -> Screens.showing(self).contains("王教练"));
        tap(self, R.id.txt_affirm);
        Screens.waitForToast("不能添加自己");
        // A code containing /index but with no "=" part is refused too.
        scan(main, picture("http://example.com/index"));
        Screens.waitForToast("无效二维码");

        // The two coaches are made partners beforehand with befriend, so confirming shows a toast
        // and leaves the friend screen open.
        MyPartnerActivityTest.befriend(MyPartnerActivityTest.coach(server, "13700137000", "李教练", "私人教练", "星光健身"));
        scan(main, codeOf(MyPartnerActivityTest.tokenOf("13700137000")));
        AddFriendActivity again = next(AddFriendActivity.class);
        Screens.waitFor("the coach", () -> Screens.showing(again).contains("李教练"));
        tap(again, R.id.txt_affirm);
        Screens.waitForToast("已经是伙伴了");
        assertFalse(again.isFinishing());
    }
}
