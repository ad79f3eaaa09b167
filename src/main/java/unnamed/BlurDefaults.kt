package unnamed

/** The blur the room wallpaper gets (RoomBackgroundRepository blurs it with a radius of 28). */
object BlurDefaults {
    val radius = 28
}
