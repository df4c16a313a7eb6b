package app.ui.theme

import text.style.h0_2
import h2.l_2
import h2.u_2
import h2.y_2
import m0.j3_2
import q2.w_2

/**
 * headlineStyle, titleStyle and bodyStyle are each made by the same argument-free l_2.b.a() call.
 */
private val headlineStyle: l_2 = l_2.b.a()

private val titleStyle: l_2 = l_2.b.a()

private val bodyStyle: l_2 = l_2.b.a()

/**
 * Families do not follow slot names. headlineMedium, headlineSmall and all body styles use
 * titleStyle, titleLarge and titleMedium use headlineStyle, and the remaining title and label
 * styles use bodyStyle. Sizes and line heights are whole values through w_2.g, and letter spacing
 * is fractional through w_2.e. Every line height exceeds its font size by 4 to 8. For example,
 * labelSmall is 11 on 16 and headlineLarge is 32 on 40. Weight comes from y_2.b.g, h or f, and
 * every style uses u_2.b.b() for fontStyle.
 */
val typography =
    j3_2(
        headlineLarge = h0_2(
            fontFamily = headlineStyle,
            fontSize = w_2.g(32),
            fontWeight = y_2.b.g(),
            fontStyle = u_2.b.b(),
            lineHeight = w_2.g(40),
        ),

        headlineMedium = h0_2(
            fontFamily = titleStyle,
            fontSize = w_2.g(28),
            fontWeight = y_2.b.g(),
            fontStyle = u_2.b.b(),
            lineHeight = w_2.g(36),
        ),

        headlineSmall = h0_2(
            fontFamily = titleStyle,
            fontSize = w_2.g(24),
            fontWeight = y_2.b.g(),
            fontStyle = u_2.b.b(),
            lineHeight = w_2.g(32),
        ),

        titleLarge = h0_2(
            fontFamily = headlineStyle,
            fontSize = w_2.g(16),
            fontWeight = y_2.b.h(),
            fontStyle = u_2.b.b(),
            lineHeight = w_2.g(22),
        ),

        titleMedium = h0_2(
            fontFamily = headlineStyle,
            fontSize = w_2.g(16),
            fontWeight = y_2.b.h(),
            fontStyle = u_2.b.b(),
            letterSpacing = w_2.e(0.15),
            lineHeight = w_2.g(24),
        ),

        titleSmall = h0_2(
            fontFamily = bodyStyle,
            fontSize = w_2.g(14),
            fontWeight = y_2.b.h(),
            fontStyle = u_2.b.b(),
            letterSpacing = w_2.e(0.1),
            lineHeight = w_2.g(20),
        ),

        labelLarge = h0_2(
            fontFamily = bodyStyle,
            fontSize = w_2.g(14),
            fontWeight = y_2.b.g(),
            fontStyle = u_2.b.b(),
            letterSpacing = w_2.e(0.1),
            lineHeight = w_2.g(20),
        ),

        labelMedium = h0_2(
            fontFamily = bodyStyle,
            fontSize = w_2.g(12),
            fontWeight = y_2.b.g(),
            fontStyle = u_2.b.b(),
            letterSpacing = w_2.e(0.5),
            lineHeight = w_2.g(16),
        ),

        labelSmall = h0_2(
            fontFamily = bodyStyle,
            fontSize = w_2.g(11),
            fontWeight = y_2.b.g(),
            fontStyle = u_2.b.b(),
            letterSpacing = w_2.e(0.5),
            lineHeight = w_2.g(16),
        ),

        bodyLarge = h0_2(
            fontFamily = titleStyle,
            fontSize = w_2.g(16),
            fontWeight = y_2.b.f(),
            fontStyle = u_2.b.b(),
            letterSpacing = w_2.e(0.15),
            lineHeight = w_2.g(24),
        ),

        bodyMedium = h0_2(
            fontFamily = titleStyle,
            fontSize = w_2.g(14),
            fontWeight = y_2.b.f(),
            fontStyle = u_2.b.b(),
            letterSpacing = w_2.e(0.25),
            lineHeight = w_2.g(20),
        ),

        bodySmall = h0_2(
            fontFamily = titleStyle,
            fontSize = w_2.g(12),
            fontWeight = y_2.b.f(),
            fontStyle = u_2.b.b(),
            letterSpacing = w_2.e(0.4),
            lineHeight = w_2.g(16),
        )
    )
