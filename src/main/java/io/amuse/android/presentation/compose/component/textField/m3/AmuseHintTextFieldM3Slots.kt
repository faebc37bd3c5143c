/*
 * Holds ready-made composable lambdas for previewing AmuseHintTextFieldM3, each wrapped by
 * composableLambdaInstance with a fixed integer key and tracking turned off. Three of them draw a
 * one-line hint Text inset on both sides by the focused indicator thickness.
 * previewScaffoldContent builds two hint fields, and two of those hint lambdas serve as the
 * fields' placeholders. previewContent is the entry point: it hands previewScaffoldContent to a
 * Scaffold, which calls it with the Scaffold's padding.
 */
package io.amuse.android.presentation.compose.component.textField.m3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the AmuseHintTextFieldM3 preview.
object AmuseHintTextFieldM3Slots {
    /**
     * Start and end padding equal to TextFieldDefaults.FocusedIndicatorThickness keep the hint
     * text in line with the field's focus indicator; the next two hints use the same inset.
     */
    @JvmField
    val hintText: @Composable () -> Unit = composableLambdaInstance(
        -178667416,
        false,
        @Composable {
            Text(
                text = "[amc] Hint",
                modifier = Modifier.padding(
                    start = TextFieldDefaults.FocusedIndicatorThickness,
                    end = TextFieldDefaults.FocusedIndicatorThickness
                )
            )
        }
    ) as @Composable () -> Unit

    /**
     * Placeholder for the first field in previewScaffoldContent.
     */
    @JvmField
    val hintActiveText: @Composable () -> Unit = composableLambdaInstance(
        964980763,
        false,
        @Composable {
            Text(
                text = "Hint active",
                modifier = Modifier.padding(
                    start = TextFieldDefaults.FocusedIndicatorThickness,
                    end = TextFieldDefaults.FocusedIndicatorThickness
                )
            )
        }
    ) as @Composable () -> Unit

    /**
     * Placeholder for the second field in previewScaffoldContent.
     */
    @JvmField
    val hintDisableText: @Composable () -> Unit = composableLambdaInstance(
        1591050820,
        false,
        @Composable {
            Text(
                text = "[amce] Hint disable",
                modifier = Modifier.padding(
                    start = TextFieldDefaults.FocusedIndicatorThickness,
                    end = TextFieldDefaults.FocusedIndicatorThickness
                )
            )
        }
    ) as @Composable () -> Unit

    /**
     * Takes the PaddingValues passed in by the Scaffold in previewContent and applies them to a
     * Column holding two controlled hint fields.
     */
    @JvmField
    val previewScaffoldContent: @Composable (PaddingValues) -> Unit =
        composableLambdaInstance(
            -1788971144,
            false,
            @Composable { paddingValues: PaddingValues ->
                Column(
                    modifier = Modifier.padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // remember keeps each text across recompositions; without it every keystroke
                    // would reset to the initial value. The first field starts empty and the
                    // second starts as "No".
                    var firstFieldText: String by remember { mutableStateOf("") }
                    var secondFieldText: String by remember { mutableStateOf("No") }
                    // The field shows only what onValueChange writes back into firstFieldText, so
                    // typed text and picked suggestions appear only through this state update.
                    // itemListProvider gives the same three fixed suggestions on each call.
                    AmuseHintTextFieldM3(
                        value = firstFieldText,
                        onValueChange = { firstFieldText = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            ),
                        itemListProvider = { listOf("Hello World", "Hello", "Nope") },
                        placeholder = hintActiveText
                    )
                    // The weight lets this Spacer take the Column's leftover height, so the second
                    // field sits after the gap.
                    Spacer(modifier = Modifier.weight(1f))
                    // Same setup as the first field, but bound to secondFieldText and using the
                    // hintDisableText placeholder.
                    AmuseHintTextFieldM3(
                        value = secondFieldText,
                        onValueChange = { secondFieldText = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            ),
                        itemListProvider = { listOf("Hello World", "Hello", "Nope") },
                        placeholder = hintDisableText
                    )
                }
            }
        ) as @Composable (PaddingValues) -> Unit

    /**
     * Has no parameters of its own, so it can be invoked directly as the whole preview body.
     */
    @JvmField
    val previewContent: @Composable () -> Unit = composableLambdaInstance(
        647831145,
        false,
        @Composable {
            // Scaffold supplies the PaddingValues that previewScaffoldContent applies to its
            // Column, keeping both fields clear of any Scaffold bars.
            Scaffold(content = previewScaffoldContent)
        }
    ) as @Composable () -> Unit
}
