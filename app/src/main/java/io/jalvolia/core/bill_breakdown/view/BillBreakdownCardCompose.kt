/*
 * Renders a bill breakdown card in Compose: a heading, then one row per breakdown entry with a
 * translated label at the start and a currency-formatted amount at the end, then a bottom gap. The
 * heading and the labels are looked up by key in the supplied translation map ("title" for the
 * heading, each entry's key for its row), so the map and the list must use the same keys. A
 * preview feeds two sample entries and a matching map.
 */
package io.jalvolia.core.bill_breakdown.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import io.jalvolia.core.R
import io.jalvolia.core.ui_components.compose.ComposeTextView
import io.jalvolia.core.ui_components.compose.cardHeadingTextStyle
import io.jalvolia.core.ui_components.compose.regularBoldTextStyle
import io.jalvolia.core.ui_components.compose.regularTextStyle
import io.jalvolia.core.utilities.Utilities
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.network.service.remote.bill_breakdown.BillBreakdown

import java.util.LinkedHashMap

/**
 * Rows follow list order; an empty list still shows the heading and the trailing spacer.
 */
@Composable
fun BillBreakdownCardView(
    billBreakdown: List<BillBreakdown>,
    itemTranslation: LinkedHashMap<String, String>
) {
    // A transparent color lets whatever sits behind this surface show through.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = Color.Transparent
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.margin_standard)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ComposeTextView(
                text = itemTranslation.getOrKey("title"),
                textStyle = cardHeadingTextStyle()
            )
            // Each entry gets one Row; SpaceBetween pushes the label to the start edge and the
            // amount to the end edge, and each row's top padding separates it from the one above.
            billBreakdown.forEach {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.margin_standard)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    ComposeTextView(
                        text = itemTranslation.getOrKey(it.key),
                        textStyle = regularTextStyle(1),
                        textAlign = TextAlign.Start
                    )
                    ComposeTextView(
                        text = Utilities.getCurrencyFormattedValue(it.amount),
                        textStyle = regularBoldTextStyle(1),
                        textAlign = TextAlign.End
                    )
                }
            }
            // Rows pad only their top, so this spacer supplies the gap below the last row.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.margin_standard))
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun BillBreakdownPreview() {
    // Example: entries "grid" at 216.00 and "supplier" at 184.00 show as "Grid cost" and "Supplier
    // cost" rows under "Monthly breakdown".
    BillBreakdownCardView(
        listOf(
            BillBreakdown(216.00, "grid"),
            BillBreakdown(184.00, "supplier")
        ),
        linkedMapOf(
            "title" to "Monthly breakdown",
            "grid" to "Grid cost",
            "supplier" to "Supplier cost"
        )
    )
}
