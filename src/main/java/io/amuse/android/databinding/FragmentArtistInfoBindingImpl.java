/*
 * Shows the current artist from a shared NavigationViewModel on the artist info screen. Three
 * observable fields (socials, current artist and team members) are each registered in their own
 * slot. When one changes, onFieldChange sets its bit in mDirtyFlags and a rebind is requested.
 * executeBindings then takes the bits and updates only the matching views: the socials and
 * team-member lists, the artist name, the releases text and the add-team-member button's
 * visibility. setViewModel stores an ArtistInfoViewModel, but nothing in the binding reads it.
 */
package io.amuse.android.databinding;

import io.amuse.android.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydalio.android.Sydalio;

import io.amuse.android.R;
import io.amuse.android.core.repository.api.model.ArtistModel;
import io.amuse.android.core.repository.api.model.SocialModel;
import io.amuse.android.core.repository.api.model.Teammate;
import io.amuse.android.ui.custom.views.SocialAccountsRecyclerView;
import io.amuse.android.ui.custom.views.SpotifyConnectRecyclerView;
import io.amuse.android.ui.custom.views.TeamMembersRecyclerView;
import io.amuse.android.ui.screens.navigation.NavigationViewModel;
import io.amuse.android.ui.screens.navigation.artist_info.ArtistInfoViewModel;

import java.util.List;

public class FragmentArtistInfoBindingImpl extends FragmentArtistInfoBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to array slots 6, 7 and 8. Slots 0 to 5 are views located by their binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgArtistPhoto, 6);
        sViewsWithIds.put(R.id.rvSpotifyConnect, 7);
        sViewsWithIds.put(R.id.imgLock, 8);
    }


    public FragmentArtistInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 9 views from the inflated root into an array indexed by tag or by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentArtistInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 socials, 1 currentArtist, 2 teamMembers, matching onFieldChange
        // and updateRegistration. Slot 0 of the bindings array is the SwipeRefreshLayout root.
        super(bindingComponent, root, 3
            , (AppCompatButton) bindings[4]
            , (ImageView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (SocialAccountsRecyclerView) bindings[5]
            , (SpotifyConnectRecyclerView) bindings[7]
            , (TeamMembersRecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.btnAddTeamMember.setTag(null);
        this.rvSocials.setTag(null);
        this.rvTeamMembers.setTag(null);
        this.swipeToRefresh.setTag(null);
        this.txtArtistName.setTag(null);
        this.txtReleasesCount.setTag(null);
        // Stores this binding in the root view's tag so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask executeBindings checks, so it forces a full
                // refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts sharedViewModel and viewModel; any other id returns false.
        if (BR.sharedViewModel == variableId) {
            setSharedViewModel((NavigationViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ArtistInfoViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setSharedViewModel(NavigationViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // Bit 0x8 is in the masks 0x29, 0x2a and 0x2c, so a new shared view model re-reads and
            // re-observes all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(ArtistInfoViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit and does not request a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observable slot; a true return makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelSocials((ObservableField<List<SocialModel>>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelCurrentArtist((ObservableField<ArtistModel>) object, fieldId);
            case 2 :
                return onChangeSharedViewModelTeamMembers((ObservableField<List<Teammate>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelSocials(ObservableField<List<SocialModel>> SharedViewModelSocials, int fieldId) {
        // Only field id 0, which ObservableField uses for a change of its whole value, marks the
        // slot dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelCurrentArtist(ObservableField<ArtistModel> SharedViewModelCurrentArtist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelTeamMembers(ObservableField<List<Teammate>> SharedViewModelTeamMembers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so changes arriving during the update
        // start another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<List<SocialModel>> sharedViewModelSocials = null;
        // These defaults are what the views receive when the shared view model, the current-artist
        // field or its value is null.
        boolean sharedViewModelCurrentArtistCanAddTeamMembers = false;
        int sharedViewModelCurrentArtistCanAddTeamMembersViewVISIBLEViewGONE = 0;
        String sharedViewModelCurrentArtistCreatedDateString = null;
        String releasesCountString = null;
        ObservableField<ArtistModel> sharedViewModelCurrentArtist = null;
        ArtistModel sharedViewModelCurrentArtistGet = null;
        String sharedViewModelCurrentArtistName = null;
        List<Teammate> sharedViewModelTeamMembersJava1UtilListIoAmuseAndroidCoreRepositoryApiModelTeammateGet = null;
        ObservableField<List<Teammate>> sharedViewModelTeamMembers = null;
        int sharedViewModelCurrentArtistReleasesCount = 0;
        NavigationViewModel sharedViewModel = mSharedViewModel;
        List<SocialModel> sharedViewModelSocialsJava1UtilListIoAmuseAndroidCoreRepositoryApiModelSocialModelGet = null;

        // 0x2f covers all bits except 0x10, which setViewModel never sets, so no field is read
        // when none of them is pending.
        if ((dirtyFlags & 0x2fL) != 0) {


            // Runs for a socials change (0x1), a new shared view model (0x8) or a full
            // invalidation (0x20).
            if ((dirtyFlags & 0x29L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.socials
                        sharedViewModelSocials = sharedViewModel.getSocials();
                    }
                    updateRegistration(0, sharedViewModelSocials);


                    if (sharedViewModelSocials != null) {
                        // read sharedViewModel.socials.get()
                        sharedViewModelSocialsJava1UtilListIoAmuseAndroidCoreRepositoryApiModelSocialModelGet = sharedViewModelSocials.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.currentArtist
                        sharedViewModelCurrentArtist = sharedViewModel.getCurrentArtist();
                    }
                    // Points slot 1 at the current currentArtist field so that later set calls on
                    // it reach onFieldChange.
                    updateRegistration(1, sharedViewModelCurrentArtist);


                    if (sharedViewModelCurrentArtist != null) {
                        // read sharedViewModel.currentArtist.get()
                        sharedViewModelCurrentArtistGet = sharedViewModelCurrentArtist.get();
                    }

                    // With no current artist, the flag stays false, the count stays 0, and the
                    // name and date stay null. In that case the button is hidden, the name text is
                    // set to null, and the releases text is built from 0 and a null date.
                    if (sharedViewModelCurrentArtistGet != null) {
                        // read sharedViewModel.currentArtist.get().canAddTeamMembers()
                        sharedViewModelCurrentArtistCanAddTeamMembers = sharedViewModelCurrentArtistGet.canAddTeamMembers();
                        // read sharedViewModel.currentArtist.get().getReleasesCount()
                        sharedViewModelCurrentArtistReleasesCount = sharedViewModelCurrentArtistGet.getReleasesCount();
                        // read sharedViewModel.currentArtist.get().getName()
                        sharedViewModelCurrentArtistName = sharedViewModelCurrentArtistGet.getName();
                        // read sharedViewModel.currentArtist.get().getCreatedDateString()
                        sharedViewModelCurrentArtistCreatedDateString = sharedViewModelCurrentArtistGet.getCreatedDateString();
                    }

                if((dirtyFlags & 0x2aL) != 0) {
                    // The boolean picks the button visibility below. Example: an artist whose
                    // canAddTeamMembers is false gives View.GONE, which removes the button from
                    // the layout.
                    if(sharedViewModelCurrentArtistCanAddTeamMembers) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read sharedViewModel.currentArtist.get().canAddTeamMembers() ? View.VISIBLE : View.GONE
                    sharedViewModelCurrentArtistCanAddTeamMembersViewVISIBLEViewGONE = ((sharedViewModelCurrentArtistCanAddTeamMembers) ? (View.VISIBLE) : (View.GONE));
                    // localized releases count text, filled with the count and the creation date
                    releasesCountString = Sydalio.getStringNoDefaultValue(this.txtReleasesCount.getResources(), R.string_legacy.artist_team_lbl_releases, Integer.valueOf(sharedViewModelCurrentArtistReleasesCount), sharedViewModelCurrentArtistCreatedDateString);
            }
            // Runs for a team-members change (0x4), a new shared view model or a full
            // invalidation.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.teamMembers
                        sharedViewModelTeamMembers = sharedViewModel.getTeamMembers();
                    }
                    updateRegistration(2, sharedViewModelTeamMembers);


                    if (sharedViewModelTeamMembers != null) {
                        // read sharedViewModel.teamMembers.get()
                        sharedViewModelTeamMembersJava1UtilListIoAmuseAndroidCoreRepositoryApiModelTeammateGet = sharedViewModelTeamMembers.get();
                    }
            }
        }
        // The button, the name and the releases text all derive from currentArtist, so they are
        // refreshed together under its mask 0x2a.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.btnAddTeamMember.setVisibility(sharedViewModelCurrentArtistCanAddTeamMembersViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.txtArtistName, sharedViewModelCurrentArtistName);
            TextViewBindingAdapter.setText(this.txtReleasesCount, releasesCountString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Passes the list as read, which may be null when the shared view model or the socials
            // field is absent.
            this.rvSocials.setItems(sharedViewModelSocialsJava1UtilListIoAmuseAndroidCoreRepositoryApiModelSocialModelGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Same as the socials list, for team members under mask 0x2c.
            this.rvTeamMembers.setItems(sharedViewModelTeamMembersJava1UtilListIoAmuseAndroidCoreRepositoryApiModelTeammateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
