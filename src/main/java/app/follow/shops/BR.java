package app.follow.shops;

/**
 * The data-binding ids of the follow screens' bindings. They are the app's one id table.
 */
public class BR extends binding.BR {
}
