package cn.gardavan.memore.ui.experience.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavan.memore.R;

public class ExprienceIncludeAdapter$ExprienceIncludeViewHolder_ViewBinding<T extends ExprienceIncludeAdapter.ExprienceIncludeViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ExprienceIncludeAdapter$ExprienceIncludeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rlExperienceLayout = Utils.findRequiredViewAsType(source, R.id.experience_layout, "field 'rlExperienceLayout'", RelativeLayout.class);
        target.tvExperienceName = Utils.findRequiredViewAsType(source, R.id.experience_name, "field 'tvExperienceName'", TextView.class);
        target.tvExperienceContent = Utils.findRequiredViewAsType(source, R.id.experience_content, "field 'tvExperienceContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlExperienceLayout = null;
        target.tvExperienceName = null;
        target.tvExperienceContent = null;

        this.target = null;
    }
}
