/*
 * Wraps the injected EliqApi's billing, invoice-document, payment-link and power-outage calls into
 * results for callers. Most methods share one path: call the service, pass the Response to
 * handleResponse, rethrow cancellation, and send any other Throwable to handleError. getPaymentUrl
 * instead builds a result4k Result, mapping status codes to FailureReason itself. The only state
 * is the service, so calls need no particular order.
 */
package io.jalvolia.core.main_menu.ui.home.data

import dev.forkhandles.result4k.Failure
import dev.forkhandles.result4k.Result
import dev.forkhandles.result4k.Success

import io.jalvolia.eliqmodels.billing.BillingInvoice
import io.jalvolia.eliqmodels.billing.PaymentUrlModel
import io.jalvolia.eliqmodels.fuel.FuelType
import io.jalvolia.eliqmodels.supply_status.OutagesResponse
import io.jalvolia.eliqmodels.supply_status.ReportOutage
import io.jalvolia.eliqmodels.support_ticket.ApplicantInfo
import io.jalvolia.network.service.ApiResult
import io.jalvolia.network.service.BaseDataSource
import io.jalvolia.network.service.EliqApi
import io.jalvolia.network.service.FailureReason
import io.jalvolia.network.service.handleError
import io.jalvolia.network.service.handleResponse
import io.jalvolia.network.service.parseErrorBody

import java.io.IOException
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.serialization.SerializationException

import okhttp3.ResponseBody

import retrofit2.Response

/*
 * Fetches billing transactions, invoice documents, payment URLs and
 * supply status data.
 *
 * Responses are passed to handleResponse; any thrown error other than
 * a coroutine cancellation is turned into a result by handleError.
 */
class HomeDataSource @Inject constructor(
   private val service: EliqApi
) : BaseDataSource() {

   /**
    * All four arguments go to the service unchanged; limit, cursor and fuel default to null, so a
    * call with only an account id sends three nulls.
    */
   suspend fun getInvoices(
      billing_account_id: String?,
      limit: Int? = null,
      cursor: String? = null,
      fuel: FuelType? = null
   ): ApiResult<List<BillingInvoice>> = try {
      handleResponse(service.getInvoices(billing_account_id, limit, cursor, fuel))
   } catch (e: CancellationException) {
         // CancellationException must be caught before Throwable and rethrown; otherwise the
         // broader catch would turn coroutine cancellation into an ordinary error result.
         throw e
      } catch (e: Throwable) {
         handleError(e)
      }

   /**
    * With defaults, a call sends limit 1 and the type filter "invoice,statement,top_up", which
    * joinToString(",") builds from the three-item list.
    */
   suspend fun getFilteredTransactions(
      billing_account_id: String?,
      limit: Int = 1,
      transactionType: String? = listOf("invoice","statement","top_up").joinToString(",")
   ): ApiResult<List<BillingInvoice>> = try {
      handleResponse(service.getFilteredTransactions(billing_account_id, limit, transactionType))
   } catch (e: CancellationException) {
      throw e
   } catch (e: Throwable) {
      handleError(e)
   }

   /**
    * Returns the raw PDF ResponseBody from getTransactionPDF, not a URL string.
    */
   suspend fun getInvoiceUrl(
      billing_account_id: String?,
      invoice_id: String?
   ): ApiResult<ResponseBody> = try {
      handleResponse(service.getTransactionPDF(billing_account_id, invoice_id))
   } catch (e: CancellationException) {
      throw e
   } catch (e: Throwable) {
      handleError(e)
   }

   /**
    * Same as getInvoiceUrl, but breakdownKey is forwarded as a third argument to the breakdown PDF
    * endpoint.
    */
   suspend fun getInvoiceBreakdownUrl(
      billing_account_id: String?,
      invoice_id: String?,
      breakdownKey: String?
   ): ApiResult<ResponseBody> = try {
      handleResponse(
         service.getTransactionBreakdownPDF(
            billing_account_id,
            invoice_id,
            breakdownKey
         )
      )
   } catch (e: CancellationException) {
         throw e
   } catch (e: Throwable) {
      handleError(e)
   }

   suspend fun getPaymentUrl(account: String?): Result<PaymentUrlModel, FailureReason> {
      // Only the call itself is guarded; status handling below may still throw
      val response: Response<PaymentUrlModel> = try {
         service.getPaymentURL(account)
      } catch (e: SerializationException) {
         return Failure(FailureReason.ResponseFormat)
      } catch (e: IOException) {
         return Failure(FailureReason.Network)
      }

      val code = response.code()
      return when {
         // A 2xx response's body is cast to PaymentUrlModel as it stands.
         response.isSuccessful -> Success(response.body() as PaymentUrlModel)
         // For example, 404 becomes Client(404, parsed error body), while 503 becomes Server with
         // no details.
         code in 400..499 -> Failure(FailureReason.Client(code, parseErrorBody(response)))
         code in 500..599 -> Failure(FailureReason.Server)
         else -> error("Unknown response code $code")
      }
   }

   suspend fun getSupplyStatus(accountId: String?): ApiResult<OutagesResponse> = try {
         handleResponse(
            service.getSupplyStatus(accountId)
         )
      } catch (e: CancellationException) {
         throw e
      } catch (e: Throwable) {
         handleError(e)
      }

   /**
    * Typed as Void because no response body is read, so success carries only the outcome.
    */
   suspend fun postReportPowerOutage(model: ReportOutage?): ApiResult<Void> = try {
         handleResponse(
            service.postReportPowerOutageAsync(model)
         )
      } catch (e: CancellationException) {
         throw e
      } catch (e: Throwable) {
         handleError(e)
      }

   /**
    * Fetches the ApplicantInfo for a billing account, using the same cancellation and error
    * handling as the other calls.
    */
   suspend fun initPowerOutage(
         billingAccountId: String?
      ): ApiResult<ApplicantInfo> = try {
            handleResponse(
               service.getInitPowerOutageAsync(billingAccountId)
            )
         } catch (e: CancellationException) {
            throw e
         } catch (e: Throwable) {
            handleError(e)
         }
}
