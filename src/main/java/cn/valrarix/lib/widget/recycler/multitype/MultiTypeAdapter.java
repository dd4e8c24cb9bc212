/*
 * Adapter that renders a mixed Items list by looking up each item's exact runtime class in a
 * registry of providers. register fills two parallel lists, mClasses and mProviders, and a class's
 * index in them is the view type that RecyclerView passes back to onCreateViewHolder. An item of
 * an unregistered class throws when its type is asked for, so each class in the list must be
 * registered before the list is shown.
 */
package cn.valrarix.lib.widget.recycler.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 按数据的类型选择 {@link ItemViewProvider} 的列表适配器
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Items mItems;
    /**
     * Parallel to mProviders: index i pairs mClasses[i] with mProviders[i], and that i is the view
     * type.
     */
    private final List<Class<?>> mClasses = new ArrayList<>();
    private final List<ItemViewProvider> mProviders = new ArrayList<>();
    private boolean isLoadMore;
    private boolean isLoadEnable;

    public MultiTypeAdapter(Items items) {
        mItems = items;
    }

    /**
     * Registering a class again swaps its provider in place and keeps its index, and so its view
     * type; for example register(A), register(B), register(A) leaves A at 0 and B at 1.
     */
    public <T> void register(Class<? extends T> clazz, ItemViewProvider<T, ?> provider) {
        int index = mClasses.indexOf(clazz);
        if (index >= 0) {
            mProviders.set(index, provider);
        } else {
            mClasses.add(clazz);
            mProviders.add(provider);
        }
    }

    public ItemViewProvider getProviderByClass(Class<?> clazz) {
        int index = mClasses.indexOf(clazz);
        return index < 0 ? null : mProviders.get(index);
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void loadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public boolean isLoadEnable() {
        return isLoadEnable;
    }

    public void loadEnable(boolean loadEnable) {
        isLoadEnable = loadEnable;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // indexOf compares Class objects by equality, so a subclass of a registered class is not
        // matched and throws.
        Class<?> clazz = mItems.get(position).getClass();
        int index = mClasses.indexOf(clazz);
        if (index < 0) {
            throw new IllegalStateException(clazz.getName() + " is not registered");
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mProviders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the view type to reach the same provider that created this holder.
        mProviders.get(getItemViewType(position)).onBindViewHolder(holder, mItems.get(position));
    }
}
