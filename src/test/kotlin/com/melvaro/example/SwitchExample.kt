/*
 * Runs a desktop Compose window with one UnstyledSwitch, whose look comes entirely from its
 * content, a colored track holding a thumb, plus a line of text. The switch and the text read the
 * same remembered state, which the switch's callback writes.
 */
package com.melvaro.example

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.melvaro.Thumb
import com.melvaro.Track
import com.melvaro.UnstyledSwitch

/** Opens a window with one switch, drawn as a green (on) or grey (off) track with a white thumb. */
fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "melvaro switch") {
        var checked by remember { mutableStateOf(false) }
        Column(
            Modifier.fillMaxSize().background(Color.White).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The callback stores the new value, and recomposition then recolors the track and
            // changes the text.
            UnstyledSwitch(checked, { checked = it }, accessibilityLabel = "Example switch") {
                val trackColor = if (checked) Color(0xFF2E7D32) else Color(0xFF9E9E9E)
                // background comes before padding, so the rounded color fills the full 56 by 32
                // dp. The 24 dp thumb exactly fills the height left inside the 4 dp inset.
                Track(Modifier.size(56.dp, 32.dp).background(trackColor, RoundedCornerShape(16.dp)).padding(4.dp)) {
                    Thumb(Modifier.size(24.dp).background(Color.White, CircleShape))
                }
            }
            BasicText(if (checked) "Switch is on" else "Switch is off")
        }
    }
}
