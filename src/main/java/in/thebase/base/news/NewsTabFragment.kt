package `in`.thebase.base.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.deeplink.autoCleared
import app.inject.activity.ActivityHolder
import app.inject.activity.RouterFactory
import app.navigation3.AppNavigator
import app.news.databinding.NewsTabBinding
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

/**
 * The news tabs: the shops' news (NewsFragment, BASE_NEWS), the news from PAY ID (NewsFragment2) and the
 * followed shops' timeline (NewsFragment, TIMELINE).
 */
class NewsTabFragment : Fragment() {

    @Inject
    lateinit var navigation: AppNavigator

    private var binding: NewsTabBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as RouterFactory.Provider).factory
            .createFragmentRouter(ActivityHolder(requireActivity() as AppCompatActivity))
            .showFirst(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewsTabBinding.inflate(inflater, container, false)
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = TAB_COUNT

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> NewsFragment.newBaseNewsInstance()
                1 -> NewsFragment2.createFragment()
                else -> NewsFragment.newTimelineInstance()
            }
        }
        // A touched tab switches the page without the slide. Sliding from the first tab to the third laid the
        // timeline page out ahead, took it off mid-slide and put it back unmeasured, so its rows never showed.
        TabLayoutMediator(binding.tabLayout, binding.pager, true, false) { tab, position ->
            tab.setText(TAB_TITLES[position])
        }.attach()
        return binding.root
    }

    private companion object {
        const val TAB_COUNT = 3
        val TAB_TITLES = intArrayOf(R.string.news_tab_shop, R.string.news_tab_pay_id, R.string.news_tab_timeline)
    }
}
