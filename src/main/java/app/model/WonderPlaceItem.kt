package app.model

/** One famous place: its name, its picture and its Street View address. */
class WonderPlaceItem(val name: String, val image: Int, val mapUrl: String)
