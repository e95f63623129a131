/*
 * Lists the top-level product categories and opens a product list when one is tapped. The
 * categories come from a JSON array cached in NewSharedPreference under "productCategoryResponse",
 * which Gson parses in onCreateView and which goes to an adapter that takes this fragment as its
 * CategoryClickMethod. A tap starts ProductListScreen with the category's name and id packed in a
 * Bundle.
 */
package com.prisarix.app155032.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.prisarix.app155032.Mvvm.adapter.ProductCategory.CustomeProductListCategoryFirstAdapter
import com.prisarix.app155032.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.prisarix.app155032.Mvvm.presenter.CategoryClickMethod
import com.prisarix.app155032.Mvvm.utils.Constants
import com.prisarix.app155032.Mvvm.utils.NewSharedPreference
import com.prisarix.app155032.Mvvm.viewmodel.CustomerCategoryViewModel
import com.prisarix.app155032.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Const
import com.prisarix.app155032.databinding.FragmentCustomerProductCategoryBinding
import com.google.gson.Gson

class CustomerProductFirstLevelCategoryFragment : Fragment(), CategoryClickMethod {
    private lateinit var bindingCustomerCategory: FragmentCustomerProductCategoryBinding
    private var viewModel: CustomerCategoryViewModel? = null

    companion object {

        fun newInstance(): Fragment {
            return CustomerProductFirstLevelCategoryFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    var customerProductListCategoryFirstAdapter: CustomeProductListCategoryFirstAdapter? = null

    lateinit var customerCategoryResponseModel: List<CustomerCategoryResponseModel>
    var mFragment: Fragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment


        bindingCustomerCategory = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_customer_product_category,
            container,
            false
        )

        val view = bindingCustomerCategory.root

        // This screen only reads the cached JSON; Gson returns null for a null or empty string,
        // and toList would then throw, so the cache must be filled before the fragment is shown.
        val catResponse = NewSharedPreference.getInstance().getString("productCategoryResponse")
        customerCategoryResponseModel = Gson().fromJson(
            catResponse,
            Array<CustomerCategoryResponseModel>::class.java
        ).toList()

        // This loop only logs and changes no data; the non-null assertion on term_id still throws
        // if any category lacks one.
        for (i in 0 until customerCategoryResponseModel.size) {

            if (customerCategoryResponseModel[i].term_id!! == 18) {
                Log.e("childeresn", customerCategoryResponseModel[i].children.toString())
            }
        }

        // The adapter starts empty and receives the parsed categories after it is attached to the
        // RecyclerView.
        customerProductListCategoryFirstAdapter = CustomeProductListCategoryFirstAdapter(ArrayList(), requireActivity(), this)
        bindingCustomerCategory.recyclerProductCategory.layoutManager = LinearLayoutManager(requireActivity())
        bindingCustomerCategory.recyclerProductCategory.adapter = customerProductListCategoryFirstAdapter
        customerProductListCategoryFirstAdapter!!.updateAppList(customerCategoryResponseModel)

        return view
    }

    // A tapped category opens its products, those of its sub-categories included.
    override fun _categoryClickMethod(value: Int, name: String, type: Int, position: Int) {
        // Name and id travel inside a Bundle put under Const.extra rather than as direct intent
        // extras, so ProductListScreen has to read them from that bundle.
        val bundle = Bundle()
        bundle.putString(Constants.TITLE, name)
        bundle.putInt(Constants.CATEGORY_ID, value)
        startActivity(Intent(requireActivity(), ProductListScreen::class.java).putExtra(Const.extra, bundle))
    }
}
