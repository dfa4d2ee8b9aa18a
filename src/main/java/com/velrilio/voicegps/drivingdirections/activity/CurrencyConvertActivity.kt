/*
 * The chosen source and target are held as ISO codes plus display names, shown in two text views
 * that open the currency list when tapped. Each list launcher is paired with a
 * CurrencyConvertHandler whose mode tells it which pair to update, and mode 0 serves the toolbar
 * menu. The convert button parses the amount and hands the conversion to CurrencyConverter, whose
 * callback writes the result text.
 */
package com.velrilio.voicegps.drivingdirections.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.CurrencyConvertBinding
import app.handlers.AdBaseActivity
import app.handlers.CurrencyConvertHandler
import com.velrilio.voicegps.drivingdirections.R
import conversion.ConversionCallback
import currency.CurrencyConverter
import java.util.Currency

/**
 * Converts a typed amount from one currency to another. Each currency is picked in
 * CurrencyCountryList, and the pick comes back to CurrencyConvertHandler: mode 1 for "from",
 * mode 2 for "to". The toolbar menu opens the currency list.
 */
class CurrencyConvertActivity : AdBaseActivity() {
    lateinit var binding: CurrencyConvertBinding
    var fromCurrencyCode: String = "USD"
    /**
     * This is computed from fromCurrencyCode during construction, so it must stay declared after
     * that field. The name follows the default locale, for example "US Dollar" in English.
     */
    var fromCurrency: String = Currency.getInstance(fromCurrencyCode).displayName
    var toCurrencyCode: String = "EUR"
    var toCurrency: String = Currency.getInstance(toCurrencyCode).displayName

    // Registered as field initializers: result launchers must exist before the screen starts.
    val fromPicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CurrencyConvertHandler(this, 1)::onActivityResult
    )
    val toPicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CurrencyConvertHandler(this, 2)::onActivityResult
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CurrencyConvertBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.inflateMenu(R.menu.currency_convert)
        binding.toolbar.setOnMenuItemClickListener(CurrencyConvertHandler(this, 0))

        binding.fromCurrencyText.text = fromCurrency
        binding.toCurrencyText.text = toCurrency
        binding.fromCurrencyText.setOnClickListener { fromPicker.launch(Intent(this, CurrencyCountryList::class.java)) }
        binding.toCurrencyText.setOnClickListener { toPicker.launch(Intent(this, CurrencyCountryList::class.java)) }
        binding.convertButton.setOnClickListener { convert() }
    }

    /** Converts the typed amount; the formatted result, or the error's message, shows below. */
    private fun convert() {
        // Empty or non-numeric text such as "abc" or "1,5" gives null and a prompt instead of a
        // conversion. "12.5" parses to 12.5.
        val amount = binding.amountInput.text.toString().toDoubleOrNull()
        if (amount == null) {
            binding.resultText.setText(R.string.currency_enter_amount)
            return
        }
        // The target is captured before the call, so the answer is formatted with the currency
        // chosen at tap time even if the user picks another one before it arrives.
        val to = toCurrencyCode
        CurrencyConverter.convertAndNotify(amount, fromCurrencyCode, to, ConversionCallback { value, error ->
            binding.resultText.text = if (error == null) CurrencyConverter.formatCurrency(to, value) else error.message
        })
    }
}
