// A stand-in for LeastAdapter (io.c0nnector.github.least), which no registry here serves.
package io.c0nnector.github.least;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates and binds the rows of one item class for {@link LeastAdapter}. By default a row is the
 * inflated {@link #getLayoutId()} wrapped in {@link #getViewHolderClass()} through its
 * (View) constructor; override {@link #getViewHolder(ViewGroup)} to build it another way.
 */
public abstract class Binder<VH extends BaseViewHolder, I> {

    private Context context;
    private ListItemListener<VH, I> listItemClickListener;

    public Binder() {
    }

    public Binder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract int getLayoutId();

    public abstract Class<I> getItemClass();

    public abstract Class<VH> getViewHolderClass();

    public abstract void onBindViewHolder(VH viewHolder, I item, int position);

    /**
     * The view type that this binder's rows stand for, by default its layout id; a binder may
     * override it to name its type. {@link LeastAdapter} keys its rows by the binder's place in the
     * adapter, so two binders of one adapter never share rows whatever this returns.
     */
    public int getViewType() {
        return getLayoutId();
    }

    /** Whether this binder draws the given item at the given adapter position; true by default. */
    public boolean onViewType(I item, int position) {
        return true;
    }

    public VH getViewHolder(ViewGroup parent) {
        Context inflaterContext = parent != null ? parent.getContext() : context;
        View view = LayoutInflater.from(inflaterContext).inflate(getLayoutId(), parent, false);
        try {
            return getViewHolderClass().getConstructor(View.class).newInstance(view);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(getViewHolderClass().getName() + " needs a public (View) constructor", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    public Binder<VH, I> setListItemClickListener(ListItemListener<VH, I> listener) {
        this.listItemClickListener = listener;
        return this;
    }

    void bind(BaseViewHolder holder, Object item, int position) {
        final VH viewHolder = getViewHolderClass().cast(holder);
        final I boundItem = getItemClass().cast(item);
        onBindViewHolder(viewHolder, boundItem, position);
        if (listItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(v -> {
                int current = viewHolder.getBindingAdapterPosition();
                listItemClickListener.onListItemClick(viewHolder, boundItem, current == RecyclerView.NO_POSITION ? position : current);
            });
        }
    }
}
