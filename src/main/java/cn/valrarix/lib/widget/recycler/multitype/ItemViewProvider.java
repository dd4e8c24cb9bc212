/*
 * Per-class row binder: it creates the ViewHolder for one data class and fills it from an item of
 * that class, and MultiTypeAdapter picks one for each item.
 */
package cn.valrarix.lib.widget.recycler.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 一种数据类型对应的布局
 */
public abstract class ItemViewProvider<T, VH extends RecyclerView.ViewHolder> {

    @NonNull
    protected abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void onBindViewHolder(@NonNull VH holder, @NonNull T t);
}
