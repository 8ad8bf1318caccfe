/*
 * Drives the entry maker (ProductionLibraryActivity), reached from the work library. It checks the
 * save's refusals in order: a missing first-level menu, a missing fourth-level name and, for an
 * action, missing tags. A course entry is then listed under the library's course tab. An action
 * saved with a tag, with a module question added afterward, opens showing its path, tag and module
 * text. choose picks menu rows in the dialog showing.
 */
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
import org.robolectric.shadows.ShadowToast;

/**
 * Make a work-library entry; it is then listed in the library under its categories. An action
 * (动作库) takes tags, then modules, and is saved with them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionLibraryActivityTest extends AppTest {

    /** Checks the row of this name in the menu dialog showing, and confirms it. */
    static void choose(String name) {
        // The dialog and its rows may still be loading, so this waits until the name appears in
        // the latest dialog.
        Screens.waitFor("the choice " + name, () -> Screens.texts(Screens.latestDialog()).contains(name));
        View dialog = Screens.latestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row whose texts contain the name is tapped, so a name that is part of another
            // row's text ticks both.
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

        // Nothing chosen yet, so the first-level menu is what the save asks for.
        tap(screen, R.id.txt_save);
        assertEquals("请选择一级菜单", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.txt_select_one);
        choose("课程库");
        tap(screen, R.id.txt_select_two);
        choose("团课");
        tap(screen, R.id.txt_select_three);
        choose("燃脂");
        tap(screen, R.id.txt_save);
        // Three menu levels are chosen, but the fourth, typed rather than picked, is still empty.
        assertEquals("请输入四级菜单", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.txt_select_four, "HIIT燃脂课");
        tap(screen, R.id.txt_save);
        Screens.waitForToast("保存成功");

        tap(library, R.id.txt_course_library);
        Screens.waitFor("the new entry", () -> Screens.showing(library).contains("HIIT燃脂课"));
        assertTrue(Screens.showing(library).contains("燃脂"));
    }

    @Test
    public void anActionTakesTagsAndAModuleAndOpensWithThem() throws Exception {
        MainActivity main = signIn();
        tap(main, R.id.lay_work_library);
        SportsLibraryActivity library = next(SportsLibraryActivity.class);
        tap(library, R.id.tv_add_pro_sup);
        ProductionLibraryActivity screen = next(ProductionLibraryActivity.class);
        tap(screen, R.id.txt_select_one);
        // The first level is confirmed without a pick. The opened entry's path later begins with
        // 动作库, so that is the level this confirm keeps.
        tap(Screens.latestDialog(), R.id.txt_affirm);
        tap(screen, R.id.txt_select_two);
        choose("上肢");
        tap(screen, R.id.txt_select_three);
        choose("胸部");
        type(screen, R.id.txt_select_four, "哑铃卧推");
        tap(screen, R.id.txt_save);
        // An action is refused without a tag even with all four levels set.
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.txt_select_tag);
        choose("力量");
        tap(screen, R.id.txt_save);
        // This first save succeeds, but the screen stays open for the module below; only the next
        // save closes it.
        Screens.waitForToast("保存成功");

        AddModuleActivityTest.addQuestion(screen, R.id.txt_add, "动作要领");
        WorkPlanActivityTest.put(WorkPlanActivityTest.row(screen, R.id.recycler_view, "动作要领"), R.id.edit_content, "肘部略低于肩");
        tap(screen, R.id.txt_save);
        Screens.waitForToast("保存成功");
        assertTrue(screen.isFinishing());

        tap(library, R.id.txt_sports);
        tap(WorkPlanActivityTest.row(library, R.id.recycler_view_three, "哑铃卧推"), R.id.txt_name);
        SportsLibraryDiscussionActivity entry = next(SportsLibraryDiscussionActivity.class);
        Screens.waitFor("the entry", () -> Screens.showing(entry).contains("肘部略低于肩"));
        // The entry shows its four levels joined with "·", along with the tag and the module
        // question.
        assertTrue(Screens.showing(entry).containsAll(java.util.List.of("动作库·上肢·胸部·哑铃卧推", "力量", "动作要领")));
    }
}
