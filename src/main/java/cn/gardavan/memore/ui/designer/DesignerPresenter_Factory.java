/*
 * Creates a DesignerPresenter on request. It pulls the view, the two services and the designer id
 * from their providers, calls the constructor, then hands the new instance to the members injector
 * before returning it. The id arrives as a boxed Integer and is unboxed into the constructor's int
 * parameter. create is the static entry point that wires the five dependencies into a factory.
 */
package cn.gardavan.memore.ui.designer;

import cn.gardavan.memore.request.APIService;
import cn.gardavan.memore.request.CacheService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DesignerPresenter_Factory implements Factory<DesignerPresenter> {
    /**
     * Runs after construction to apply the presenter's member injection.
     */
    private final MembersInjector<DesignerPresenter> designerPresenterMembersInjector;
    private final Provider<DesignerContract.IDesignerView> mViewProvider;
    private final Provider<APIService> apiServiceProvider;
    private final Provider<CacheService> cacheServiceProvider;
    private final Provider<Integer> idProvider;

    public DesignerPresenter_Factory(
            MembersInjector<DesignerPresenter> designerPresenterMembersInjector,
            Provider<DesignerContract.IDesignerView> mViewProvider,
            Provider<APIService> apiServiceProvider,
            Provider<CacheService> cacheServiceProvider,
            Provider<Integer> idProvider) {
        // These asserts run only with assertions enabled; otherwise null arguments are stored as
        // they are.
        assert designerPresenterMembersInjector != null;
        this.designerPresenterMembersInjector = designerPresenterMembersInjector;
        assert mViewProvider != null;
        this.mViewProvider = mViewProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert cacheServiceProvider != null;
        this.cacheServiceProvider = cacheServiceProvider;
        assert idProvider != null;
        this.idProvider = idProvider;
    }

    @Override
    public DesignerPresenter get() {
        // Each call builds a new presenter, and construction comes first so the injector sets
        // members on a complete object.
        return MembersInjectors.injectMembers(
                designerPresenterMembersInjector,
                new DesignerPresenter(
                        mViewProvider.get(),
                        apiServiceProvider.get(),
                        cacheServiceProvider.get(),
                        idProvider.get()));
    }

    public static Factory<DesignerPresenter> create(
            MembersInjector<DesignerPresenter> designerPresenterMembersInjector,
            Provider<DesignerContract.IDesignerView> mViewProvider,
            Provider<APIService> apiServiceProvider,
            Provider<CacheService> cacheServiceProvider,
            Provider<Integer> idProvider) {
        return new DesignerPresenter_Factory(
                designerPresenterMembersInjector,
                mViewProvider,
                apiServiceProvider,
                cacheServiceProvider,
                idProvider);
    }
}
