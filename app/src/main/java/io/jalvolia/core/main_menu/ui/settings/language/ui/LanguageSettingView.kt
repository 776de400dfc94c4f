package io.jalvolia.core.main_menu.ui.settings.language.ui

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.jalvolia.core.R
import io.jalvolia.core.main_menu.ui.settings.language.domain.ChangeLanguageResult
import io.jalvolia.core.ui_components.compose.ComposeTextView
import io.jalvolia.core.ui_components.compose.WaveLoading
import io.jalvolia.core.ui_components.compose.regularTextStyle
import io.jalvolia.core.utilities.dialog.DialogFactory
import kotlinx.coroutines.flow.Flow

/**
 * The screen that displays the languages to the user and lists each of the options
 * with a radio button next to the names.
 * @param model The view model for the screen
 */
@Composable
fun LanguageSettingScreen(
    model: LanguageSettingViewModel = viewModel()
) {
    //Language names as State
    val languageNames by model.languageNames.collectAsState(initial = listOf())
    // Codes are collected separately from the names, and both start as empty lists. The two lists
    // are expected to line up by index, so the code at position i belongs to the name at position
    // i.
    val languageCodes by model.languageCodes.collectAsState(initial = listOf())
    //Wait for array created
    if (languageNames.isNotEmpty()) {
        //Find the index of selected language
        val index = model.defaultLanguage?.let { languageNames.indexOf(it) } ?: 0
        // indexOf gives -1 when the default language is not among the names, so both that case and
        // a null default fall back to the first entry. For example, a default that is not found
        // gives index -1, which becomes 0.
        val selectedIndex = if (index < 0) 0 else index
        //Remember the name of the current selected language
        val (selectedOption, onOptionSelected) = remember { mutableStateOf(languageNames[selectedIndex]) }
        //Screen content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    top = dimensionResource(R.dimen.margin_standard),
                    start = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //List languages
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //Include a radio button with each option
                languageNames.forEach { language ->
                    //Function called to update selected option
                    val onItemSelected = remember(
                        onOptionSelected,
                        language,
                        languageNames,
                        model,
                        languageCodes
                    ) {
                        {
                            // Updating the remembered state marks this row as selected on the next
                            // recomposition, before the model is told about the change.
                            onOptionSelected(language)
                            // indexOf returns the first match, so if two entries share a name, the
                            // code of the first one is used.
                            val changedIndex = languageNames.indexOf(language)
                            // Names and codes are matched by position, so the code at the same
                            // index as the chosen name is passed on. If the codes list has not
                            // arrived yet or is shorter than the names, getOrNull passes null
                            // instead of throwing.
                            model.selectedLanguage(languageCodes.getOrNull(changedIndex))
                        }
                    }
                    //Row containing the radio button and text for the language
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(
                                selected = (language == selectedOption),
                                onClick = onItemSelected
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        //On radio button selected
                        val onRadioButtonSelected = remember(onItemSelected) {
                            { onItemSelected() }
                        }
                        //Radio button colors
                        val radioButtonColors = RadioButtonDefaults.colors(
                            selectedColor = colorResource(R.color.activeRadioButton),
                            unselectedColor = colorResource(R.color.radioButtonTint),
                            disabledSelectedColor = colorResource(R.color.radioButtonTint),
                            disabledUnselectedColor = colorResource(R.color.radioButtonTint)
                        )
                        //Radio button for language
                        RadioButton(
                            selected = (language == selectedOption),
                            onClick = onRadioButtonSelected,
                            modifier = Modifier
                                .padding(
                                    top = 0.dp,
                                    start = dimensionResource(R.dimen.margin_standard),
                                    bottom = 0.dp,
                                    end = 0.dp
                                ),
                            colors = radioButtonColors
                        )
                        //Language name
                        ComposeTextView(
                            text = language,
                            textStyle = regularTextStyle(),
                            modifier = Modifier.align(Alignment.CenterVertically)
                        )
                    }
                }
            }
        }
    }
}

//region Dialogues
/**
 * Used to display the user the state of changing
 * the language they have selected.
 * @param result The result of changing the language
 * @param successCallback The method called if the result is success
 * @param errorCallback The method called if the result is an error
 * @param backCallback The method called if the language does not change
 */
@Composable
fun ChangeLanguageView(
    result: Flow<ChangeLanguageResult>,
    successCallback: () -> Unit,
    backCallback: () -> Unit,
    errorCallback: (view: View) -> Unit
) {
    //Observe the result of attempting to change language
    when (result.collectAsState(initial = ChangeLanguageResult.Default).value) {
        //If loading show loading bar
        is ChangeLanguageResult.IsLoading -> WaveLoading()
        //If successfully changed language exit screen
        is ChangeLanguageResult.IsSuccess -> successCallback()
        //If error show general error dialog
        is ChangeLanguageResult.IsError -> DialogFactory.buildGeneralErrorDialog(
            context = LocalContext.current,
            positiveClickListener = errorCallback
        )
        //If language did not change go back to settings menu
        is ChangeLanguageResult.NoChange -> backCallback()
        is ChangeLanguageResult.Default -> {}
    }
}
//endregion
