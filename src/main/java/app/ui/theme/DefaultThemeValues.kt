/*
 * Supplies default Material 3 Shapes, which AppTheme passes as its shapes.
 */
package app.ui.theme

import androidx.compose.material3.Shapes

val defaultValues = Shapes()
