/*
 * Keeps the state of the submit-read screen. The screen stores the meter list, picks a position
 * and calls fetchSubmittableMeters. Each success on submittableMeters then replaces the registers
 * and submit dates, and clears the chosen date, the inputs and inputStatus. Register texts arrive
 * through validateInput, which keeps only valid reads and recomputes inputStatus. postValidation
 * and postConfirmation send the same read and differ only in validateOnly. These calls return
 * nothing; outcomes are read from errorResponse and getPostMeterReadResult.
 */
package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.ui.submit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.PostMeterReadErrorUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.RegisterUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SMRDeviceUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SubmitReadUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SubmittableMeterResponse
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.toUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.FetchMetersUseCase
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMeterReadCardUseCase
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetMetersUseCase
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.GetPostMeterResultUseCase
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase.PostMeterReadUseCase
import io.jalvolia.eliqmodels.meters.PostMeterRead
import io.jalvolia.eliqmodels.meters.PostRegister
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The submit screen: the meters that take reads, what can be submitted for the chosen one, the
 * register inputs and their local validation, the check and the post of a read.
 */
@HiltViewModel
class SubmitMeterReadViewModel @Inject constructor(
    private val fetchMetersUseCase: FetchMetersUseCase,
    getMetersUseCase: GetMetersUseCase,
    getMeterReadCardUseCase: GetMeterReadCardUseCase,
    private val postMeterReadUseCase: PostMeterReadUseCase,
    private val getPostMeterResultUseCase: GetPostMeterResultUseCase,
) : ViewModel() {

    val meters: Flow<List<SMRDeviceUI>> = getMeterReadCardUseCase.getSMRDevices()

    /**
     * Filled only by storeMeters; until then every position lookup misses and currentMeter is
     * null.
     */
    private var storedMeters: List<SMRDeviceUI> = emptyList()
    /**
     * -1 means no meter is chosen, and getOrNull then yields null.
     */
    private var currentMeterPosition = -1
    private var registers: List<RegisterUI> = emptyList()
    private var dates: List<LocalDate> = emptyList()
    private var date: LocalDate? = null
    /** The text of each register's input, by register type. */
    private val inputs = LinkedHashMap<String, String>()

    val submittableMeters: Flow<SubmitReadUI> = getMetersUseCase().filterIsInstance<SubmittableMeterResponse.Success>()
        .map { it.data.toUI() }
        .onEach { meter ->
            registers = meter.registers
            dates = meter.availableSubmitDates.orEmpty()
            // Cleared so that inputs and a date chosen for the previous meter are not kept with
            // the new registers.
            date = null
            inputs.clear()
            inputStatus.value = false
        }

    val errorResponse: Flow<String> = getMetersUseCase().filterIsInstance<SubmittableMeterResponse.Error>().map { it.message }

    /** Whether every register holds a read that the local validation takes. */
    val inputStatus = MutableStateFlow(false)

    val currentMeter: SMRDeviceUI? get() = storedMeters.getOrNull(currentMeterPosition)

    fun storeMeters(meters: List<SMRDeviceUI>) {
        storedMeters = meters
    }

    /**
     * Returns -1 when no stored meter has that extRef.
     */
    fun getMeterPosition(meterId: String) = storedMeters.indexOfFirst { it.extRef == meterId }

    fun setCurrentMeterPosition(position: Int) {
        currentMeterPosition = position
    }

    fun getCurrentMeterPosition() = currentMeterPosition

    fun fetchSubmittableMeters(position: Int) {
        // The position is stored even when it is out of range; the fetch is then skipped.
        currentMeterPosition = position
        val meter = currentMeter ?: return
        viewModelScope.launch { fetchMetersUseCase(meter.extRef) }
    }

    fun saveDate(index: Int) {
        // An index outside the dates leaves no date, and the read is then posted without one.
        date = dates.getOrNull(index)
    }

    /** A read is whole digits, no more than the register's dial has; the button waits for one per register. */
    fun validateInput(text: String, register: RegisterUI) {
        // Example with 5 digits: "01234" is kept, while "123456", "12a" or "" remove the
        // register's input.
        if (text.isNotEmpty() && text.length <= register.digits && text.all(Char::isDigit)) inputs[register.type] = text
        else inputs.remove(register.type)
        // False when there are no registers, so the button stays off until a meter's registers are
        // loaded.
        inputStatus.value = registers.isNotEmpty() && registers.all { inputs.containsKey(it.type) }
    }

    fun getPostMeterReadResult(isValidate: Boolean) = getPostMeterResultUseCase(isValidate)

    /** The backend's findings, each with the read that was entered for its register. */
    fun getWarningInput(error: List<PostMeterReadErrorUI>) = error.map { it.copy(input = it.input ?: it.type?.let(inputs::get)) }

    fun postValidation() = post(validateOnly = true)

    fun postConfirmation() = post(validateOnly = false)

    private fun post(validateOnly: Boolean) {
        val meter = currentMeter ?: return
        // Every register is sent, with an empty value when it has no valid input; the date is the
        // chosen day at midnight, formatted like ...T00:00:00.
        val read = PostMeterRead(validateOnly, registers.map { PostRegister(it.type, inputs[it.type].orEmpty()) }, date?.atStartOfDay()?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
        viewModelScope.launch { postMeterReadUseCase(meter.extRef, read) }
    }
}
