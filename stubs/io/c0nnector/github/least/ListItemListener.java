// A stand-in for LeastAdapter (io.c0nnector.github.least), which no registry here serves.
package io.c0nnector.github.least;

/** Told when a row bound by a {@link Binder} is clicked. */
public interface ListItemListener<VH extends BaseViewHolder, I> {

    void onListItemClick(VH viewHolder, I item, int position);
}
