package app.promo

/**
 * A promo banner, optionally with a bottom-sheet detail view.
 */
public data class PromoBanner(
    public val bottomSheetTitle: String,
    public val bottomSheetBody: String,
    public val bottomSheetImageUrl: String,
    public val title: String = "",
    public val imageUrl: String = "",
    public val isBottomModalAvailable: Boolean = false,
    public val expiryDate: String = "",
    public val actionType: String = "",
    public val actionLink: String = "",
)
