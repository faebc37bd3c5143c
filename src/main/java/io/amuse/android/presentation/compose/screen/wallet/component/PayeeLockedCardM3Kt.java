package io.amuse.android.presentation.compose.screen.wallet.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class PayeeLockedCardM3Kt {

   public static final void PayeeLockedCardM3(Modifier modifier, Composer $composer, final int $changed, final int $default) {
      Composer composer = $composer.startRestartGroup(-295958627);
      int $dirty;
      // Bit 0 of $default means modifier was omitted. Setting 6 in its slot marks it as static, so
      // no change check is needed.
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         // 4 marks modifier as changed and 2 as unchanged. These flags are only computed when the
         // caller left its two bits at 0, meaning unknown.
         $dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      // Skipping is allowed only when modifier is known unchanged (bits equal 2) and the composer
      // allows it.
      if (($dirty & 3) != 2 || !composer.getSkipping()) {
         if (($default & 1) != 0) {
            modifier = (Modifier) Modifier.Companion;
         }

         WarningCardKt.WarningCard(
                 modifier,
                 new Stroke(2.0F, 0.0F, 0, 0, null, 30, null),
                 ComposableSingletons$PayeeLockedCardM3Kt.INSTANCE.getLambda_1$amuse_7_9_0_production(),
                 composer,
                 $dirty & 14 | 384,
                 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Holds the resolved modifier, so a restart passes Modifier.Companion instead of the raw
         // default placeholder.
         final Modifier restartModifier = modifier;
         scope.updateScope((Function2)(new Function2() {
            public Object invoke(Object restartComposer, Object force) {
               this.invoke((Composer)restartComposer, ((Number)force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer $composer, int $force) {
               PayeeLockedCardM3Kt.PayeeLockedCardM3(restartModifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            }
         }));
      }

   }
}
