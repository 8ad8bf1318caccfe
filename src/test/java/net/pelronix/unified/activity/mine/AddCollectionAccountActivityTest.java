/*
 * Opens the payout account screen from the Mine tab and shows that saving without the WeChat QR
 * picture is refused. It then supplies the picture as a gallery result, saves, and reopens to find
 * every field restored from the server. openAccount and settled make each step wait until the
 * screen's loading dialog has closed, so fields are read only after the request's reply is
 * applied.
 */
package net.pelronix.unified.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.member.AddCollectionAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The payout account, with its uploaded WeChat QR code, is saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class AddCollectionAccountActivityTest extends AppTest {

    /** From the Mine tab, the collection account row, once the saved account (if any) is in. */
    private static AddCollectionAccountActivity openAccount(MainActivity main) throws Exception {
        tap(main, R.id.action_contact);
        // 王教练 is the signed-in coach's name; once it shows, the Mine summary has loaded and the
        // account row can be used.
        Screens.waitFor("the summary", () -> Screens.showing(main).contains("王教练"));
        tap(main, R.id.txt_collection_account);
        AddCollectionAccountActivity screen = next(AddCollectionAccountActivity.class);
        Screens.waitFor("the account", AddCollectionAccountActivityTest::settled);
        return screen;
    }

    /** The loading dialog of the last request is gone: its reply is in. */
    private static boolean settled() {
        // A null dialog also counts as settled, for when no loading dialog has been shown at all.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing();
    }

    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void accountIsSavedWithItsQrCodeAndShownAgain() throws Exception {
        MainActivity main = signIn();
        AddCollectionAccountActivity screen = openAccount(main);
        // A fresh coach has no saved account, so the account field starts empty.
        assertEquals("", text(screen, R.id.edit_account));
        type(screen, R.id.edit_name, "王小明");
        type(screen, R.id.edit_account, "6222020200112233445");
        type(screen, R.id.edit_bank, "工商银行");
        type(screen, R.id.edit_open_bank, "深圳南山支行");
        tap(screen, R.id.txt_save);
        Screens.waitForToast("请上传微信收款码");

        tap(screen, R.id.im_scan);
        // Tapping the QR picture starts the gallery for a result. The test answers that same
        // intent with a small temporary .png file, the way the gallery reports a picked picture.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        File picture = File.createTempFile("qrcode", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        Screens.waitForToast("上传成功");
        tap(screen, R.id.txt_save);
        // The test waits for the save's dialog to close, then finishes the screen, so the next
        // open loads the account afresh from the server.
        Screens.waitFor("saved", AddCollectionAccountActivityTest::settled);
        screen.finish();

        screen = openAccount(main);
        assertEquals("王小明", text(screen, R.id.edit_name));
        assertEquals("6222020200112233445", text(screen, R.id.edit_account));
        assertEquals("工商银行", text(screen, R.id.edit_bank));
        assertEquals("深圳南山支行", text(screen, R.id.edit_open_bank));
    }
}
