/*
 * Host activity for an article detail. It reads the article passed in the intent, makes sure an
 * ArticleDetailFragment sits in the content container, and builds the Dagger component with that
 * fragment as the view so that mPresenter is injected. The back key is first offered to the
 * presenter, which in turn asks the fragment's video player.
 */
package cn.gardavan.memore.ui.article;

import android.os.Bundle;

import cn.gardavan.memore.R;
import cn.gardavan.memore.base.BaseActivity;
import cn.gardavan.memore.di.BaseComponent;
import cn.gardavan.memore.ui.article.di.ArticleDetailModule;
import cn.gardavan.memore.ui.article.di.DaggerArticleDetailComponent;
import cn.gardavan.memore.ui.main_think.model.Article;

public class ArticleDetailActivity extends BaseActivity<ArticleDetailPresenter> {

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_articledetail;
    }

    @Override
    protected void trySetupData(Bundle savedInstanceState) {

    }

    @Override
    protected void setupComponent(BaseComponent baseComponent) {
        // The intent must carry an Article under this key, because the presenter constructor reads
        // its Id.
        Article article = getIntent().getParcelableExtra("parcelable_object");
        ArticleDetailFragment fragment = (ArticleDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        // After recreation the fragment manager already holds the fragment, so reusing it avoids
        // adding a second copy to the same container.
        if (fragment == null) {
            fragment = new ArticleDetailFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        // The fragment serves as the MVP view and the article as the presenter's starting data.
        ArticleDetailModule module = new ArticleDetailModule(fragment, article);

        DaggerArticleDetailComponent.builder()
                .baseComponent(baseComponent)
                .articleDetailModule(module)
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // isLand is true when the video player's backPress call took the key press, and then the
        // activity stays open. Only a false result lets the normal back behaviour close it.
        if (!mPresenter.isLand()) {
            super.onBackPressed();
        }
    }
}
