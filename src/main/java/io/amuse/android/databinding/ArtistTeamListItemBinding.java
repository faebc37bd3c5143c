/*
 * Base binding for the team list row; it exposes the add-team-member button and the team
 * RecyclerView as public final fields.
 */
package io.amuse.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ArtistTeamListItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnAddTeamMember;
    @NonNull
    public final RecyclerView recyclerTeam;
    /**
     * Stores both views once and passes the local field count straight to ViewDataBinding.
     */
    protected ArtistTeamListItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull MaterialButton btnAddTeamMember,
        @NonNull RecyclerView recyclerTeam) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddTeamMember = btnAddTeamMember;
        this.recyclerTeam = recyclerTeam;
    }
}
