/*
 * Binds the activity's recycler view and routes the submit and add buttons to onInAppClick and
 * onAddClick through debouncing click listeners; unbind undoes all of it.
 */
package net.pelronix.unified.activity.welcome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelronix.unified.R;

public class QualificationCertificateActivity_ViewBinding implements Unbinder {
    private QualificationCertificateActivity target;

    private View txtInAppView;
    private View txtAddView;

    public QualificationCertificateActivity_ViewBinding(QualificationCertificateActivity target) {
        // Looks views up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public QualificationCertificateActivity_ViewBinding(final QualificationCertificateActivity target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_in_app, "method 'onInAppClick'");
        txtInAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInAppClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_add, "method 'onAddClick'");
        txtAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
    }

    @Override
    public void unbind() {
        QualificationCertificateActivity target = this.target;
        // Unbinding works once; a second call throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;

        // Clearing listeners and view fields drops every reference this binder holds back to the
        // activity.
        txtInAppView.setOnClickListener(null);
        txtInAppView = null;

        txtAddView.setOnClickListener(null);
        txtAddView = null;

    }
}
