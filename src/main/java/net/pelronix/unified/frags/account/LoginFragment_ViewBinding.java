/*
 * Connects LoginFragment to its inflated layout. The constructor looks up the two EditText fields
 * and four clickable views by id, then wires each click to the matching fragment method through
 * DebouncingOnClickListener. unbind undoes this once: it clears the fragment's view fields and
 * every listener. A second call throws IllegalStateException because target is already null.
 */
package net.pelronix.unified.frags.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    private View imWechatClick;
    private View submitClick;
    private View passwordClick;
    private View registerClick;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the
        // quoted string names the field in that error.
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mPhone'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPassword'", EditText.class);
        imWechatClick = Utils.findRequiredView(source, R.id.im_wechat, "method 'onWeChatClick'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onWeChatClick once.
        imWechatClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeChatClick();
            }
        });
        submitClick = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
        submitClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        passwordClick = Utils.findRequiredView(source, R.id.txt_password, "method 'onPasswordClick'");
        passwordClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPasswordClick();
            }
        });
        registerClick = Utils.findRequiredView(source, R.id.txt_register, "method 'onRegisterClick'");
        registerClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhone = null;
        target.mPassword = null;

        // Detaching each listener stops the views from holding a reference to the fragment after
        // unbind.
        imWechatClick.setOnClickListener(null);
        imWechatClick = null;
        submitClick.setOnClickListener(null);
        submitClick = null;
        passwordClick.setOnClickListener(null);
        passwordClick = null;
        registerClick.setOnClickListener(null);
        registerClick = null;
    }
}
