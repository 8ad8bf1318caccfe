package net.pelronix.unified.activity.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.pelronix.unified.AppTest;
import net.pelronix.unified.MainActivity;
import net.pelronix.unified.R;
import net.pelronix.unified.Screens;
import net.pelronix.unified.activity.member.ExerciseTraceActivityTest;
import net.pelronix.unified.activity.member.HistoryListActivity;
import net.pelronix.unified.activity.member.MemberStatisticsActivityTest;
import net.pelronix.unified.activity.member.TestEvaluationReportActivity;
import net.pelronix.unified.frags.main.MemberFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Write a test evaluation report for a member, with a photo; reopened from the member's history, not from the body test report. */
@RunWith(RobolectricTestRunner.class)
public class TestEvaluationReportActivityTest extends AppTest {

    /** The photo tiles of the report's photo module (the third), the add tile last. */
    static RecyclerView photos(Activity report) {
        return photos(report, 2);
    }

    /** The photo tiles of the screen's photo module at this place, the add tile last. */
    static RecyclerView photos(Activity screen, int module) {
        RecyclerView modules = screen.findViewById(R.id.recycler_view);
        Screens.waitFor("the photo module", () -> modules.findViewHolderForAdapterPosition(module) != null);
        return modules.findViewHolderForAdapterPosition(module).itemView.findViewById(R.id.recycler_view);
    }

    /** A picture from the gallery, added to the empty photo module at this place and uploaded. */
    static void addPhoto(Activity screen, int module) throws Exception {
        tap(photos(screen, module).getChildAt(0), R.id.image);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(menu, R.id.txt_image);
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picture = File.createTempFile("test", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        Screens.waitFor("the photo uploaded", () -> photos(screen, module).getAdapter().getItemCount() == 2);
    }

    /** 张三, and from the Work tab the 测试评估报告 tool opened for him. */
    static TestEvaluationReportActivity reportFor(MainActivity main) throws Exception {
        MemberFragmentTest.addMember("张三", "13711112222", 30);
        TestEvaluationReportActivity report = TestEvaluationActivityTest.openTool(main, TestEvaluationReportActivity.class, "测试评估报告");
        WorkPlanActivityTest.row(report, R.id.recycler_view, "测试结论");
        TestEvaluationActivityTest.pickMember(report, R.id.im_portrait, "张三");
        settle();
        return report;
    }

    @Test
    public void aReportWithAPhotoComesBackFromTheHistory() throws Exception {
        MainActivity main = signIn();
        TestEvaluationReportActivity report = reportFor(main);
        WorkPlanActivityTest.put(WorkPlanActivityTest.row(report, R.id.recycler_view, "测试结论"), R.id.edit_content, "心肺耐力良好");

        addPhoto(report, 2);
        tap(report, R.id.txt_save);
        Screens.waitForToast("保存成功");
        // the other report, opened for the member, keeps its own record (none yet)
        TestEvaluationReportActivity body = TestEvaluationActivityTest.openTool(main, TestEvaluationReportActivity.class, "体测报告");
        TestEvaluationActivityTest.pickMember(body, R.id.im_portrait, "张三");
        settle();
        assertEquals("", TestEvaluationActivityTest.answer(body, "测试结论"));

        tap(ExerciseTraceActivityTest.open(main), R.id.txt_history);
        HistoryListActivity history = next(HistoryListActivity.class);
        tap(history, R.id.txt_sale);
        MemberStatisticsActivityTest.choose("运动测试评估报告");
        tap(WorkPlanActivityTest.row(history, R.id.recycler_view, "测试评估报告"), R.id.lay_container);
        TestEvaluationReportActivity saved = next(TestEvaluationReportActivity.class);
        Screens.waitFor("the report", () -> "心肺耐力良好".equals(TestEvaluationActivityTest.answer(saved, "测试结论")));
        assertEquals(2, photos(saved).getAdapter().getItemCount());
    }
}
