package com.melvaro

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/** The state that [UnstyledSwitch] hands to its content. */
interface SwitchScope {
    val checked: Boolean
    val enabled: Boolean
    val interactionSource: InteractionSource
}

/** The scope of a [Track]'s content; it carries the switch's state, so it is a [SwitchScope] too. */
interface SwitchTrackScope : SwitchScope

internal open class SwitchScopeImpl(
    override val checked: Boolean,
    override val enabled: Boolean,
    override val interactionSource: InteractionSource
) : SwitchScope

internal class SwitchTrackScopeImpl(
    checked: Boolean,
    enabled: Boolean,
    interactionSource: InteractionSource
) : SwitchScopeImpl(checked, enabled, interactionSource), SwitchTrackScope

/** Read by the switch's measuring code to place a thumb across the free width. */
internal class SwitchThumbParentData(val offsetFraction: Float)

/** Tags a thumb with its 0 to 1 offset fraction. */
internal data class SwitchThumbParentDataModifier(val offsetFraction: Float) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = SwitchThumbParentData(offsetFraction)
}
