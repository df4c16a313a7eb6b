package app.inject.activity

/**
 * ActivityHolder から FragmentRouter を生成する
 */
interface RouterFactory {
	/**
	 * Builds a router tied to the activity held by module.
	 */
	fun createFragmentRouter(module: ActivityHolder): FragmentRouter

	/**
	 * RouterFactory を提供する
	 */
	interface Provider{
		val factory: RouterFactory
	}
}
