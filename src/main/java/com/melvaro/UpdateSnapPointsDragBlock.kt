package com.melvaro

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import kotlinx.coroutines.awaitCancellation

// Keeps the drag scope suspended without dragging until it is cancelled.
internal val updateSnapPointsDragBlock: suspend AnchoredDragScope.(DraggableAnchors<Any?>, Any?) -> Unit =
    { _, _ -> awaitCancellation() }
