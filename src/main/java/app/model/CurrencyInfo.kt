package app.model

/** One row of the currency list: flag drawable, ISO code, country, currency name and symbol. */
class CurrencyInfo(
    val flag: Int,
    val currencyCode: String,
    val countryName: String,
    val currencyName: String,
    val symbol: String
)
