/*
 * Opens message management directly by intent after sign-in and checks that the title image was
 * created from the expected mipmap resource.
 */
package net.pelronix.unified.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Message management, opened by its class, shows its titled screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageManagementActivityTest extends AppTest {

    @Test
    public void opensWithItsTitle() throws Exception {
        signIn();
        // An explicit intent skips the Mine tab. signIn runs first so the screen opens with a
        // session.
        MessageManagementActivity screen = (MessageManagementActivity) open(new Intent(app(), MessageManagementActivity.class));
        ImageView title = screen.findViewById(R.id.im_title);
        assertEquals(R.mipmap.wode_liuyanguanli, shadowOf(title.getDrawable()).getCreatedFromResId());
    }
}
