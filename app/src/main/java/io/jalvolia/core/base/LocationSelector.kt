/*
 * Shows a location picker: the public LocationSelector collects the location list and the current
 * location from flows, and composes nothing until a current location exists and the list is
 * non-empty. It then passes both to a private, state-free overload that draws a card with the
 * current name and toggles a custom DropdownMenu popup just below it. A picked row reports its
 * array index back up, where the outer function tracks a SwitchLocation event, clears cached data
 * and sets the new current location. LocationItem draws one row, bolding the current location.
 */
package io.jalvolia.core.base

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import io.jalvolia.analytics.TrackEventUseCase
import io.jalvolia.analytics.events.SwitchLocation
import io.jalvolia.core.R
import io.jalvolia.core.consumption.domain.usecase.GetLocationUseCase
import io.jalvolia.core.login.domain.usecase.RefreshDataUseCase
import io.jalvolia.core.ui_components.compose.ComposeTextView
import io.jalvolia.core.ui_components.compose.regularBoldTextStyle
import io.jalvolia.core.ui_components.compose.regularTextStyle
import io.jalvolia.core.utilities.extensions.getFuelIcon
import io.jalvolia.eliqmodels.location.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

@Composable
fun LocationSelector(
    getLocationUseCase: GetLocationUseCase,
    refreshDataUseCase: RefreshDataUseCase,
    trackEventUseCase: TrackEventUseCase,
    showIcons: Boolean,
) {

    // Each flow is made once: a new one at each recomposition restarts the collection, whose new
    // array recomposes again, without end.
    val locations = remember { getLocationUseCase.getAllLocationsFlow() }.collectAsState(initial = emptyArray())
    val currentLocation =
        remember { getLocationUseCase.getCurrentLocationFlow() }.collectAsState(initial = null)

    // Early exit: until the flow emits a non-null location, the selector takes no space and no
    // scope is created.
    val safeCurrentLocation = currentLocation.value ?: return
    if (locations.value.isEmpty()) return

    val scope = rememberCoroutineScope()
    // The callback receives the index into locations.value, and that same index goes to
    // setCurrentLocation. Inside the coroutine clearCache finishes before the location is
    // switched, and only the switch moves to the IO dispatcher. The scope belongs to this
    // composition, so leaving it cancels unfinished work.
    LocationSelector(safeCurrentLocation, locations.value, { index ->
        trackEventUseCase(SwitchLocation())
        scope.launch {
            refreshDataUseCase.clearCache()
            withContext(Dispatchers.IO) {
                getLocationUseCase.setCurrentLocation(index)
            }
        }
    }, showIcons)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun LocationSelector(
    currentLocation: Location,
    locations: Array<Location>,
    onLocationSelect: (position: Int) -> Unit,
    showIcons: Boolean,
) {

    // Filled in after layout by onGloballyPositioned; on the first frame it is still Size.Zero, so
    // the menu offset then uses only the gap.
    var componentSize by remember {
        mutableStateOf(Size.Zero)
    }

    Box(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            componentSize = coordinates.size.toSize()
        },
        contentAlignment = Alignment.TopStart
    ) {
        // Open or closed state of the menu; the card toggles it, and a row choice or a dismiss
        // request sets it to false.
        var isContextMenuVisible by remember {
            mutableStateOf(false)
        }
        Card(
            onClick = { isContextMenuVisible = !isContextMenuVisible },
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.margin_short))
                .fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius)),
            elevation = dimensionResource(id = R.dimen.cardElevation)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(id = R.dimen.margin_short)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The two spacers together give the leading inset of margin_large plus
                // margin_short before the name.
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_large)))
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_short)))
                // Weight 1f lets the name take all width left over, pushing the arrow to the end
                // of the row.
                ComposeTextView(
                    text = currentLocation.name,
                    textStyle = regularTextStyle(1),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_large)))
                Icon(
                    painterResource(
                        id = if (isContextMenuVisible) R.drawable.arrow_up else R.drawable.arrow_down
                    ),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_standard)))
            }
        }
        // Gap between the selector card and the opened menu
        val menuGapPx = with(LocalDensity.current) { 8.dp.roundToPx() }
        // The popup's y offset is the measured Box height plus the gap. For example, a 120 px card
        // at density 2 gives 120 + 16 = 136 px, so the menu opens below the card instead of
        // covering it.
        DropdownMenu(
            expanded = isContextMenuVisible,
            onDismissRequest = { isContextMenuVisible = false },
            offset = IntOffset(
                0,
                componentSize.height.roundToInt() + menuGapPx
            )
        ) {
            // Rows follow array order, so the index sent back matches the position in locations.
            // Dividers go only between rows: n locations get n - 1 dividers.
            locations.forEachIndexed { index, location ->
                DropdownMenuItem(onClick = {
                    onLocationSelect(index)
                    isContextMenuVisible = false
                }) {
                    // Selection is matched by id, not by object identity, so a re-emitted copy of
                    // the current location still shows as selected.
                    LocationItem(location, location.id == currentLocation.id, showIcons)
                }
                if (index < locations.lastIndex) {
                    Divider()
                }
            }
        }
    }
}

@Composable
private fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    offset: IntOffset,
    content: @Composable ColumnScope.() -> Unit
) {
    // Remembered so that it survives recompositions; only its target is overwritten on each pass.
    val expandedStates = remember { MutableTransitionState(false) }
    expandedStates.targetState = expanded
    // currentState trails targetState until the transition ends. On close, the popup therefore
    // stays composed while it animates out, and it leaves the composition only once both are
    // false.
    if (expandedStates.currentState || expandedStates.targetState) {
        val transition = rememberTransition(expandedStates, "DropDownMenu")

        // Opening grows from 0.8 to 1 over 120 ms. Closing holds the scale for 74 ms and then
        // jumps in 1 ms, while the alpha below is already close to zero by then.
        val scale by transition.animateFloat(
            transitionSpec = {
                if (false isTransitioningTo true) {
                    // Dismissed to expanded
                    tween(
                        durationMillis = 120,
                        easing = LinearOutSlowInEasing
                    )
                } else {
                    // Expanded to dismissed.
                    tween(durationMillis = 1, delayMillis = 74)
                }
            },
            label = "FloatAnimation"
        ) {
            if (it) {
                // Expanded
                1f
            } else {
                // Dismissed
                0.8f
            }
        }

        // Opening fades in over 30 ms, and closing fades out over 75 ms, so the fade sets how long
        // the exit lasts.
        val alpha by transition.animateFloat(
            transitionSpec = {
                if (false isTransitioningTo true) {
                    // Dismissed to expanded
                    tween(durationMillis = 30)
                } else {
                    // Expanded to dismissed.
                    tween(durationMillis = 75)
                }
            },
            label = "FloatAnimation"
        ) {
            if (it) {
                // Expanded
                1f
            } else {
                // Dismissed
                0f
            }
        }

        // Because the popup is focusable, it takes input focus, and touches outside it or a back
        // press reach onDismissRequest.
        Popup(
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(focusable = true),
            offset = offset,
        ) {
            Card(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.margin_standard))
                    .graphicsLayer {
                        // scale and alpha are read inside the layer block, so each animation frame
                        // updates only the graphics layer rather than recomposing the card.
                        scaleX = scale
                        scaleY = scale
                        this.alpha = alpha
                    },
                elevation = dimensionResource(id = R.dimen.cardElevation),
            ) {
                // The caller's content runs in this Column's ColumnScope, which stacks the rows
                // and dividers from the top.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = content
                )
            }
        }
    }
}

@Composable
private fun LocationItem(location: Location, selected: Boolean, showIcon: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // getFuelIcon may give null, in which case no icon is drawn even when showIcon is true.
        val visibility = location.getFuelIcon()
        if (showIcon && visibility != null) {
            Icon(painter = painterResource(id = visibility), contentDescription = null)
        }
        // The name is centred across the full row width on its own, so it keeps the same place
        // whether or not the icon at the top start is shown.
        ComposeTextView(
            text = location.name,
            textStyle = if (selected) regularBoldTextStyle(1) else regularTextStyle(1),
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
