// A stand-in for LeastAdapter (io.c0nnector.github.least), which no registry here serves.
package io.c0nnector.github.least;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder that every {@link Binder} creates and binds. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
