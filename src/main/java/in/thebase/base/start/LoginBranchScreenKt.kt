/*
 * Draws the login choice screen as a white full-size column whose three children are spread with
 * SpaceBetween. An empty spacer takes the top, the logo and title sit in the middle gap, and the
 * two buttons rest at the bottom. The screen holds no state, and each button only calls the
 * callback it was given.
 */
package `in`.thebase.base.start

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LoginBranchScreen(
    onClickLoginButton: () -> Unit,
    onClickSkipButton: () -> Unit,
) {

    // The padding that Scaffold passes in is discarded, and the column fills the whole content
    // area.
    Scaffold { _ ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.white)),
            verticalArrangement = Arrangement.SpaceBetween
        ) {

            // This zero-height first child takes the top slot of SpaceBetween. Without it, the
            // logo block would move up against the top edge.
            Spacer(modifier = Modifier.fillMaxWidth())

            Column {

                // The size is applied before the padding, so the 16 dp start inset falls inside
                // the 132 dp box and the drawn logo gets 116 dp of width. The null description
                // marks the logo as decorative.
                Image(
                    painter = painterResource(id = R.drawable.ic_pay_id),
                    contentDescription = null,
                    modifier = Modifier
                        .size(width = 132.dp, height = 36.dp)
                        .padding(start = 16.dp)
                )

                // The title shares the logo's 16 dp start inset, so both line up on the left.
                Text(
                    text = stringResource(id = R.string.login_branch_title),
                    modifier = Modifier.padding(start = 16.dp, top = 20.dp),
                    color = colorResource(R.color.text_main3),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
            }


            // This is the last SpaceBetween child, so it rests against the bottom edge.
            Column {

                // The filled main action has 12 dp of bottom padding to separate it from the
                // outlined button.
                Button(
                    onClick = { onClickLoginButton() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                    shape = RoundedCornerShape(2.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.base_accent)
                    )
                ) {

                    Text(
                        text = stringResource(id = R.string.login),
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                }

                // The secondary action uses the accent colour for both its border and its text.
                OutlinedButton(
                    onClick = { onClickSkipButton() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    shape = RoundedCornerShape(2.dp),
                    border = BorderStroke(1.dp, colorResource(id = R.color.base_accent))
                ) {

                    Text(
                        text = stringResource(id = R.string.continue_without_login),
                        color = colorResource(id = R.color.base_accent),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
