/*
 * Exposes the util package's InputFilterMinMax under this package's name as well.
 */
package io.amuse.android.util.inputfilters

typealias InputFilterMinMax = io.amuse.android.util.InputFilterMinMax
