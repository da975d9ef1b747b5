/*
 * Drives UnstyledSwitch with a Compose test rule. A click calls back with the flipped value, and
 * the content sees the new state through its scope. A disabled switch or a null callback removes
 * clicking. Thumbs are offset across the free width and mirrored in right-to-left layout. State is
 * held in mutableStateOf, so the test can change it and let recomposition follow.
 */
package com.melvaro

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class SwitchTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun clickFlipsCheckedWithSwitchRoleAndLabel() {
        var checked by mutableStateOf(false)
        rule.setContent {
            UnstyledSwitch(checked, { checked = it }, Modifier.testTag("switch"), accessibilityLabel = "Wi-Fi") {
                // this.checked is the scope's value, not the outer var of the same name, so the
                // text shows what the switch passed in.
                BasicText(if (this.checked) "on" else "off")
            }
        }
        rule.onNodeWithTag("switch")
            .assert(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))
            .assertContentDescriptionEquals("Wi-Fi")
            .performClick()
        // runOnIdle waits for the click's recomposition before reading the value that the callback
        // wrote.
        rule.runOnIdle { assertEquals(true, checked) }
        rule.onNodeWithText("on").assertExists()
    }

    @Test
    fun disabledOrWithoutCallbackIgnoresClicks() {
        var calls = 0
        rule.setContent {
            Column {
                UnstyledSwitch(false, { calls++ }, Modifier.size(20.dp).testTag("disabled"), enabled = false) {}
                // With no callback, the node should expose neither a click action nor the Switch
                // role.
                UnstyledSwitch(false, null, Modifier.size(20.dp).testTag("noCallback")) {}
            }
        }
        rule.onNodeWithTag("disabled").assertIsNotEnabled().performClick()
        rule.onNodeWithTag("noCallback")
            .assert(SemanticsMatcher.keyNotDefined(SemanticsActions.OnClick))
            .assert(SemanticsMatcher.keyNotDefined(SemanticsProperties.Role))
        // Clicking the disabled switch must not have reached its callback.
        rule.runOnIdle { assertEquals(0, calls) }
    }

    @Test
    fun thumbsSlideAcrossFreeWidthAndMirrorInRtl() {
        var checked by mutableStateOf(false)
        var direction by mutableStateOf(LayoutDirection.Ltr)
        rule.setContent {
            // Direction is state, so the loop can mirror the same content without setting it
            // again.
            CompositionLocalProvider(LocalLayoutDirection provides direction) {
                UnstyledSwitch(checked, null, Modifier.width(50.dp)) {
                    // In the 50 dp switch, this 20 dp thumb has 30 dp to travel, and the 10 dp
                    // thumb inside the 50 dp track has 40.
                    SwitchThumb(Modifier.size(20.dp).testTag("direct"))
                    Track(Modifier.width(50.dp)) { Thumb(Modifier.size(10.dp).testTag("inTrack")) }
                    // Without thumb data, this box never moves with checked. In Rtl it only sits
                    // at the right edge: 50 - 5 = 45.
                    Box(Modifier.size(5.dp).testTag("plain"))
                }
            }
        }
        // Left edges of the direct thumb, the track's thumb and the child without thumb data.
        val expected = listOf(
            Triple(LayoutDirection.Ltr, false, listOf(0, 0, 0)),
            Triple(LayoutDirection.Ltr, true, listOf(30, 40, 0)),
            Triple(LayoutDirection.Rtl, false, listOf(30, 40, 45)),
            Triple(LayoutDirection.Rtl, true, listOf(0, 0, 45)),
        )
        for ((layoutDirection, isChecked, lefts) in expected) {
            direction = layoutDirection
            checked = isChecked
            // Waiting for idle lets both state changes recompose and lay out before the positions
            // are read.
            rule.waitForIdle()
            listOf("direct", "inTrack", "plain").zip(lefts).forEach { (tag, left) ->
                rule.onNodeWithTag(tag).assertLeftPositionInRootIsEqualTo(left.dp)
            }
        }
    }
}
