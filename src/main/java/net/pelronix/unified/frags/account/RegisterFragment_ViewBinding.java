/*
 * Binds RegisterFragment to its layout. Three EditText fields are assigned directly. The code
 * button, submit button and agreement radio are each stored in a fragment field and given a click
 * listener. Four more views get listeners that call the matching fragment methods, with no field
 * kept. The constructor fails through Utils if any listed id is absent or has the wrong type.
 * unbind may run only once: it nulls the fragment's six view fields and removes all seven
 * listeners so the views stop referencing the fragment.
 */
package net.pelronix.unified.frags.account;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;
import net.qiujuer.genius.ui.widget.Button;

public class RegisterFragment_ViewBinding implements Unbinder {
    private RegisterFragment target;

    private View codeClick;
    private View submitClick;
    private View radioClick;
    private View rightClick;
    private View backClick;
    private View registerAgClick;
    private View privacyAgClick;

    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mPhone'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mPassword'", EditText.class);
        // One lookup serves both the mCode field and onCodeClick; the message names both uses for
        // the missing-id error.
        View view1 = Utils.findRequiredView(source, R.id.btn_code, "field 'mCode' and method 'onCodeClick'");
        // castView checks that the found view is a TextView before it is stored in mCode.
        target.mCode = Utils.castView(view1, R.id.btn_code, "field 'mCode'", TextView.class);
        codeClick = view1;
        codeClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCodeClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmit' and method 'onSubmitClick'");
        // Button here is the imported net.qiujuer.genius.ui.widget.Button, so the layout's
        // btn_submit must be of that type or the cast check fails.
        target.mSubmit = Utils.castView(view2, R.id.btn_submit, "field 'mSubmit'", Button.class);
        submitClick = view2;
        submitClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        // The agreement radio is bound as mRadio, read by onSubmitClick, and also as the
        // onRadioClick trigger.
        View yuyueView = Utils.findRequiredView(source, R.id.radio, "field 'mRadio' and method 'onRadioClick'");
        target.mRadio = Utils.castView(yuyueView, R.id.radio, "field 'mRadio'", RadioButton.class);
        radioClick = yuyueView;
        radioClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioClick();
            }
        });
        // rightBtn, im_back and the two agreement texts are click targets only; the fragment keeps
        // no field for them.
        rightClick = Utils.findRequiredView(source, R.id.rightBtn, "method 'onRightClick'");
        rightClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClick();
            }
        });
        backClick = Utils.findRequiredView(source, R.id.im_back, "method 'onBackClick'");
        backClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        // txt_register_ag routes to onRegisterClick, which in this fragment opens WebActivity page
        // 1 rather than submitting a registration.
        registerAgClick = Utils.findRequiredView(source, R.id.txt_register_ag, "method 'onRegisterClick'");
        registerAgClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterClick();
            }
        });
        privacyAgClick = Utils.findRequiredView(source, R.id.txt_privacy_ag, "method 'onPrivacyClick'");
        privacyAgClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyClick();
            }
        });

    }

    @Override
    public void unbind() {
        RegisterFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditCode = null;
        target.mPhone = null;
        target.mPassword = null;
        target.mCode = null;
        target.mSubmit = null;
        // All six fields set in the constructor are cleared, including the three bound through
        // castView.
        target.mRadio =null;

        codeClick.setOnClickListener(null);
        codeClick = null;
        submitClick.setOnClickListener(null);
        submitClick = null;
        radioClick.setOnClickListener(null);
        radioClick = null;
        rightClick.setOnClickListener(null);
        rightClick = null;
        backClick.setOnClickListener(null);
        backClick = null;
        registerAgClick.setOnClickListener(null);
        registerAgClick = null;
        privacyAgClick.setOnClickListener(null);
        privacyAgClick = null;
    }
}
