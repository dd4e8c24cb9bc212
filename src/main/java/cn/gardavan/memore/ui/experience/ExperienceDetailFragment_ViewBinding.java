package cn.gardavan.memore.ui.experience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.gardavan.memore.R;

public class ExperienceDetailFragment_ViewBinding<T extends ExperienceDetailFragment> implements Unbinder {
  protected T target;

  private View likeView;

  private View goExperienceView;

  private View moreView;

  private View backView;

  private View shareView;

  private View returnPolicyView;

  private View contactUsView;

  @UiThread
  public ExperienceDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", TableRow.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.intro2 = Utils.findRequiredViewAsType(source, R.id.intro2, "field 'intro2'", TextView.class);
    target.flowTab = Utils.findRequiredViewAsType(source, R.id.flow_tab, "field 'flowTab'", TabLayout.class);
    target.flowPager = Utils.findRequiredViewAsType(source, R.id.flow_pager, "field 'flowPager'", ViewPager.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.startLocation = Utils.findRequiredViewAsType(source, R.id.start_location, "field 'startLocation'", TextView.class);
    target.endLocation = Utils.findRequiredViewAsType(source, R.id.end_location, "field 'endLocation'", TextView.class);
    target.suitableCrowd = Utils.findRequiredViewAsType(source, R.id.suitable_crowd, "field 'suitableCrowd'", TextView.class);
    target.certificates = Utils.findRequiredViewAsType(source, R.id.certificates, "field 'certificates'", TextView.class);
    target.userHeadIcon = Utils.findRequiredViewAsType(source, R.id.user_head_icon, "field 'userHeadIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", TableRow.class);
    target.evaluateLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_layout, "field 'evaluateLayout'", RelativeLayout.class);
    target.notEvaluateLayout = Utils.findRequiredViewAsType(source, R.id.not_evaluate_layout, "field 'notEvaluateLayout'", TextView.class);
    target.title2nd = Utils.findRequiredViewAsType(source, R.id.title2nd, "field 'title2nd'", TextView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.info1 = Utils.findRequiredViewAsType(source, R.id.info1, "field 'info1'", TextView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.info2 = Utils.findRequiredViewAsType(source, R.id.info2, "field 'info2'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.loadingErrorGroup = Utils.findRequiredViewAsType(source, R.id.loading_error_group, "field 'loadingErrorGroup'", FrameLayout.class);
    target.contentGroup = Utils.findRequiredViewAsType(source, R.id.content_group, "field 'contentGroup'", NestedScrollView.class);
    target.article2Layout = Utils.findRequiredViewAsType(source, R.id.article2_layout, "field 'article2Layout'", RelativeLayout.class);
    target.outSideLayout = Utils.findRequiredViewAsType(source, R.id.out_side_layout, "field 'outSideLayout'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.like, "field 'like' and method 'onClick'");
    target.like = Utils.castView(view, R.id.like, "field 'like'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.articleLayout = Utils.findRequiredViewAsType(source, R.id.article_layout, "field 'articleLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.go_experience, "field 'goExperience' and method 'onClick'");
    target.goExperience = Utils.castView(view, R.id.go_experience, "field 'goExperience'", TextView.class);
    goExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvIncludeName = Utils.findRequiredViewAsType(source, R.id.tv_include_name, "field 'tvIncludeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_policy, "method 'onClick2'");
    returnPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'onClick2'");
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomLayout = null;
    target.name = null;
    target.price = null;
    target.banner = null;
    target.state = null;
    target.title = null;
    target.intro = null;
    target.name2 = null;
    target.intro2 = null;
    target.flowTab = null;
    target.flowPager = null;
    target.time = null;
    target.startLocation = null;
    target.endLocation = null;
    target.suitableCrowd = null;
    target.certificates = null;
    target.userHeadIcon = null;
    target.userName = null;
    target.date = null;
    target.content = null;
    target.image1 = null;
    target.image2 = null;
    target.imageLayout = null;
    target.evaluateLayout = null;
    target.notEvaluateLayout = null;
    target.title2nd = null;
    target.icon1 = null;
    target.title1 = null;
    target.info1 = null;
    target.icon2 = null;
    target.title2 = null;
    target.info2 = null;
    target.bannerLayout = null;
    target.loadingErrorGroup = null;
    target.contentGroup = null;
    target.article2Layout = null;
    target.outSideLayout = null;
    target.flowLayout = null;
    target.like = null;
    target.articleLayout = null;
    target.tabLayout = null;
    target.info = null;
    target.goExperience = null;
    target.ivUp = null;
    target.recycler = null;
    target.tvIncludeName = null;

    likeView.setOnClickListener(null);
    likeView = null;
    goExperienceView.setOnClickListener(null);
    goExperienceView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    returnPolicyView.setOnClickListener(null);
    returnPolicyView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;

    this.target = null;
  }
}
