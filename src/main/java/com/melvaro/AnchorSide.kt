package com.melvaro

/** The side of the anchor that a floating popup sits on; Start and End follow the layout direction. */
enum class AnchorSide { Top, Bottom, Start, End }

/** How a floating popup lines up with the anchor along that side. */
enum class AnchorAlignment { Start, Center, End }
