package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J38 make a work-library entry; it is then listed in the library under its categories. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProductionLibraryActivityTest extends AppTest {

    /** Checks the row of this name in the menu dialog showing, and confirms it. */
    private static void choose(String name) {
        Screens.waitFor("the choice " + name, () -> Screens.texts(Screens.latestDialog()).contains(name));
        View dialog = Screens.latestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(name)) tap(list.getChildAt(i), R.id.txt_name);
        }
        tap(dialog, R.id.txt_affirm);
    }

    @Test
    public void aMadeEntryIsListedInTheLibrary() throws Exception {
        MainActivity main = signIn();
        tap(main, R.id.lay_work_library);
        SportsLibraryActivity library = next(SportsLibraryActivity.class);
        tap(library, R.id.tv_add_pro_sup);
        ProductionLibraryActivity screen = next(ProductionLibraryActivity.class);

        tap(screen, R.id.txt_save);
        assertEquals("请选择一级菜单", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.txt_select_one);
        choose("课程库");
        tap(screen, R.id.txt_select_two);
        choose("团课");
        tap(screen, R.id.txt_select_three);
        choose("燃脂");
        tap(screen, R.id.txt_save);
        assertEquals("请输入四级菜单", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.txt_select_four, "HIIT燃脂课");
        tap(screen, R.id.txt_save);
        Screens.waitForToast("保存成功");

        tap(library, R.id.txt_course_library);
        Screens.waitFor("the new entry", () -> Screens.showing(library).contains("HIIT燃脂课"));
        assertTrue(Screens.showing(library).contains("燃脂"));
    }
}
