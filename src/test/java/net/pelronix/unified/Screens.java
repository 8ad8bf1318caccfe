package net.pelronix.unified;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests do as a user would: read what a screen shows, wait for a server reply to reach
 * it, tap a link in a text.
 */
public final class Screens {

    private Screens() {
    }

    /** The texts a user sees on a view tree, one a line. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The window of the dialog showing now; fails when none shows. */
    public static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shows", dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** What the activity shows, with the dialog showing over it, if any. */
    public static List<String> showing(Activity activity) {
        List<String> out = texts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) out.addAll(texts(dialog.getWindow().getDecorView()));
        return out;
    }

    /**
     * Lets the main looper run, in real time, until the condition holds (a reply arrives on
     * OkHttp's threads and is posted to the main looper); fails after ten seconds. The looper's
     * clock moves a frame each turn, so that views lay out what they were given.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Chooses the row with this label in the list dialog showing (a picker's column), once it shows. */
    public static void choose(String label) {
        waitFor("a list", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter rows = dialog.getListView().getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (label.equals(rows.getItem(i).toString())) {
                shadowOf(dialog).clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + label + " to choose");
    }

    /** Taps the link that covers this part of a text view's text. */
    public static void tapLink(TextView view, String part) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(part);
        assertTrue(part + " not in " + text, at >= 0);
        ClickableSpan[] spans = text.getSpans(at, at + part.length(), ClickableSpan.class);
        assertTrue("no link on " + part, spans.length > 0);
        spans[0].onClick(view);
    }
}
