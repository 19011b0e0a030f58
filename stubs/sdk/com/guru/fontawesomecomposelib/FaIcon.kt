// Stand-in for the FontAwesome Compose library (com.guru.fontawesomecomposelib), which no registry
// here serves. It has no FontAwesome font, so it draws a plain sign for the glyphs it knows (and a
// dot for others) in a box of the icon's size.
package com.guru.fontawesomecomposelib

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun FaIcon(
    faIcon: FaIconType,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) {
    val fontSize = with(LocalDensity.current) { (size * 0.8f).toSp() }
    Box(
        modifier = modifier
            .size(size)
            .semantics { contentDescription = "fa-" + Integer.toHexString(faIcon.src) },
        contentAlignment = Alignment.Center
    ) {
        Text(text = sign(faIcon.src), color = tint, fontSize = fontSize)
    }
}

private fun sign(src: Int): String = when (src) {
    0xf104, 0xf053, 0xf060 -> "<"
    0xf105, 0xf054, 0xf061 -> ">"
    0xf063, 0xf078, 0xf0d7 -> "v"
    0xf062, 0xf077 -> "^"
    0xf00d, 0xf057 -> "x"
    0xf141 -> "..."
    else -> "•"
}
