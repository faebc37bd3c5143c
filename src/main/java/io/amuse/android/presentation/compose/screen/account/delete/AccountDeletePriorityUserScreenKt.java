package io.amuse.android.presentation.compose.screen.account.delete;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;

import io.amuse.android.R$string;
import io.amuse.android.presentation.compose.screen.account.delete.component.StepCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class AccountDeletePriorityUserScreenKt {

   public static final void AccountDeletePriorityUser(Composer $composer, final int $changed) {
      Composer composer = $composer.startRestartGroup(-1758077044);
      // The body runs whenever an input changed or skipping is off. Otherwise the previous output
      // is kept via skipToGroupEnd.
      if ($changed != 0 || !composer.getSkipping()) {
         // 24576 and 44 are the changed and default bitmasks for StepCard. If StepCard's
         // parameters change, these masks must be updated with them.
         StepCardKt.StepCard(
                 StringResources_androidKt.stringResource(R$string.amuse_app_account_delete_priority_user_title, composer, 0),
                 StringResources_androidKt.stringResource(R$string.amuse_app_account_delete_priority_user_can_not_cancel, composer, 0),
                 null,
                 null,
                 false,
                 null,
                 composer,
                 24576,
                 44);
      } else {
         composer.skipToGroupEnd();
      }

      // endRestartGroup returns null when nothing read during composition can invalidate this
      // group. In that case no restart lambda is registered.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Re-runs this composable when the scope is invalidated
         scope.updateScope((Function2)(new Function2() {
            public Object invoke(Object restartComposer, Object force) {
               this.invoke((Composer)restartComposer, ((Number)force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer $composer, int $force) {
               // Bit 1 forces the restarted call past the skip check, so it recomposes even with
               // no input change.
               AccountDeletePriorityUserScreenKt.AccountDeletePriorityUser($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            }
         }));
      }

   }
}
