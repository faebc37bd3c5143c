/*
 * Hilt_RBContributorActivity.inject casts its generated component to this and calls it.
 */
package io.amuse.android.presentation.screens.releaseBuilder.contributors;

public interface RBContributorActivity_GeneratedInjector {
    void injectRBContributorActivity(RBContributorActivity rBContributorActivity);
}
