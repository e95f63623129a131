package com.prisarix.app155032.Mvvm.utils

/**
 * Preference keys (read and written through NewSharedPreference) and bundle keys shared by the
 * screens, and the version the side menu shows.
 */
object Constants {

    /** Version shown at the foot of the side menu. */
    const val APP_CODE_VERSION = "1.0"

    // Preference keys

    /** The store's REST base, ending in "/"; AmsServices joins paths to it. */
    const val AMS_WEBSITE_LINK = "AMS_WEBSITE_LINK"

    /** State of the product and blog list loads: "0", "1" (a page arrived) or "2" (reload). */
    const val isLoadStatus = "isLoadStatus"

    /** Query part the product filter built, with its own leading "&" ("&min_price=5"); "" for none. */
    const val FILTERSELECTED = "FILTERSELECTED"

    /** The choices the product filter screen keeps to show them again; cleared with FILTERSELECTED. */
    const val FILTER_ARRAY = "filterArray"

    /** "1": list only products in stock. */
    const val stockStatus = "stockStatus"

    /** The chosen language, as "en-US" or "en". */
    const val languageCode = "languageCode"

    /** The signed-in customer's first name, last name, id and email. */
    const val name = "name"
    const val lname = "lname"
    const val USER_ID = "user_id"
    const val EMAIL = "email"

    /** true while a customer is signed in (the side menu then greets them). */
    const val IS_GUEST = "IS_GUEST"

    /** true while a portal user is signed in (My Apps opens their apps). */
    const val IS_PORTAL_SESSION = "IS_PORTAL_SESSION"

    /** The signed-in portal user (JSON of the sign-in answer). */
    const val PORTAL_USER = "portalUser"

    /** The recent product searches (JSON list), newest first, at most 10. */
    const val SEARCH_HISTORY = "productSearchHistory"

    /** Where the sign-in was opened from: "cart", "account" or "". */
    const val location = "location"

    // Bundle keys

    /** Intent extra holding the dashboard section bundle (SECTION_NAME, SECTION_NAME_LABEL). */
    const val DASHBOARD = "dashboard"

    /** Section or list key ("sale_products", a blog category name, ...) and its heading. */
    const val SECTION_NAME = "section_name"
    const val SECTION_NAME_LABEL = "section_name_label"

    /** The blog category whose posts a blog list shows, and whether it shows sticky posts. */
    const val CATEGORIES_ID = "categories_id"
    const val STICKY = "sticky"

    /** Heading (String) and product category id (Int) of a product list. */
    const val TITLE = "title"
    const val CATEGORY_ID = "category_id"
}
