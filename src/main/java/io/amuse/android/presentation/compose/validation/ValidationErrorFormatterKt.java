/*
 * Supplies a ValidationErrorFormatter that Compose keeps across recompositions: the first call at
 * a call site stores a new instance in the composer's slot, and later calls there get that same
 * instance back.
 */
package io.amuse.android.presentation.compose.validation;

import androidx.compose.runtime.Composer;

public abstract class ValidationErrorFormatterKt {

   public static final ValidationErrorFormatter rememberValidationErrorFormatter(Composer $composer, int $changed) {
      $composer.startReplaceGroup(498945101);
      $composer.startReplaceGroup(-1940996146);
      Object remembered = $composer.rememberedValue();
      ValidationErrorFormatter formatter;
      // Empty marks a slot with nothing stored yet, so a formatter is created only on first
      // composition.
      if (remembered == Composer.Companion.getEmpty()) {
         formatter = new ValidationErrorFormatter();
         $composer.updateRememberedValue(formatter);
         remembered = formatter;
      }

      formatter = (ValidationErrorFormatter)remembered;
      $composer.endReplaceGroup();
      $composer.endReplaceGroup();
      return formatter;
   }
}
