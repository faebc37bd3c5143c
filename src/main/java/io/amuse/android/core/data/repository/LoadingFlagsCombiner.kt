package io.amuse.android.core.data.repository

/**
 * Helps to combine loading flags into pair.
 */
class LoadingFlagsCombiner {

    /**
     * Order matters: first is the edit submission, second is user loading.
     */
    operator fun invoke(
        isSubmittingEdit: Boolean,
        isUserLoading: Boolean,
    ): Pair<Boolean, Boolean> = Pair(isSubmittingEdit, isUserLoading)
}
