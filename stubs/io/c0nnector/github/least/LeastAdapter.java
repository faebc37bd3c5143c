// A stand-in for LeastAdapter (io.c0nnector.github.least), which no registry here serves.
package io.c0nnector.github.least;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over one list of items of any classes: each item is drawn by the first
 * registered {@link Binder} whose item class it is an instance of and whose
 * {@link Binder#onViewType} accepts it at its position.
 */
public class LeastAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<Binder> binders;
    private final List<T> list;

    LeastAdapter(List<Binder> binders, List<T> items) {
        this.binders = binders;
        this.list = items;
    }

    /** The adapter's own list: changing it changes what the adapter shows once notified. */
    public List<T> getList() {
        return list;
    }

    /** The last position (itemCount - 1), -1 when empty. */
    public int getItemPositions() {
        return list.size() - 1;
    }

    public void replace(List<? extends T> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        T item = list.get(position);
        return item == null ? RecyclerView.NO_ID : item.hashCode();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        T item = list.get(position);
        for (int i = 0; i < binders.size(); i++) {
            Binder binder = binders.get(i);
            if (binder.getItemClass().isInstance(item) && binder.onViewType(item, position)) return i;
        }
        throw new IllegalStateException("No binder for " + item + " at position " + position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).getViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).bind(holder, list.get(position), position);
    }

    public static class Builder {

        private final List<Binder> binders = new ArrayList<>();
        private final List<Object> items = new ArrayList<>();

        public Builder binder(Binder binder) {
            binders.add(binder);
            return this;
        }

        public Builder items(List<?> items) {
            this.items.addAll(items);
            return this;
        }

        public LeastAdapter build(Context context) {
            return new LeastAdapter<>(binders, items);
        }
    }
}
