package preference

/** Kept remittance state: the partner-list version that the page settings were fetched for. */
interface PartnerPreference {
    /**
     * Reads -1 when no version has been stored yet.
     */
    var storedVersion: Int
}
