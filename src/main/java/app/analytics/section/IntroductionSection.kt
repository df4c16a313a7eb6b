/*
 * Builds the introduction analytics event, recording the section and optionally an install or
 * update type.
 */
package app.analytics.section

class IntroductionSection(section: String) : app.analytics.AnalyticsEventBuilder() {

    override fun getEventName(): String {
        return "introduction"
    }

    override fun setInstall(isInstall: Boolean?): app.analytics.AnalyticsEventBuilder {
        // Null leaves introduction_type unset; true gives install, false gives update.
        if (isInstall != null) {
            bundle.putString("introduction_type", if (isInstall) "install" else "update")
        }
        return this
    }

    init {
        bundle.putString("section", section)
    }

    companion object

}
