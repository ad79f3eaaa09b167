package unnamed

// Default value of the warm glass composition local
object WarmGlassSupplier : () -> WarmGlass {
    /**
     * Outside the theme, the dark glass style is always used.
     */
    override fun invoke(): WarmGlass = PaletteDefaults.warmGlassDark()
}
