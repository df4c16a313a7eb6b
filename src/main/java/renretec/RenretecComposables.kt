/*
 * Assembles two preview screens from composable lambdas that are held as fields of one object.
 * textFieldSample and appBarSample each pass two lambdas to w1_2.b: a scaffold lambda and a body
 * lambda that takes padding. The scaffold lambda places a PayIdIcon and a DrawerBackButton through
 * LoginScaffoldSecondary. The body lambda applies the received a0_2 to a hand-built layout node
 * that holds either PaymentErrorScreen.ShowErrorScreen or RenretecContent with
 * PreviewData.summary. Each field wraps a private content object once through w0.c_2.c, and each
 * content object first checks its flags against the Composer before it draws or calls
 * composer.B().
 */
package renretec

import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.size
import b1.i_2
import app.bnpl.PreviewData
import e1.l_2
import app.favoritefolder.LoginScreenComponents
import app.favoritefolder.PayIdIcon
import m0.w1_2
import androidx.compose.runtime.Composer
import o0.m2_2
import o0.m3_2
import o0.v_2
import u1.g0_2
import u1.w_2
import app.bnpl.ui.PaymentErrorScreen
import y.a0_2

object RenretecComposables {
    /**
     * Each field casts the result of w0.c_2.c back to the arity of the object it wraps; the
     * integer key differs per field, and all thirteen pass false.
     */
    val topSpacer: Function2<Composer, Int, Unit> = w0.c_2.c(-1663079341, false, TopSpacerContent) as Function2<Composer, Int, Unit>
    val topDivider: Function2<Composer, Int, Unit> = w0.c_2.c(958298069, false, TopDividerContent) as Function2<Composer, Int, Unit>
    val topButton: Function2<Composer, Int, Unit> = w0.c_2.c(168588611, false, TopButtonContent) as Function2<Composer, Int, Unit>
    val middleSpacer: Function2<Composer, Int, Unit> = w0.c_2.c(1724370389, false, MiddleSpacerContent) as Function2<Composer, Int, Unit>
    val middleDivider: Function2<Composer, Int, Unit> = w0.c_2.c(1970178263, false, MiddleDividerContent) as Function2<Composer, Int, Unit>
    val middleButton: Function2<Composer, Int, Unit> = w0.c_2.c(-1362748731, false, MiddleButtonContent) as Function2<Composer, Int, Unit>
    /**
     * This field is a Function3 because its content also takes an a0_2, which PaddedColumnContent
     * feeds to p_2.h as paddingValues.
     */
    val paddedColumn: Function3<a0_2, Composer, Int, Unit> = w0.c_2.c(-9170534, false, PaddedColumnContent) as Function3<a0_2, Composer, Int, Unit>
    /**
     * Entry to the error-screen sample and the only field whose content reaches middleButton and
     * paddedColumn.
     */
    val textFieldSample: Function2<Composer, Int, Unit> = w0.c_2.c(-971992055, false, TextFieldSampleContent) as Function2<Composer, Int, Unit>
    val bottomSpacer: Function2<Composer, Int, Unit> = w0.c_2.c(-1633343752, false, BottomSpacerContent) as Function2<Composer, Int, Unit>
    val bottomDivider: Function2<Composer, Int, Unit> = w0.c_2.c(1386699898, false, BottomDividerContent) as Function2<Composer, Int, Unit>
    val bottomButton: Function2<Composer, Int, Unit> = w0.c_2.c(1656872936, false, BottomButtonContent) as Function2<Composer, Int, Unit>
    val padded: Function3<a0_2, Composer, Int, Unit> = w0.c_2.c(519662845, false, PaddedContent) as Function3<a0_2, Composer, Int, Unit>
    /**
     * Entry to the summary sample, built the same way from bottomButton and padded.
     */
    val appBarSample: Function2<Composer, Int, Unit> = w0.c_2.c(1364352556, false, AppBarSampleContent) as Function2<Composer, Int, Unit>
    /**
     * Draws a PayIdIcon sized with q2.h_2.j(18f). MiddleSpacerContent and BottomSpacerContent
     * repeat this body exactly, so an edit here must be copied to both to keep the samples alike.
     */
    private object TopSpacerContent : Function2<Composer, Int, Unit> {
        fun `TopSpacerContent$renderPayIdTopSpacer`(composer: Composer, i: Int) {
            var i2: Int = i
            // The body is skipped only when i and 0x0b equals 0x02 and composer.u() returns true.
            // For example, i = 0x02 masks to 0x02 and depends on u(), while i = 0x03 masks to 0x03
            // and always draws.
            if (i2 and 0x0b != 0x02 || !composer.u()) {
                PayIdIcon(i_2.a_6.size(q2.h_2.j(18f)), composer, 6, 0)
            } else {
                composer.B()
            }
        }
        public override fun invoke(composer: Composer, i: Int) = `TopSpacerContent$renderPayIdTopSpacer`(composer, i)
    }


    /**
     * Draws only a DrawerBackButton with first argument 0; the middle and bottom divider objects
     * are identical copies.
     */
    private object TopDividerContent : Function2<Composer, Int, Unit> {
        fun `TopDividerContent$renderPayIdTopDivider`(composer: Composer, i: Int) {
            var i2: Int = i
            if (i2 and 0x0b != 0x02 || !composer.u()) {
                LoginScreenComponents.DrawerBackButton(0, composer, 0, 1)
            } else {
                composer.B()
            }
        }
        public override fun invoke(composer: Composer, i: Int) = `TopDividerContent$renderPayIdTopDivider`(composer, i)
    }


    private object TopButtonContent : Function2<Composer, Int, Unit> {
        fun `TopButtonContent$renderPayIdTopButton`(composer: Composer, i: Int) {
            var i2: Int = i
            if (i2 and 0x0b != 0x02 || !composer.u()) {
                // Unlike the middle and bottom scaffolds, this one passes a modifier second: l_2.b
                // on i_2.a_6 with q2.h_2.j(4f), then p_2.m with q2.h_2.j(0.5f) in its fourth value
                // slot. Its trailing ints (0x01b6, 0x78) also differ from theirs (0x0186, 0x7a).
                LoginScreenComponents.LoginScaffoldSecondary(topSpacer, p_2.m(l_2.b(i_2.a_6, q2.h_2.j(4f), null, false, 0L, 0L, 30, null), 0.0f, 0.0f, 0.0f, q2.h_2.j(0.5f), 7, null), topDivider, null, null, null, null, composer, 0x01b6, 0x78)
            } else {
                composer.B()
            }
        }
        public override fun invoke(composer: Composer, i: Int) = `TopButtonContent$renderPayIdTopButton`(composer, i)
    }


    private object MiddleSpacerContent : Function2<Composer, Int, Unit> {
        fun `MiddleSpacerContent$renderPayIdMiddleSpacer`(composer: Composer, i: Int) {
            var i2: Int = i
            if (i2 and 0x0b != 0x02 || !composer.u()) {
                PayIdIcon(i_2.a_6.size(q2.h_2.j(18f)), composer, 6, 0)
            } else {
                composer.B()
            }
        }
        public override fun invoke(composer: Composer, i: Int) = `MiddleSpacerContent$renderPayIdMiddleSpacer`(composer, i)
    }


    private object MiddleDividerContent : Function2<Composer, Int, Unit> {
        fun `MiddleDividerContent$renderPayIdMiddleDivider`(composer: Composer, i: Int) {
            var i2: Int = i
            if (i2 and 0x0b != 0x02 || !composer.u()) {
                LoginScreenComponents.DrawerBackButton(0, composer, 0, 1)
            } else {
                composer.B()
            }
        }
        public override fun invoke(composer: Composer, i: Int) = `MiddleDividerContent$renderPayIdMiddleDivider`(composer, i)
    }


    /**
     * Scaffold lambda of the error-screen sample, reached through middleButton.
     */
    private object MiddleButtonContent : Function2<Composer, Int, Unit> {
        fun `MiddleButtonContent$renderPayIdMiddleButton`(composer: Composer, i: Int) {
            var i2: Int = i
            if (i2 and 0x0b != 0x02 || !composer.u()) {
                // Passes null in the modifier slot, with middleSpacer first and middleDivider
                // third; BottomButtonContent has the same shape using the bottom lambdas.
                LoginScreenComponents.LoginScaffoldSecondary(middleSpacer, null, middleDivider, null, null, null, null, composer, 0x0186, 0x7a)
            } else {
                composer.B()
            }
        }
        public override fun invoke(composer: Composer, i: Int) = `MiddleButtonContent$renderPayIdMiddleButton`(composer, i)
    }


    /**
     * Body lambda of the error-screen sample. It applies the incoming a0_2 through p_2.h, builds a
     * layout node step by step and emits ShowErrorScreen inside it. PaddedContent runs the same
     * steps with a different child.
     */
    private object PaddedColumnContent : Function3<a0_2, Composer, Int, Unit> {
        /**
         * Passed as the ShowErrorScreen callback, so that callback does nothing.
         */
        private fun emptyAction() {
        }
        fun `PaddedColumnContent$renderPayIdPaddedColumn`(paddingValues: a0_2, composer: Composer, i: Int) {
            var i2: Int
            // When i and 0x0e is zero, the flags are completed from composer.Q(paddingValues):
            // 0x04 if it returns true, 0x02 otherwise. Example: with i = 0x10 and Q false, i2 =
            // 0x12, and 0x12 and 0x5b is 0x12, so drawing then depends on composer.u(). With Q
            // true, i2 = 0x14, which masks to 0x10, so it draws.
            if (i and 0x0e == 0) {
                i2 = i or if (composer.Q(paddingValues)) 0x04 else 0x02
            } else {
                // Otherwise i is kept unchanged and Q is not called.
                i2 = i
            }
            if (i2 and 0x5b != 0x12 || !composer.u()) {
                val modifierPadding: i_2 = p_2.h(i_2.a_6, paddingValues)
                val alignmentCenterHorizontally: b1.c_2.b_2 = b1.c_2.a.g()
                composer.e(-483455358)
                val measurePolicyColumn: g0_2 = y.g_2.a(y.b_2.a.g(), alignmentCenterHorizontally, composer, 0x30)
                composer.e(-1323940314)
                val maybeCachedBoxName: Int = o0.i_2.a(composer, 0)
                val cv: v_2 = composer.F()
                val layoutNodeCompanion: w1.g_2.a_2 = w1.g_2.t
                val lambdaConstructor: Function0<w1.g_2> = layoutNodeCompanion.a()
                val modifierMaterializeModifier: Function3<m2_2<w1.g_2>, Composer, Int, Unit> = w_2.a(modifierPadding)
                // o0.i_2.c() is called only when composer.v() is not an o0.e_2; the rest of the
                // sequence follows either way.
                if (composer.v() !is o0.e_2<*>) {
                    o0.i_2.c()
                }
                composer.t()
                // y receives the constructor lambda only when n() is true; otherwise H() is called
                // instead.
                if (composer.n()) {
                    composer.y(lambdaConstructor)
                } else {
                    composer.H()
                }
                val composerUpdate: Composer = m3_2.a(composer)
                m3_2.b(composerUpdate, measurePolicyColumn, layoutNodeCompanion.c())
                m3_2.b(composerUpdate, cv, layoutNodeCompanion.e())
                val lambdaUpdate: Function2<w1.g_2, Int, Unit> = layoutNodeCompanion.b()
                if (composerUpdate.n() || composerUpdate.g() != maybeCachedBoxName) {
                    composerUpdate.I(maybeCachedBoxName)
                    composerUpdate.A(maybeCachedBoxName, lambdaUpdate)
                }
                // The padding modifier is applied here, after the node updates and before the
                // child is emitted.
                modifierMaterializeModifier(m2_2.a(m2_2.b(composer)), composer, 0)
                composer.e(2058660585)
                val columnOuterColumn: y.i_2 = y.i_2.a
                // The child gets its own modifier, built from i_2.a_6 with q2.h_2.j(16f) as the
                // second p_2.m value, rather than the padding modifier used for the node.
                PaymentErrorScreen.ShowErrorScreen(p_2.m(i_2.a_6, 0.0f, q2.h_2.j(16f), 0.0f, 0.0f, 13, null), ::emptyAction, composer, 0x36, 0)
                // Keep the N, O, N, N calls after the child and in this order, as PaddedContent
                // does; they follow the e, e, t and e calls made before it.
                composer.N()
                composer.O()
                composer.N()
                composer.N()
            } else {
                composer.B()
            }
        }
        public override fun invoke(paddingValues: a0_2, composer: Composer, i: Int) = `PaddedColumnContent$renderPayIdPaddedColumn`(paddingValues, composer, i)
    }


    private object TextFieldSampleContent : Function2<Composer, Int, Unit> {
        fun `TextFieldSampleContent$renderPayIdTextField`(composer: Composer, i: Int) {
            var i2: Int = i
            if (i2 and 0x0b != 0x02 || !composer.u()) {
                // Passes middleButton as the second argument and paddedColumn as the tenth, with
                // trailing ints 0x30000030 and 0x1fd; AppBarSampleContent makes the same call with
                // bottomButton and padded.
                w1_2.b(null, middleButton, null, null, null, 0, 0L, 0L, null, paddedColumn, composer, 0x30000030, 0x1fd)
            } else {
                composer.B()
            }
        }
        public override fun invoke(composer: Composer, i: Int) = `TextFieldSampleContent$renderPayIdTextField`(composer, i)
    }


    private object BottomSpacerContent : Function2<Composer, Int, Unit> {
        fun `BottomSpacerContent$renderPayIdBottomSpacer`(composer: Composer, i: Int) {
            var i2: Int = i
            if (i2 and 0x0b != 0x02 || !composer.u()) {
                PayIdIcon(i_2.a_6.size(q2.h_2.j(18f)), composer, 6, 0)
            } else {
                composer.B()
            }
        }
        public override fun invoke(composer: Composer, i: Int) = `BottomSpacerContent$renderPayIdBottomSpacer`(composer, i)
    }


    private object BottomDividerContent : Function2<Composer, Int, Unit> {
        fun `BottomDividerContent$renderPayIdBottomDivider`(composer: Composer, i: Int) {
            var i2: Int = i
            if (i2 and 0x0b != 0x02 || !composer.u()) {
                LoginScreenComponents.DrawerBackButton(0, composer, 0, 1)
            } else {
                composer.B()
            }
        }
        public override fun invoke(composer: Composer, i: Int) = `BottomDividerContent$renderPayIdBottomDivider`(composer, i)
    }


    /**
     * Scaffold of the summary sample, built from the bottom spacer and divider lambdas.
     */
    private object BottomButtonContent : Function2<Composer, Int, Unit> {
        fun `BottomButtonContent$renderPayIdBottomButton`(composer: Composer, i: Int) {
            var i2: Int = i
            if (i2 and 0x0b != 0x02 || !composer.u()) {
                LoginScreenComponents.LoginScaffoldSecondary(bottomSpacer, null, bottomDivider, null, null, null, null, composer, 0x0186, 0x7a)
            } else {
                composer.B()
            }
        }
        public override fun invoke(composer: Composer, i: Int) = `BottomButtonContent$renderPayIdBottomButton`(composer, i)
    }


    /**
     * Repeats PaddedColumnContent step for step, including the 0x0e, 0x5b and 0x12 flag checks, so
     * an edit to one sequence must be made to both.
     */
    private object PaddedContent : Function3<a0_2, Composer, Int, Unit> {
        fun `PaddedContent$renderPayIdPadded`(paddingValues: a0_2, composer: Composer, i: Int) {
            var i2: Int
            if (i and 0x0e == 0) {
                i2 = i or if (composer.Q(paddingValues)) 0x04 else 0x02
            } else {
                i2 = i
            }
            if (i2 and 0x5b != 0x12 || !composer.u()) {
                val modifierPadding: i_2 = p_2.h(i_2.a_6, paddingValues)
                val alignmentCenterHorizontally: b1.c_2.b_2 = b1.c_2.a.g()
                composer.e(-483455358)
                val measurePolicyColumn: g0_2 = y.g_2.a(y.b_2.a.g(), alignmentCenterHorizontally, composer, 0x30)
                composer.e(-1323940314)
                val maybeCachedBoxName: Int = o0.i_2.a(composer, 0)
                val cv: v_2 = composer.F()
                val layoutNodeCompanion: w1.g_2.a_2 = w1.g_2.t
                val lambdaConstructor: Function0<w1.g_2> = layoutNodeCompanion.a()
                val modifierMaterializeModifier: Function3<m2_2<w1.g_2>, Composer, Int, Unit> = w_2.a(modifierPadding)
                if (composer.v() !is o0.e_2<*>) {
                    o0.i_2.c()
                }
                composer.t()
                if (composer.n()) {
                    composer.y(lambdaConstructor)
                } else {
                    composer.H()
                }
                val composerUpdate: Composer = m3_2.a(composer)
                m3_2.b(composerUpdate, measurePolicyColumn, layoutNodeCompanion.c())
                m3_2.b(composerUpdate, cv, layoutNodeCompanion.e())
                val lambdaUpdate: Function2<w1.g_2, Int, Unit> = layoutNodeCompanion.b()
                if (composerUpdate.n() || composerUpdate.g() != maybeCachedBoxName) {
                    composerUpdate.I(maybeCachedBoxName)
                    composerUpdate.A(maybeCachedBoxName, lambdaUpdate)
                }
                modifierMaterializeModifier(m2_2.a(m2_2.b(composer)), composer, 0)
                composer.e(2058660585)
                val columnOuterColumn: y.i_2 = y.i_2.a
                // This is the only difference from PaddedColumnContent: the child is
                // RenretecContent with PreviewData.summary and flag 0x08, and it gets no modifier
                // of its own.
                RenretecScreen.RenretecContent(PreviewData.summary, composer, 0x08)
                composer.N()
                composer.O()
                composer.N()
                composer.N()
            } else {
                composer.B()
            }
        }
        public override fun invoke(paddingValues: a0_2, composer: Composer, i: Int) = `PaddedContent$renderPayIdPadded`(paddingValues, composer, i)
    }


    private object AppBarSampleContent : Function2<Composer, Int, Unit> {
        fun `AppBarSampleContent$renderPayIdAppBar`(composer: Composer, i: Int) {
            var i2: Int = i
            if (i2 and 0x0b != 0x02 || !composer.u()) {
                // The summary-sample counterpart of TextFieldSampleContent's call, with the same
                // trailing ints.
                w1_2.b(null, bottomButton, null, null, null, 0, 0L, 0L, null, padded, composer, 0x30000030, 0x1fd)
            } else {
                composer.B()
            }
        }
        public override fun invoke(composer: Composer, i: Int) = `AppBarSampleContent$renderPayIdAppBar`(composer, i)
    }


}
