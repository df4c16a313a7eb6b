package app.ui.theme

import m0.a2_2

/**
 * Built once at file level and shared by every AppTheme call.
 */
val defaultValues = a2_2()
