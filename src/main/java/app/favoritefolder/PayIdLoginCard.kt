/*
 * Draws a full-screen centred card with a logo, a bold title, body text and a full-width Login
 * button, plus a prompt that fills the card with fixed Japanese text. showPayIdCard holds no state
 * and only forwards the button press to the caller's onClick. showPayIdLoginPrompt is a fixed
 * wrapper that supplies the strings and the click handler.
 */
package app.favoritefolder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.thebase.base.util.ui.R

@Composable
fun showPayIdCard(
    title: String,
    body: String,
    onClick: () -> Unit
) {
    // verticalScroll lets the content scroll when it is taller than the screen, for example on a
    // small display or with a large font scale.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(Color(0xFFF7F7F7)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Because contentDescription is null, accessibility services treat the logo as decorative
        // and skip it.
        Image(
            painter = painterResource(id = R.drawable.ic_payid_logo),
            contentDescription = null
        )
        Text(text = title,
            modifier = Modifier.padding(top = 16.dp),
            color = Color(0xFF212129),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center)
        Text(text = body,
            modifier = Modifier.padding(top = 16.dp),
            color = Color(0xFF212129),
            fontSize = 14.sp,
            textAlign = TextAlign.Center)
        // Padding comes after fillMaxWidth, so the 24dp insets on each side shrink the button
        // inside the full width instead of widening it.
        Button(
            onClick = {
                onClick()
            },
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 16.dp, end = 24.dp),
            shape = RoundedCornerShape(2.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF00B8C3),
                disabledContainerColor = Color(0xFFCEEFEB))) {
            Text("Login")
        }
    }
}

@Composable
fun showPayIdLoginPrompt() {
    // The title joins two literals with a full-width space between them, and the trailing lambda
    // becomes the onClick for the Login button.
    showPayIdCard(title = "Pay" + "　" + "IDにログインして機能を使いましょう",
        body = "ログインすると機能が使えます") {
    }
}
