/*
 * Composables for a switch with no visuals. UnstyledSwitch adds toggle behaviour and accessibility
 * semantics, then passes checked, enabled and the interaction source to its content through a
 * scope receiver. Track nests a second layout that carries the same state. Thumbs animate a 0 to 1
 * fraction and tag themselves with parent data. The shared measuring function reads that data to
 * slide each thumb across the free width, so a thumb placed directly in the switch or inside a
 * track is positioned the same way.
 */
package com.melvaro

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.snap
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * An unstyled ON/OFF switch that provides [checked] state but no visuals.
 * Toggling is only enabled when [onCheckedChange] is non-null.
 */
@Composable
fun UnstyledSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    accessibilityLabel: String? = null,
    content: @Composable SwitchScope.() -> Unit
) {
    // One source is shared by toggleable and by the scope, so content can observe presses even
    // when the caller passes null. The remember call keeps that fallback instance stable across
    // recompositions.
    val resolvedInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    // When onCheckedChange is null, no toggleable is attached, so there is no click handling and
    // no Switch role. The enabled flag still reaches content through the scope.
    val toggleModifier =
        if (onCheckedChange != null) {
            Modifier.toggleable(
                value = checked,
                interactionSource = resolvedInteractionSource,
                indication = indication,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = onCheckedChange
            )
        } else {
            Modifier
        }
    val accessibilityModifier =
        if (accessibilityLabel != null) {
            // A content description is added only when a label is given, so unlabelled switches
            // keep whatever semantics their children provide.
            Modifier.semantics { contentDescription = accessibilityLabel }
        } else {
            Modifier
        }
    // The caller's modifier comes first, so its size and padding wrap the toggle and semantics
    // modifiers.
    Layout(
        content = {
            SwitchScopeImpl(
                checked = checked,
                enabled = enabled,
                interactionSource = resolvedInteractionSource
            ).content()
        },
        modifier = modifier.then(toggleModifier).then(accessibilityModifier),
        measurePolicy = { measurables, constraints ->
            measureSwitchTrack(measurables, constraints)
        }
    )
}

/**
 * The track slot of [UnstyledSwitch]. Lays out its children and positions
 * any thumb horizontally according to its offset fraction.
 */
@Composable
fun SwitchScope.Track(
    modifier: Modifier = Modifier,
    content: @Composable SwitchTrackScope.() -> Unit
) {
    // Reuses the enclosing scope's state and the same measuring code as the root, so thumb
    // placement inside a track matches placement in the switch.
    Layout(
        content = {
            SwitchTrackScopeImpl(
                checked = checked,
                enabled = enabled,
                interactionSource = interactionSource
            ).content()
        },
        modifier = modifier,
        measurePolicy = { measurables, constraints ->
            measureSwitchTrack(measurables, constraints)
        }
    )
}

/**
 * The thumb slot of [Track], moving from start to end as the checked state
 * changes using [animationSpec].
 */
@Composable
fun SwitchTrackScope.Thumb(
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Dp> = snap(),
    content: @Composable () -> Unit = {}
) {
    // This call compiles only because SwitchTrackScope is usable as a SwitchScope, so both thumb
    // slots share one implementation.
    SwitchThumb(modifier, animationSpec, content)
}

/**
 * A thumb slot usable directly inside [UnstyledSwitch]. Animates its
 * horizontal offset fraction between 0 (off) and 1 (on) using
 * [animationSpec]; [content] fills the thumb box.
 */
@Composable
fun SwitchScope.SwitchThumb(
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Dp> = snap(),
    content: @Composable () -> Unit = {}
) {
    // Dp is used only as an animatable carrier for the 0..1 fraction
    val target = if (checked) 1.dp else 0.dp
    // With the default snap() the fraction jumps straight to 0 or 1. With a tween it passes
    // through values such as 0.5.dp, whose value is 0.5.
    val offsetFraction by animateDpAsState(targetValue = target, animationSpec = animationSpec)
    Box(
        modifier = modifier.then(SwitchThumbParentDataModifier(offsetFraction.value)),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

private fun MeasureScope.measureSwitchTrack(
    measurables: List<Measurable>,
    constraints: Constraints
): MeasureResult {
    // Zeroing the minimums lets a thumb be narrower than the container; otherwise it would fill
    // the minimum width and have no room to slide.
    val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
    val placeables = measurables.map { it.measure(looseConstraints) }
    // With no children, the size starts at 0 and is then raised to the minimum constraint.
    val contentWidth = (placeables.maxOfOrNull { it.width } ?: 0)
        .coerceIn(constraints.minWidth, constraints.maxWidth)
    val contentHeight = (placeables.maxOfOrNull { it.height } ?: 0)
        .coerceIn(constraints.minHeight, constraints.maxHeight)
    return layout(contentWidth, contentHeight) {
        placeables.forEach { placeable ->
            val data = placeable.parentData as? SwitchThumbParentData
            // Example: container width 50 and thumb width 20 give x = 30 at fraction 1 and x = 15
            // at fraction 0.5. Children without thumb data stay at the start.
            val x = if (data != null) {
                ((contentWidth - placeable.width) * data.offsetFraction).roundToInt()
            } else {
                0
            }
            // Keeps an overshooting animation below 0 from placing the thumb before the start.
            // placeRelative mirrors x in right-to-left layouts, and every child sits at the top.
            placeable.placeRelative(x.coerceAtLeast(0), 0)
        }
    }
}
