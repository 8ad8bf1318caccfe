/*
 * Looks up the views of the recruitment details screen and stores them in fields of
 * RecruitDetailsActivity. It also routes debounced taps on the portrait and on the send button to
 * the activity's handlers. The one-argument constructor passes the window's decor view as the
 * lookup root to the two-argument constructor, which does all the work. Each required lookup
 * throws if its id is absent or has another view type. unbind clears every field and listener it
 * set, and it can run only once.
 */
package net.pelronix.unified.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.italker.common.widget.PortraitView;

public class RecruitDetailsActivity_ViewBinding implements Unbinder {
  private RecruitDetailsActivity target;

  private View layPortraitView;

  private View txtSendView;

  @UiThread
  public RecruitDetailsActivity_ViewBinding(RecruitDetailsActivity target) {
    // The decor view spans the whole window, so this constructor works only after the activity's
    // content view has been set; earlier, the required lookups would fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitDetailsActivity_ViewBinding(final RecruitDetailsActivity target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecy'", RecyclerView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mContent'", EditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTime'", TextView.class);
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.im_portrait, "field 'mPortrait'", PortraitView.class);
    target.mRecruitment = Utils.findRequiredViewAsType(source, R.id.txt_recruitment, "field 'mRecruitment'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mPrice'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'mNum'", TextView.class);
    target.nIsType = Utils.findRequiredViewAsType(source, R.id.txt_is_type, "field 'nIsType'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'mUnit'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.txt_contact, "field 'mContact'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mAddress'", TextView.class);
    target.mRecruitRecruitment = Utils.findRequiredViewAsType(source, R.id.txt_requirement, "field 'mRecruitRecruitment'", TextView.class);
    View view;
    // im_portrait is looked up a second time here, although mPortrait already holds it, so that
    // the reference kept in layPortraitView lets unbind detach the click listener.
    view = Utils.findRequiredView(source, R.id.im_portrait, "method 'onPortraitClick'");
    layPortraitView = view;
    // The debouncing listener drops a tap that comes in before an earlier debounced click has
    // finished, so one double tap does not run onPortraitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onSendClick'");
    txtSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecruitDetailsActivity target = this.target;
    // The first call sets target to null, so any later call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.mContent = null;
    target.mTime = null;
    target.mPortrait = null;
    target.mRecruitment = null;
    target.mPrice = null;
    target.mNum = null;
    target.nIsType = null;
    target.mUnit = null;
    target.mContact = null;
    target.mAddress = null;
    target.mRecruitRecruitment = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would keep the activity reachable from its view.
    layPortraitView.setOnClickListener(null);
    layPortraitView = null;
    txtSendView.setOnClickListener(null);
    txtSendView = null;
  }
}
