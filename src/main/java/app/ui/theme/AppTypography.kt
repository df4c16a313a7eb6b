package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * headlineStyle, titleStyle and bodyStyle are each FontFamily.Default.
 */
private val headlineStyle: FontFamily = FontFamily.Default

private val titleStyle: FontFamily = FontFamily.Default

private val bodyStyle: FontFamily = FontFamily.Default

/**
 * Families do not follow slot names. headlineMedium, headlineSmall and all body styles use
 * titleStyle, titleLarge and titleMedium use headlineStyle, and the remaining title and label
 * styles use bodyStyle. Sizes and line heights are whole sp values, and letter spacing is
 * fractional sp. Every line height exceeds its font size by 4 to 8. For example,
 * labelSmall is 11 on 16 and headlineLarge is 32 on 40. Weight is Medium, SemiBold or Normal, and
 * every style uses FontStyle.Normal for fontStyle.
 */
val typography =
    Typography(
        headlineLarge = TextStyle(
            fontFamily = headlineStyle,
            fontSize = 32.sp,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            lineHeight = 40.sp,
        ),

        headlineMedium = TextStyle(
            fontFamily = titleStyle,
            fontSize = 28.sp,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            lineHeight = 36.sp,
        ),

        headlineSmall = TextStyle(
            fontFamily = titleStyle,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            lineHeight = 32.sp,
        ),

        titleLarge = TextStyle(
            fontFamily = headlineStyle,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            lineHeight = 22.sp,
        ),

        titleMedium = TextStyle(
            fontFamily = headlineStyle,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            letterSpacing = 0.15.sp,
            lineHeight = 24.sp,
        ),

        titleSmall = TextStyle(
            fontFamily = bodyStyle,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            letterSpacing = 0.1.sp,
            lineHeight = 20.sp,
        ),

        labelLarge = TextStyle(
            fontFamily = bodyStyle,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            letterSpacing = 0.1.sp,
            lineHeight = 20.sp,
        ),

        labelMedium = TextStyle(
            fontFamily = bodyStyle,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            letterSpacing = 0.5.sp,
            lineHeight = 16.sp,
        ),

        labelSmall = TextStyle(
            fontFamily = bodyStyle,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Normal,
            letterSpacing = 0.5.sp,
            lineHeight = 16.sp,
        ),

        bodyLarge = TextStyle(
            fontFamily = titleStyle,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            letterSpacing = 0.15.sp,
            lineHeight = 24.sp,
        ),

        bodyMedium = TextStyle(
            fontFamily = titleStyle,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            letterSpacing = 0.25.sp,
            lineHeight = 20.sp,
        ),

        bodySmall = TextStyle(
            fontFamily = titleStyle,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            letterSpacing = 0.4.sp,
            lineHeight = 16.sp,
        )
    )
