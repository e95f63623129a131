package com.prisarix.app155032.Mvvm.model.response.CustomerMyOrders

import com.prisarix.app155032.Mvvm.model.response.UserDetails.Shipping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One order of the signed-in customer, as the order list and orderdetails send it.
 */
data class CustomerMyOrdersModel(

    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("number")
    @Expose
    var number: String? = null,

    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("date_created")
    @Expose
    var date_created: String? = null,

    @SerializedName("currency")
    @Expose
    var currency: String? = null,

    @SerializedName("currency_symbol")
    @Expose
    var currency_symbol: String? = null,

    @SerializedName("total")
    @Expose
    var total: String? = null,

    @SerializedName("shipping_total")
    @Expose
    var shipping_total: String? = null,

    @SerializedName("subtotal")
    @Expose
    var subtotal: String? = null,

    @SerializedName("discount_total")
    @Expose
    var discount_total: String? = null,

    @SerializedName("total_tax")
    @Expose
    var total_tax: String? = null,

    @SerializedName("payment_method_title")
    @Expose
    var payment_method_title: String? = null,

    @SerializedName("customer_id")
    @Expose
    var customer_id: Int? = null,

    @SerializedName("billing")
    @Expose
    var billing: Shipping? = null,

    @SerializedName("shipping")
    @Expose
    var shipping: Shipping? = null,

    @SerializedName("line_items")
    @Expose
    var line_items: List<LineItem>? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

) {
    /**
     * One product row of the order.
     */
    data class LineItem(

        @SerializedName("id")
        @Expose
        var id: Int? = null,

        @SerializedName("name")
        @Expose
        var name: String? = null,

        @SerializedName("product_id")
        @Expose
        var product_id: Int? = null,

        @SerializedName("variation_id")
        @Expose
        var variation_id: Int? = null,

        @SerializedName("quantity")
        @Expose
        var quantity: Int? = null,

        @SerializedName("price")
        @Expose
        var price: String? = null,

        @SerializedName("total")
        @Expose
        var total: String? = null,

    )
}
