package io.amuse.android.presentation.views;

/**
 * Component contract used to inject a ReleaseStatusView's members.
 */
public interface ReleaseStatusView_GeneratedInjector {
  void injectReleaseStatusView(ReleaseStatusView releaseStatusView);
}
