package app.showkase

/**
 * The preview catalogue that the Showkase browser opens: each target names the root module whose
 * generated "Codegen" class lists the previews.
 */
enum class ShowkaseTarget(val rootModuleCanonicalName: String) {
    DEFAULT("in.thebase.base.app.ShowkaseModule"),
}
