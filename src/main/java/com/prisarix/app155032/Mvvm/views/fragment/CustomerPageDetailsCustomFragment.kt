package com.prisarix.app155032.Mvvm.views.fragment

import androidx.fragment.app.Fragment

/**
 * The web form of a page (CustomerCustomPageDetailsActivity): the same screen as a post's web form.
 */
class CustomerPageDetailsCustomFragment : CustomerBlogDetailsCustomFragment() {

    companion object {
        fun newInstance(): Fragment {
            return CustomerPageDetailsCustomFragment()
        }
    }
}
