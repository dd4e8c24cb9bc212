/*
 * Shows an Error item as a list row whose root view is an ErrorView, copying the image, message,
 * action text and retry listener onto that view at bind time.
 */
package cn.gardavan.memore.common.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valrarix.lib.widget.recycler.multitype.ItemViewProvider;
import cn.gardavan.memore.R;
import cn.gardavan.memore.common.model.Error;
import cn.gardavan.memore.widget.ErrorView;

/**
 * 错误信息
 */
public class ErrorViewProvider extends ItemViewProvider<Error, ErrorViewProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_error, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Error error) {
        holder.errorView.setActionText(error.getActionText());
        holder.errorView.setIconDrawable(error.getImageRes());
        holder.errorView.setMessage(error.getMessage());
        holder.errorView.setOnErrorRecallListener(error.getOnErrorRecallListener());
        // A null action text selects the message-only display; any non-null text, even an empty
        // one, shows the message together with the action.
        if (error.getActionText() == null) {
            holder.errorView.showMessage();
        } else {
            holder.errorView.showMessageAction();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        ErrorView errorView;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast assumes the root view of item_error is an ErrorView; if it is not, creating
            // the holder throws ClassCastException.
            errorView = (ErrorView) itemView;
        }
    }

}
