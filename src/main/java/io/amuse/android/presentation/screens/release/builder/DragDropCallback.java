package io.amuse.android.presentation.screens.release.builder;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports each step of a vertical drag through onMove, and the whole drag once through onMoved
 * when the item is released.
 */
public class DragDropCallback extends ItemTouchHelper.Callback {

    public interface Listener {
        void onMove(int fromPosition, int toPosition);
        void onMoved(int fromPosition, int toPosition);
    }

    /**
     * -1 means no drag in progress; both are reset to -1 after each drop.
     */
    private int dragFrom = -1;
    private int dragTo = -1;
    private Listener listener;

    public DragDropCallback(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        final int sourcePosition = source.getAdapterPosition();
        final int targetPosition = target.getAdapterPosition();

        // Only the first move of a drag records the start, so dragFrom keeps the original position
        // while dragTo follows the latest target.
        if(dragFrom == -1)
            dragFrom =  sourcePosition;
        dragTo = targetPosition;

        listener.onMove(sourcePosition, targetPosition);

        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press does not start a drag; it has to be started from outside, for example through
        // ItemTouchHelper.startDrag.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        //Do nothing
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // onMoved fires only if the item ended somewhere else; dragging 2 to 4 and back to 2
        // reports nothing.
        if(dragFrom != -1 && dragTo != -1 && dragFrom != dragTo) {
            listener.onMoved(dragFrom, dragTo);
        }
        dragTo = -1;
        dragFrom = -1;
    }
}
