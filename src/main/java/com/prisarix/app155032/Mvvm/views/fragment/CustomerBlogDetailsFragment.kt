/*
 * Shows one blog post (title, date, image and HTML body) and then the other posts of its
 * categories. onViewCreated reads the host's "extra" bundle and takes one of three paths. A custom
 * post is fetched through CustomPostViewModel. A post known only by id is fetched through
 * BlogListViewModel. A complete post is shown at once. The postShown flag lets the single
 * blogListResponseModel stream first deliver the awaited post and then the related list. Every
 * source ends in showPost, and fetchRelated turns the post's categories into the query for related
 * posts.
 */
package com.prisarix.app155032.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisarix.app155032.Mvvm.adapter.BlogList.CustomerBlogListAdapter
import com.prisarix.app155032.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.prisarix.app155032.Mvvm.utils.loadImage
import com.prisarix.app155032.Mvvm.views.activity.BlogDetails.CustomPostViewModel
import com.prisarix.app155032.Mvvm.views.activity.BlogList.BlogListViewModel
import com.prisarix.app155032.R
import com.prisarix.app155032.Utils.Helper

/**
 * One post from the host intent's "extra" bundle. Three callers fill it differently:
 * - the blog rows send it whole: "blogs" (link), "_blogId", "body", "slug" (title),
 *   "categoryId", "image", "date";
 * - the side menu's posts send "blogs", "page_id" and "body", so the post is loaded by id;
 * - the side menu's custom post types send "custom_post", "page_id" and "object", and the post
 *   is loaded through CustomPostViewModel.
 * The posts of the same categories follow under the body (fetchRelatedBlogList).
 */
class CustomerBlogDetailsFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment {
            return CustomerBlogDetailsFragment()
        }
    }

    /**
     * Both view models are scoped to this fragment through ViewModelProvider(this).
     */
    private lateinit var blogListViewModel: BlogListViewModel
    private lateinit var customPostViewModel: CustomPostViewModel
    var relatedBlogAdapter: CustomerBlogListAdapter? = null

    /*bundle values*/
    var _link: String? = null
    /**
     * Comes from "_blogId" or, failing that, "page_id". It is compared with each related post's id
     * so the post does not list itself.
     */
    var _blogId: String? = null
    /**
     * Holds the text of a category list such as "[3, 5]", taken from the bundle or from the post
     * once it is loaded.
     */
    var _categoryId: String? = null

    /**
     * False while a post loaded by id is awaited: blogListResponseModel then carries the post,
     * afterwards the related posts.
     */
    var postShown = true

    var _blogDetailsImage: ImageView? = null
    var _blogDetailsTitle: TextView? = null
    var _blogDetailsDate: TextView? = null
    var _webViewBlogBody: WebView? = null
    var _textRelatedHeading: TextView? = null
    var _recyclerRelatedBlogs: RecyclerView? = null
    var _progressBar: ProgressBar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_blog_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        Helper.setToolbarColors(view)

        blogListViewModel = ViewModelProvider(this).get(BlogListViewModel::class.java)
        customPostViewModel = ViewModelProvider(this).get(CustomPostViewModel::class.java)
        blogListViewModel.blogListResponseModel.observe(viewLifecycleOwner) { onBlogList(it) }
        // A custom post arrives here and fills the views. No related posts are requested on this
        // path.
        customPostViewModel.customPostResponseModel.observe(viewLifecycleOwner) {
            _progressBar!!.visibility = View.GONE
            showBlog(it)
        }
        // Only the end of a request matters here; the spinner was made visible before the request
        // was sent.
        customPostViewModel.loading.observe(viewLifecycleOwner) {
            if (it == false) _progressBar!!.visibility = View.GONE
        }

        // An empty bundle stands in when the extra is missing, so each lookup below just returns
        // null.
        val extra = requireActivity().intent.getBundleExtra("extra") ?: Bundle()
        // The link later becomes the base URL of the body, so relative links and images in the
        // HTML resolve against it.
        _link = extra.getString("blogs") ?: extra.getString("custom_post")
        _blogId = extra.getString("_blogId") ?: extra.getString("page_id")
        _categoryId = extra.getString("categoryId")

        // For example, object "portfolio" with page_id "12" requests "portfolio/12". Any body
        // already in the bundle is shown while the request runs.
        if (extra.containsKey("custom_post")) {
            // Custom post types are read from custom-posts/<type>/<id>.
            _progressBar!!.visibility = View.VISIBLE
            showPost(null, null, null, extra.getString("body"))
            customPostViewModel.fetchCustomPostData(extra.getString("object") + "/" + _blogId)
        } else if (extra.getString("slug") == null && _blogId != null) {
            _progressBar!!.visibility = View.VISIBLE
            showPost(null, null, null, extra.getString("body"))
            postShown = false
            blogListViewModel.fetchBlogList("include[]=" + _blogId)
        } else {
            // The bundle carries the whole post, so it is shown directly and only the related
            // posts are requested.
            showPost(
                extra.getString("slug"), extra.getString("date"),
                extra.getString("image"), extra.getString("body")
            )
            fetchRelated()
        }
    }

    private fun initViews(view: View) {
        view.findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
        _blogDetailsImage = view.findViewById(R.id._blogDetailsImage)
        _blogDetailsTitle = view.findViewById(R.id._blogDetailsTitle)
        _blogDetailsDate = view.findViewById(R.id._blogDetailsDate)
        _webViewBlogBody = view.findViewById(R.id._webViewBlogBody)
        _textRelatedHeading = view.findViewById(R.id._textRelatedHeading)
        _recyclerRelatedBlogs = view.findViewById(R.id._recyclerRelatedBlogs)
        _progressBar = view.findViewById(R.id._progressBar)

        // The adapter starts empty; onBlogList fills it with the related posts.
        relatedBlogAdapter = CustomerBlogListAdapter(ArrayList(), requireActivity())
        _recyclerRelatedBlogs!!.layoutManager = LinearLayoutManager(requireActivity())
        _recyclerRelatedBlogs!!.adapter = relatedBlogAdapter
    }

    private fun onBlogList(list: List<BlogListResponseModel>) {
        // An entry that carries a message is an error answer, not a post, so it is dropped before
        // either branch runs.
        val posts = list.filter { it.message == null }
        // This is the awaited post. postShown is reset first so that the related answer requested
        // below goes to the else branch. If no post came back, nothing more is requested.
        if (!postShown) {
            postShown = true
            _progressBar!!.visibility = View.GONE
            if (posts.isNotEmpty()) {
                showBlog(posts[0])
                // The loaded post's categories are kept as their list text, for example "[3, 5]",
                // which fetchRelated then reformats.
                _categoryId = posts[0].categories.toString()
                fetchRelated()
            }
        } else {
            // The post itself is in its own categories, so it is removed. If nothing remains, the
            // related heading is hidden.
            val related = posts.filter { it.id != _blogId }
            relatedBlogAdapter!!.updateAppList(related)
            _textRelatedHeading!!.visibility = if (related.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Requests the posts of the post's categories. The bundle carries them as a list's text,
     * "[3, 5]", which the request wants as "3,5".
     */
    private fun fetchRelated() {
        // For example "[3, 5]" becomes "3,5". A null id becomes "", and a null category list turns
        // into the text "null"; the check below skips the request for both.
        val categories = (_categoryId ?: "").replace("[", "").replace("]", "").replace(" ", "")
        if (categories.isNotEmpty() && categories != "null") {
            blogListViewModel.fetchRelatedBlogList(categories)
        }
    }

    private fun showBlog(blog: BlogListResponseModel) {
        // The bundle's link is kept when the loaded post has none.
        if (blog.link != null) _link = blog.link
        showPost(
            blog.title.rendered, blog.date,
            blog.blog_images?.large ?: blog.featured_image_src, blog.content?.rendered
        )
    }

    private fun showPost(title: String?, date: String?, image: String?, body: String?) {
        if (title != null) {
            // Titles can carry HTML tags and entities, so they are stripped before display.
            _blogDetailsTitle!!.text = Helper.stripHtml(title)
        }
        if (!date.isNullOrEmpty()) {
            // The API timestamp separates date and time with "T"; that is replaced by a space
            // before ChangeDateToString formats it.
            _blogDetailsDate!!.text = Helper.ChangeDateToString(date.replace("T", " "))
        }
        // Both an empty image and the text "null" count as no image. In those cases the image view
        // keeps the visibility the layout gave it.
        if (!image.isNullOrEmpty() && image != "null") {
            _blogDetailsImage!!.visibility = View.VISIBLE
            _blogDetailsImage!!.loadImage(image)
        }
        if (body != null) {
            // A null body leaves the WebView untouched. Otherwise the HTML is rendered against
            // _link as its base URL.
            _webViewBlogBody!!.loadDataWithBaseURL(_link, body, "text/html", "UTF-8", null)
        }
    }
}
