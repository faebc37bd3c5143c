package io.amuse.android.presentation.compose.screen.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class DebugScreenKt {

   public static final void DebugScreen(Composer $composer, final int $changed) {
      Composer composer = $composer.startRestartGroup(-886581637);
      // No UI is emitted on either path. Only the group and restart bookkeeping happen.
      if ($changed == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((Function2)(new Function2() {
            public Object invoke(Object restartComposer, Object force) {
               this.invoke((Composer)restartComposer, ((Number)force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer $composer, int $force) {
               DebugScreenKt.DebugScreen($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            }
         }));
      }

   }

   public static final void DebugIcon(final boolean active, Composer $composer, final int $changed) {
      Composer composer = $composer.startRestartGroup(-850129214);
      // Only bit 1 is tested, so a change to active alone never blocks skipping here.
      if (($changed & 1) == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((Function2)(new Function2() {
            public Object invoke(Object restartComposer, Object force) {
               this.invoke((Composer)restartComposer, ((Number)force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer $composer, int $force) {
               // The restart lambda captures active, so a restart reuses the value from the last
               // composition.
               DebugScreenKt.DebugIcon(active, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            }
         }));
      }

   }
}
