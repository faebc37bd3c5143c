package io.amuse.android.presentation.screens.add_member;

/**
 * The module that provides the key for this ViewModel.
 */
public final class AddTeamMemberViewModel_HiltModules$KeyModule {
  /**
   * The key must equal the ViewModel's fully qualified class name, so renaming or moving the class
   * means changing this string too.
   */
  public static String provide() {
    return "io.amuse.android.presentation.screens.add_member.AddTeamMemberViewModel";
  }
}
