/*
 * Renders a scrollable intro screen of switch rows over a vertical gradient: one standalone
 * warning switch and a card of four notification types. IntroSevenView remembers the item list and
 * two state holders, then passes them to buildLazyContent, which emits the lazy items. The warning
 * row flips a Boolean state, and each card row adds or removes its type name in a snapshot list.
 * Each switch thumb sits at the end when its state is on and at the start when off. Both holders
 * are Compose snapshot state, so a click recomposes the readers and the thumb moves.
 */
package co.garrebex.weather_radar.ui.features.intro.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight

import co.garrebex.weather_radar.ui.theme.AppColor
import co.garrebex.weather_radar.ui.theme.AppTextStyle

import androidx.compose.foundation.clickable

import co.garrebex.weather_radar.util.AppImageComponent

@Composable
fun IntroSevenView() {
    // remember keeps one list instance across recompositions, so the index captured by each click
    // handler always points at the row that was drawn.
    val listItem = remember {
        listOf(
            ItemInfo("Daily weather summary", ItemType.Daily),
            ItemInfo("Major temperature shifts", ItemType.Major),
            ItemInfo("Precipitation nearby", ItemType.Precipitation),
            ItemInfo("Hurricane tracker", ItemType.Hurricane)
        )
    }

    // This state is remembered in the parent composable rather than inside a lazy item, so it
    // survives when that item scrolls out of composition and is disposed.
    val isOnWarning = remember { mutableStateOf(false) }
    // Holds the type-name strings of the rows that are switched on. The toggle only adds a name
    // when it is absent, so each name appears at most once and only membership matters.
    val enabledTypeNames = remember { mutableStateListOf<String>() }

    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .background(
            Brush.verticalGradient(
                listOf(
                    AppColor.color102B,
                    AppColor.colorAA1
                )
            )
        )
        .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        buildLazyContent(isOnWarning, listItem, enabledTypeNames)
    }
}

/**
 * Declared as a LazyListScope extension so the LazyColumn content lambda can call it and use item
 * directly. It reads the two state holders but owns neither.
 */
private fun LazyListScope.buildLazyContent(
    isOnWarning: MutableState<Boolean>,
    listItem: List<ItemInfo>,
    enabledTypeNames: SnapshotStateList<String>
) {
    // This item and the next six empty items each add a list entry above the warning row but draw
    // nothing.
    item {
    }

    item {
    }

    item {
    }

    item {
    }

    item {
    }

    item {
    }

    item {
    }

    item { // Warning view
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColor.white.copy(alpha = 0.1f))
                .clickable {
                    // Writing the MutableState invalidates every reader, so the contentAlignment
                    // check below re-runs and the thumb switches sides.
                    isOnWarning.value = !isOnWarning.value
                }
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "Warnings from your national\nweather service",
                style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.W800),
                modifier = Modifier.weight(1f)
            )
            // The track is 44dp wide with 4dp horizontal padding, which leaves 36dp. The 16dp
            // thumb therefore moves 20dp between the start position (off) and the end position
            // (on).
            Box(
                contentAlignment = if (isOnWarning.value) Alignment.CenterEnd else Alignment.CenterStart,
                modifier = Modifier
                    .height(24.dp)
                    .width(44.dp)
                    .clip(RoundedCornerShape(38.dp))
                    .background(AppColor.white.copy(alpha = 0.1f))
                    .padding(horizontal = 4.dp),
            ) {
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(AppColor.white)
                )
            }
        }
    }

    item {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the top corners are rounded here, and only the last list row rounds its bottom
            // corners, so the header and rows read as one card.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(AppColor.white.copy(alpha = 0.2f))
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "Pro notifications",
                    style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.W800),
                    modifier = Modifier.weight(1f)
                )
                // The image is referenced as a file URI into the app's asset folder.
                AppImageComponent("file:///android_asset/icons/ic_pro.png")
            }

            // List Item View
            listItem.forEachIndexed { index, item ->
                Box(contentAlignment = Alignment.BottomCenter, modifier = Modifier) {
                    // With four items, index 3 is the last, so only that row gets 12dp bottom
                    // corners; indices 0 to 2 get 0dp.
                    Row(
                        modifier = Modifier
                            .clip(
                                RoundedCornerShape(
                                    bottomStart = if (index == listItem.size - 1) 12.dp else 0.dp,
                                    bottomEnd = if (index == listItem.size - 1) 12.dp else 0.dp,
                                )
                            )
                            .background(AppColor.white.copy(alpha = 0.1f))
                            .clickable {
                                // The type's name string is the key. Two items that share a type
                                // would therefore share one on/off state, and tapping either would
                                // flip both.
                                if (enabledTypeNames.contains(listItem[index].type.name)) {
                                    enabledTypeNames.remove(listItem[index].type.name)
                                } else {
                                    enabledTypeNames.add(listItem[index].type.name)
                                }

                            }
                            .padding(horizontal = 12.dp, vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = item.name,
                            style = AppTextStyle.typography.bodySmall.copy(fontWeight = FontWeight.W800),
                            modifier = Modifier.weight(1f)
                        )
                        // The thumb side follows membership in enabledTypeNames, the same list the
                        // click handler edits.
                        Box(
                            contentAlignment = if (enabledTypeNames.contains(item.type.name)) Alignment.CenterEnd else Alignment.CenterStart,
                            modifier = Modifier
                                .height(24.dp)
                                .width(44.dp)
                                .clip(RoundedCornerShape(38.dp))
                                .background(AppColor.white.copy(alpha = 0.1f))
                                .padding(horizontal = 4.dp),
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(16.dp)
                                    .clip(CircleShape)
                                    .background(AppColor.white)
                            )
                        }
                    }
                    // The divider is drawn under every row except the last. Because the enclosing
                    // Box stacks its children at BottomCenter, the divider overlays the row's
                    // bottom edge rather than adding height.
                    if (index != listItem.size - 1) {
                        Divider(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            thickness = 0.7.dp,
                            color = AppColor.white.copy(alpha = 0.2f)
                        )
                    }
                }
            }
        }
    }

    // This trailing item adds an empty entry after the card.
    item {
    }
}
