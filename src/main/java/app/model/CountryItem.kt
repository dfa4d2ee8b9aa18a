package app.model

/** One row of the country list: the flag drawable and the country's name. */
class CountryItem(var flagResId: Int = 0, var name: String = "")
