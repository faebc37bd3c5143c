package io.amuse.android.util.databinding;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are data-bound layouts: the view type of a row is its layout
 * id, and subclasses set the row's binding variables in bindItem.
 */
public abstract class BaseDataBoundAdapter extends RecyclerView.Adapter<DataBoundViewHolder> {

    @NonNull
    @Override
    public DataBoundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return DataBoundViewHolder.Companion.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder holder, int position, @NonNull List<Object> payloads) {
        bindItem(holder, position, payloads);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position);
    }

    protected abstract void bindItem(DataBoundViewHolder holder, int position, List<Object> payloads);

    public abstract int getItemLayoutId(int position);
}
