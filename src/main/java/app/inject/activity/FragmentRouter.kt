/*
 * Declares one navigation method per destination, and each method receives the fragment instance
 * to show.
 */
package app.inject.activity

import `in`.thebase.base.news.NewsFragment
import `in`.thebase.base.news.NewsFragment2
import `in`.thebase.base.news.NewsTabFragment

/**
 * アプリ内の各ページへ遷移する
 */
interface FragmentRouter {
	fun showFirst(fragment: NewsTabFragment)
	fun showSecond(fragment: NewsFragment)
	fun showThird(fragment: NewsFragment2)

}
