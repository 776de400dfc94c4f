/*
 * A stateless object of shared helpers for screens: calendar checks and period boundaries, number
 * and currency formatting chosen by consumption unit, and launching external content. The date
 * helpers build a fresh Calendar on each call, using the default time zone and locale. Several of
 * them pass their result through EliqDateTimeFormatter to turn it into a string or a normalized
 * Date. The link helpers form fallback chains: openTarget and the social-app launchers feed into
 * openWeb, openWebBrowser and openExternalBrowser. Those end in a custom tab, a plain view intent,
 * or an error dialog or toast.
 */
package io.jalvolia.core.utilities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import io.jalvolia.core.main_menu.ui.settings.home_profile.HomeProfileActivity
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.format.DateUtils
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import io.jalvolia.core.FALLBACK_CURRENCY
import io.jalvolia.core.R
import io.jalvolia.core.ui_components.web.ui.WebViewActivity
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.getTranslation
import io.jalvolia.core.utilities.extensions.isNotNullAndEmpty
import io.jalvolia.eliqmodels.TargetType
import io.jalvolia.eliqmodels.consumption.ConsumptionUnit
import io.jalvolia.utils.Cost
import io.jalvolia.utils.Energy
import io.jalvolia.utils.getPackageInfoCompat
import io.jalvolia.utils.queryIntentActivitiesCompat
import java.io.File
import java.io.InputStream
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.ParseException
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.roundToLong

object Utilities {

    private val EMAIL_ADDRESS = Pattern.compile(
        "[a-zA-Z0-9+._%\\-\']{1,256}" +
                "[@]" +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                "([.][a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    )

    fun showProgress(view: View) {
        // The progress bar is looked up by id inside the given view; a view without that child is
        // silently left unchanged.
        view.findViewById<View>(R.id.progressBar)?.visibility = View.VISIBLE
    }

    fun hideProgress(view: View) {
        view.findViewById<View>(R.id.progressBar)?.visibility = View.GONE
    }

    fun isLastDayOfMonth(date: Date): Boolean {
        val today = Calendar.getInstance().apply { time = date }
        // getActualMaximum uses the length of that specific month, so day 29 of a leap-year
        // February counts as last while day 28 does not.
        return today.getActualMaximum(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Moves both the given date and now to the Monday of their week, as Calendar's week fields
     * define it for the default locale. It then compares year and day-of-year, so any two moments
     * in the same week map to the same Monday.
     */
    fun isDateInCurrentWeek(date: Date): Boolean {
        val currentCalendar = Calendar.getInstance().apply {
            time = date
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }
        val todayCalendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }
        return currentCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) &&
                currentCalendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR)
    }

    fun isDateInCurrentMonth(date: Date): Boolean {
        val currentCalendar = Calendar.getInstance().apply {
            time = date
        }
        val todayCalendar = Calendar.getInstance()
        return currentCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) &&
                currentCalendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH)
    }

    /**
     * Blank input and strings the formatter cannot turn into a Date both yield false rather than
     * throwing.
     */
    fun isDateInCurrentMonth(dateString: String): Boolean {
        if (dateString.isBlank()) {
            return false
        }
        val date = EliqDateTimeFormatter.getFormattedDateObject(dateString)
        date?.let {
            val currentCalendar = Calendar.getInstance().apply {
                time = it
            }
            val todayCalendar = Calendar.getInstance()
            if (currentCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) &&
                currentCalendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH)) {
                return true
            }
            return false
        }
        return false
    }

    fun isDateInCurrentYear(dateString: String): Boolean {
        if (dateString.isBlank()) {
            return false
        }
        val date = EliqDateTimeFormatter.getFormattedDateObject(dateString)
        date?.let {
            val currentCalendar = Calendar.getInstance().apply {
                time = it
            }
            val todayCalendar = Calendar.getInstance()
            if (currentCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)) {
                return true
            }
            return false
        }
        return false
    }

    @Throws(ParseException::class)
    fun getCurrentStartWeekDate(addDay: Int = 0): Date {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR, 0)
            set(Calendar.HOUR_OF_DAY, 0)
            add(Calendar.DAY_OF_YEAR, addDay)
        }
        return EliqDateTimeFormatter.getFormattedDateObject(calendar.time) ?: Date()
    }

    /**
     * Same Monday-style week logic but pinned to Sunday of the given date's week at midnight, then
     * shifted by addDay, and returned as the formatter's date-time string.
     */
    fun getEndWeekDate(date: Date, addDay: Int = 0): String {
        val calendar = Calendar.getInstance().apply {
            time = date
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR, 0)
            set(Calendar.HOUR_OF_DAY, 0)
            add(Calendar.DAY_OF_YEAR, addDay)
        }
        return EliqDateTimeFormatter.getFormattedDateTime(calendar.time)
    }

    fun getStartYearDate(date: Date): String {
        val calendar = Calendar.getInstance().apply {
            time = date
            set(Calendar.MONTH, 0)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR, 0)
            set(Calendar.HOUR_OF_DAY, 0)
        }
        return EliqDateTimeFormatter.getFormattedDateTime(calendar.time)
    }

    fun getStartMonthDate(date: Date): String {
        val calendar = Calendar.getInstance().apply {
            time = date
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR, 0)
            set(Calendar.HOUR_OF_DAY, 0)
        }
        return EliqDateTimeFormatter.getFormattedDateTime(calendar.time)
    }

    /**
     * Same normalization as getStartMonthDate but returns the Date itself instead of a formatted
     * string.
     */
    fun getStartMonthDateObject(date: Date): Date {
        return Calendar.getInstance().run {
            time = date
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR, 0)
            set(Calendar.HOUR_OF_DAY, 0)
            time
        }
    }

    fun getCurrentStartMonthDate(): LocalDateTime {
        return LocalDate.now().withDayOfMonth(1).atStartOfDay()
    }

    fun getCurrentEndMonthDate(): LocalDateTime {
        val date = LocalDate.now()
        // The result is midnight at the start of the last day, not the end of that day.
        return date.withDayOfMonth(date.lengthOfMonth()).atStartOfDay()
    }


    /**
     * Percent change rounded to a whole number. Start 50 and end 75 give a difference of 25,
     * 25/50*100 = 50. With a non-positive start, a non-positive end gives 0 and a positive end
     * gives 100. NaN or infinite results become 0.
     */
    fun getPercentChange(startValue: Double, endValue: Double): Long {
        return (endValue - startValue).let { difference ->
            when {
                startValue > 0 -> (difference / startValue) * 100
                endValue <= 0 -> 0.0
                else -> 100.0
            }.let { percentChange ->
                if (percentChange.isNaN() || percentChange.isInfinite()) {
                    0L
                } else {
                    percentChange.roundToLong()
                }
            }
        }
    }

    /**
     * Dispatches on unit. COST ignores fractions, VOLUME ignores fractions, and CO2 gets a plain
     * number with no unit suffix.
     */
    fun getFormattedValue(value: Double, unit: ConsumptionUnit, res: Resources, fractions: Int? = null): String {
        return when (unit) {
            ConsumptionUnit.COST -> getCurrencyFormattedValue(value)
            ConsumptionUnit.ENERGY -> getEnergyFormattedValue(value, fractions, res)
            ConsumptionUnit.CO2 -> getFormattedValue(value, fractions)
            ConsumptionUnit.VOLUME -> getVolumeFormattedValue(value, res)
        }
    }

    fun getCurrencyFormattedValue(cost: Cost): String = getCurrencyFormattedValue(cost.amount)

    /**
     * Uses the default locale's currency layout but forces FALLBACK_CURRENCY. RoundingMode.DOWN
     * truncates toward zero, so 12.999 shows 12.99, or 12 when subunit is false.
     */
    fun getCurrencyFormattedValue(value: Double, subunit: Boolean = true): String {
        return NumberFormat.getCurrencyInstance().apply {
            currency = FALLBACK_CURRENCY
            if (subunit.not()) {
                maximumFractionDigits = 0
            }
            roundingMode = RoundingMode.DOWN
        }.format(value)
    }

    fun getEnergyFormattedValue(
        value: Energy,
        fractions: Int? = null,
        res: Resources,
        locale: Locale = Locale.getDefault()
    ): String = getEnergyFormattedValue(value.kWh, fractions, res, locale)

    fun getEnergyFormattedValue(
        value: Double,
        fractions: Int? = null,
        res: Resources,
        locale: Locale = Locale.getDefault()
    ): String {
        return NumberFormat.getInstance(locale).apply {
            // Without explicit fractions, precision drops as the value grows: 5 keeps up to 2
            // digits, 50 keeps 1, 500 keeps 0. Negative values always fall in the first branch.
            maximumFractionDigits = fractions ?: if (value < 10) 2 else if (value < 100) 1 else 0
        }.format(value) + " " + res.getString(R.string.energyUnit)
    }

    private fun getVolumeFormattedValue(value: Double, res: Resources): String {
        return NumberFormat.getInstance(Locale.getDefault()).apply {
            maximumFractionDigits = if (value < 10) 2 else if (value < 100) 1 else 0
        }.format(value) + " " + res.getString(R.string.volumeUnit)
    }

    fun getCO2FormattedValue(value: Double, fractions: Int? = null, locale: Locale = Locale.getDefault()): String {
        return NumberFormat.getInstance(locale).apply {
            // The " kg" suffix is a literal, not a string resource.
            maximumFractionDigits = fractions ?: if (value < 10) 2 else if (value < 100) 1 else 0
        }.format(value) + " kg"
    }

    fun getFormattedValue(value: Double, fractions: Int? = null, locale: Locale = Locale.getDefault()): String {
        return NumberFormat.getInstance(locale).apply {
            // With no fractions the number is rounded to a whole value. With fractions, min and
            // max are equal, so 2 renders 3.1 as 3.10.
            maximumFractionDigits = fractions ?: 0
            fractions?.let { minimumFractionDigits = it }
        }.format(value)
    }

    fun getFormattedValue(value: Double, fractions: Int? = null, unit: ConsumptionUnit, locale: Locale = Locale.getDefault()): String {
        return NumberFormat.getInstance(locale).apply {
            maximumFractionDigits = fractions ?: getFractions(value, unit)
        }.format(value)
    }

    /**
     * Works on the absolute value so negatives get the same precision as positives. COST uses 0
     * digits from 100 up and 2 below. Other units use 0 from 100 up, 2 for values strictly between
     * 0 and 0.1 (e.g. -0.05), and 1 otherwise, including exactly 0.
     */
    fun getFractions(value: Double, unit: ConsumptionUnit): Int {
        val absValue = abs(value)
        if (unit == ConsumptionUnit.COST) {
            return if (absValue >= 100) {
                0
            } else {
                2
            }
        } else {
            return if (absValue >= 100) {
                0
            } else if (absValue < 0.1 && absValue > 0) {
                2
            } else {
                1
            }
        }
    }

    fun openWeb(context: Context, url: String, title: String, shareUrl: String? = null, fileName: String? = null) {
        // Only .pdf urls that start with the pdfPreview resource text open in WebViewActivity;
        // every other url goes to the custom-tab browser path.
        if (url.endsWith(".pdf", true) && url.startsWith(context.getString(R.string.pdfPreview))) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            shareUrl?.let { intent.putExtra("shareUrl", it) }
            intent.putExtra("title", title)
            intent.putExtra("fileName", fileName)
            context.startActivity(intent)
        } else {
            openWebBrowser(context, url)
        }
    }
    fun openPdf(context: Context, urlToOpen: String, fileName: String? = null, screenTitle: String) {
        // Wraps .pdf links in the pdfPreview format string so that openWeb routes them to
        // WebViewActivity; the unwrapped url is passed on as shareUrl.
        val url = if (urlToOpen.endsWith(".pdf", true)) {
            context.getString(R.string.pdfPreview, urlToOpen)
        } else {
            urlToOpen
        }
        openWeb(context, url, screenTitle, urlToOpen, fileName)
    }

    /**
     * Overwrites any existing file of the same name. Both streams are closed by use, including the
     * caller's input stream.
     */
    private fun saveToFile(inputStream: InputStream, filePath: String, fileName: String): File {
        val file = File(filePath, fileName)
        inputStream.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        return file
    }

    fun openPDFContent(context: Context, inputStream: InputStream, fileName: String) {
        // Falls back to internal cache when external storage is unavailable, which makes
        // externalCacheDir null.
        val path = context.externalCacheDir?.absolutePath ?: context.cacheDir.absolutePath
        val fileName = (if (fileName.isNotNullAndEmpty()) fileName else context.getString(R.string.app_name)) + ".pdf"
        // FileProvider only grants a content uri when the authority matches a declared provider
        // whose paths cover this cache location; otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "io.jalvolia.e.provider", saveToFile(inputStream, path, fileName))
        val intent =
            Intent(Intent.ACTION_VIEW).apply {
                // NEW_TASK allows starting from a non-activity context, and the read grant lets
                // the chosen viewer open the content uri.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(uri, "application/pdf")
            }

        context.startActivity(Intent.createChooser(intent, ""))
    }

    private fun sharePdf(context: Context, pathToFile: String, fileName: String) {
        val share = Intent()
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        share.action = Intent.ACTION_SEND
        val file = File(pathToFile, fileName)
        share.type = "application/*"
        share.putExtra(Intent.EXTRA_STREAM, uriFromFile(context, file))
        context.startActivity(Intent.createChooser(share, null))
    }

    private fun uriFromFile(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                "io.jalvolia.e.provider",
                file
            )
        } else Uri.fromFile(file)
    }

    fun shareUrl(context: Context, url: String) {
        val shareIntent = Intent()
        with(shareIntent) {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        context.startActivity(Intent.createChooser(shareIntent, null))
    }

    fun openWebBrowser(context: Context, url: String, guessUrl: Boolean = true) {
        // guessUrl can add a missing scheme to bare input; when it returns null the raw string is
        // parsed instead.
        val guessedUrl = if (guessUrl) URLUtil.guessUrl(url) ?: url else url
        val uri = Uri.parse(guessedUrl)
        openWebBrowser(context, uri)
    }

    private fun openWebBrowser(context: Context, uri: Uri) {
        try {
            val intent = CustomTabsIntent.Builder()
            // The toolbar takes the webToolbarColor resource through the default color scheme
            // parameters.
            val params = CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(context, R.color.webToolbarColor)).build()
            intent.setDefaultColorSchemeParams(params)
            val customTabsIntent = intent.build()
            // Fall back to a plain view intent when nothing can handle custom tabs
            val packageName =
                context.packageManager.queryIntentActivitiesCompat(customTabsIntent.intent).isEmpty()
            if (packageName) {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } else {
                customTabsIntent.launchUrl(context, uri)
            }
        } catch (e: Exception) {
            // Any failure while building or launching, such as no activity for the plain view
            // intent, shows a general error dialog instead of crashing.
            DialogFactory.buildGeneralErrorDialog(context).show()
        }
    }

    fun openExternalBrowser(context: Context, url: String) {
        val guessedUrl = URLUtil.guessUrl(url) ?: url
        val uri = Uri.parse(guessedUrl)
        openExternalBrowser(context, uri)
    }

    fun openExternalBrowser(context: Context, uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Prefers any app that resolves a plain view intent; only when none exists does it
            // fall back to the custom-tab path, which has its own fallback.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                openWebBrowser(context, uri)
            }
        } catch (e: Exception) {
            DialogFactory.buildGeneralErrorDialog(context).show()
        }

    }

    fun openTarget(context: Context, targetType: TargetType, url: String) {
        when (targetType) {
            // WEB_VIEW opens a custom tab with the url used unchanged. ELIQ_CONNECT is
            // deliberately a no-op here.
            TargetType.WEB_VIEW -> openWebBrowser(context, url, false)
            TargetType.BROWSER -> openExternalBrowser(context, url)
            TargetType.PHONE -> openPhone(context, url)
            TargetType.EMAIL -> openEmail(url, context)
            TargetType.ELIQ_CONNECT -> {}
        }
    }

    /**
     * True for an empty list as well as a list holding only nulls.
     */
    fun isNullValueArray(list: List<*>): Boolean = list.filterNotNull().isEmpty()

    fun openHomeProfile(context: Context) {
        context.startActivity(Intent(context, HomeProfileActivity::class.java))
    }

    /**
     * Splits at the first "(" and keeps the bracket in the hint, so "0123 (weekdays)" gives "0123
     * " with its trailing space, plus "(weekdays)". Text without a bracket returns an empty hint.
     */
    fun splitPhoneNumberAndHint(text: String): Pair<String, String> {
        val indexOfBracket = text.indexOf("(")
        return if (indexOfBracket != -1) {
            val phoneNumber = text.substring(0, indexOfBracket)
            val phoneNumberHint = text.substring(indexOfBracket)
            Pair(phoneNumber, phoneNumberHint)
        } else {
            Pair(text, "")
        }
    }

    fun isEmailValid(username: String): Boolean {
        return EMAIL_ADDRESS.matcher(username).matches()
    }

    fun openEmail(mailto: String, context: Context) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // SENDTO with a mailto uri limits the chooser to email apps; the address is inserted
        // without encoding.
        intent.data = Uri.parse("mailto:$mailto")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    fun openLinkedin(context: Context, link: String) {
        try {
            // The package lookup acts as an installed-app check before the launch. If the lookup
            // or the launch throws, the link opens through openWeb, and a toast shows only if that
            // also fails.
            context.packageManager.getPackageInfoCompat("com.linkedin.android")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            try {
                openWeb(context, link, context.getString(R.string.app_name))
            } catch (e2: Exception) {
                Toast.makeText(context, "Could not open Linkedin. " + e2.message, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    fun openInstagram(context: Context, link: String) {
        try {
            context.packageManager.getPackageInfoCompat("com.instagram.android")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            try {
                openWeb(context, link, context.getString(R.string.app_name))
            } catch (e2: Exception) {
                Toast.makeText(
                    context,
                    "Could not open Instagram. " + e2.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    fun openFacebook(context: Context, link: String) {
        try {
            context.packageManager.getPackageInfoCompat("com.facebook.katana")
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("fb://facewebmodal/f?href=$link")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            try {
                openWeb(context, link, context.getString(R.string.app_name))
            } catch (e2: Exception) {
                Toast.makeText(
                    context,
                    "Could not open facebook. " + e2.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    fun openTwitter(context: Context, link: String) {
        try {
            context.packageManager.getPackageInfoCompat("com.twitter.android")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            try {
                openWeb(context, link, context.getString(R.string.app_name))
            } catch (e2: Exception) {
                Toast.makeText(
                    context,
                    "Could not open twitter. " + e2.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    fun openPhone(context: Context, phoneNumber: String) {
        // ACTION_DIAL only pre-fills the dialer and does not place a call; a missing dialer shows
        // the translated generic error.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, getTranslation(context).common.error, Toast.LENGTH_LONG)
                .show()
        }
    }

    fun isToday(date: Date) = DateUtils.isToday(date.time)

    /**
     * date is yesterday when one day later is today. isTomorrow applies the reverse shift.
     */
    fun isYesterday(date: Date) = DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS)

    fun isTomorrow(d: Date) = DateUtils.isToday(d.time - DateUtils.DAY_IN_MILLIS)

    fun dpToPx(dp: Float): Float {
        // Uses the system resources' density, not the app context's; at density 2.0, 8dp becomes
        // 16px.
        return dp * Resources.getSystem().displayMetrics.density
    }

    fun localDateTimeToCalendar(localDateTime: LocalDateTime): Calendar {
        val calendar = Calendar.getInstance().apply {
            // clear() zeroes milliseconds and all other fields first. Months are shifted by one
            // because Calendar counts from 0, and nanoseconds are dropped. The result is read in
            // the default time zone.
            clear()
            set(localDateTime.year, localDateTime.monthValue - 1, localDateTime.dayOfMonth,
                localDateTime.hour, localDateTime.minute, localDateTime.second)
        }
        return calendar
    }
    /**
     * A fixed mobile browser user agent string, exposed as a compile-time constant.
     */
    const val USER_AGENT =
        "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19"
}
