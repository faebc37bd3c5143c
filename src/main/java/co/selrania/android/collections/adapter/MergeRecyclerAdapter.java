package co.selrania.android.collections.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of several adapters and single views one after another, in the order they were
 * added. Each part binds its items by its own positions (0 at its first item); holders see the
 * merged position through getAdapterPosition. View types of the parts are mapped to types of
 * their own, so two parts may use the same view type numbers. Changes that a part notifies are
 * passed on at that part's place in the merged list.
 */
public class MergeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Part> parts = new ArrayList<>();
    /** Merged view type -> the part that owns it. */
    private final SparseArray<Part> typeParts = new SparseArray<>();
    /** Merged view type -> the part's own view type. */
    private final SparseIntArray typeLocal = new SparseIntArray();
    private int nextViewType = 0;

    public void addAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        Part part = new Part(adapter);
        int start = getItemCount();
        parts.add(part);
        adapter.registerAdapterDataObserver(part);
        notifyItemRangeInserted(start, adapter.getItemCount());
    }

    /**
     * Adds a single view, e.g. a header; it is one item of the merged list.
     */
    public void addView(View view) {
        addAdapter(new ViewAdapter(view));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Part part : parts) {
            count += part.adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Part part = partAt(position);
        int local = part.adapter.getItemViewType(position - offsetOf(part));
        int type = part.viewTypes.get(local, -1);
        if (type == -1) {
            type = nextViewType++;
            part.viewTypes.put(local, type);
            typeParts.put(type, part);
            typeLocal.put(type, local);
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return typeParts.get(viewType).adapter.onCreateViewHolder(parent, typeLocal.get(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Part part = partAt(position);
        part.adapter.onBindViewHolder(holder, position - offsetOf(part));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        Part part = partAt(position);
        part.adapter.onBindViewHolder(holder, position - offsetOf(part), payloads);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        typeParts.get(holder.getItemViewType()).adapter.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        typeParts.get(holder.getItemViewType()).adapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        typeParts.get(holder.getItemViewType()).adapter.onViewDetachedFromWindow(holder);
    }

    private Part partAt(int position) {
        int start = 0;
        for (Part part : parts) {
            int count = part.adapter.getItemCount();
            if (position < start + count) {
                return part;
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("No item at position " + position + ", count " + start);
    }

    private int offsetOf(Part part) {
        int offset = 0;
        for (Part p : parts) {
            if (p == part) {
                return offset;
            }
            offset += p.adapter.getItemCount();
        }
        throw new IllegalStateException("Not a part of this adapter");
    }

    /**
     * One added adapter; it passes the adapter's change notifications on, shifted to its place.
     */
    private final class Part extends RecyclerView.AdapterDataObserver {
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        /** The part's own view type -> merged view type. */
        final SparseIntArray viewTypes = new SparseIntArray();

        @SuppressWarnings("unchecked")
        Part(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
            this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(offsetOf(this) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(offsetOf(this) + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(offsetOf(this) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(offsetOf(this) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (itemCount == 1) {
                int offset = offsetOf(this);
                notifyItemMoved(offset + fromPosition, offset + toPosition);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * A single view as a one-item adapter.
     */
    private static final class ViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final View view;

        ViewAdapter(View view) {
            this.view = view;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }
    }
}
