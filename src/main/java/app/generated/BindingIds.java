package app.generated;

import binding.BR;

/**
 * The data-binding ids under the name some bindings use; the ids themselves are binding.BR's.
 */
public class BindingIds extends BR {
}
