package io.jalvolia.core.main_menu.ui.home.cards.meter_reads.usecase

import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.data.MeterReadRepository
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterHistoryResponse
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.MeterHistoryUI
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.PostMeterReadResult
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.SubmittableMeterResponse
import io.jalvolia.core.main_menu.ui.home.cards.meter_reads.model.toUI
import io.jalvolia.eliqmodels.meters.PostMeterRead
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Fetches what can be submitted for a meter; the result comes through [GetMetersUseCase]. */
interface FetchMetersUseCase {
    suspend operator fun invoke(meterId: String)
}

class FetchMetersUseCaseImpl @Inject constructor(private val meterReadRepository: MeterReadRepository) : FetchMetersUseCase {
    override suspend fun invoke(meterId: String) = meterReadRepository.fetchSubmittableMeters(meterId)
}

/** What can be submitted for the meter fetched last, or why it could not be had. */
interface GetMetersUseCase {
    operator fun invoke(): Flow<SubmittableMeterResponse>
}

class GetMetersUseCaseImpl @Inject constructor(private val meterReadRepository: MeterReadRepository) : GetMetersUseCase {
    override fun invoke() = meterReadRepository.getMeters()
}

/** Posts a read of a meter (or, with validate_only, only checks it); the result comes through [GetPostMeterResultUseCase]. */
interface PostMeterReadUseCase {
    suspend operator fun invoke(meterId: String, postItem: PostMeterRead)
}

class PostMeterReadUseCaseImpl @Inject constructor(private val meterReadRepository: MeterReadRepository) : PostMeterReadUseCase {
    override suspend fun invoke(meterId: String, postItem: PostMeterRead) = meterReadRepository.postSubmittableMeter(meterId, postItem)
}

/** The results of the checks (isValidate) or of the posts. */
interface GetPostMeterResultUseCase {
    operator fun invoke(isValidate: Boolean): Flow<PostMeterReadResult>
}

class GetPostMeterResultUseCaseImpl @Inject constructor(private val meterReadRepository: MeterReadRepository) : GetPostMeterResultUseCase {
    override fun invoke(isValidate: Boolean) = meterReadRepository.getPostMeterResult(isValidate)
}

/** Fetches a meter's read history; the result comes through [GetMeterHistoryUseCase]. */
interface FetchMeterHistoryUseCase {
    suspend operator fun invoke(billingAccountId: String, meterId: String)
}

class FetchMeterHistoryUseCaseImpl @Inject constructor(private val meterReadRepository: MeterReadRepository) : FetchMeterHistoryUseCase {
    override suspend fun invoke(billingAccountId: String, meterId: String) = meterReadRepository.fetchMeterHistory(billingAccountId, meterId)
}

/** The read history fetched last, newest first, as the history screen shows it. */
interface GetMeterHistoryUseCase {
    operator fun invoke(): Flow<MeterHistoryUI>
}

class GetMeterHistoryUseCaseImpl @Inject constructor(private val meterReadRepository: MeterReadRepository) : GetMeterHistoryUseCase {
    override fun invoke(): Flow<MeterHistoryUI> = meterReadRepository.getMeterHistory().map { response ->
        when (response) {
            is MeterHistoryResponse.Success -> MeterHistoryUI.Success(response.data.sortedByDescending { it.date }.map { it.toUI() })
            is MeterHistoryResponse.Error -> MeterHistoryUI.Error(response.message)
        }
    }
}
