/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

public interface AddOpinionPugmarkFragmentNavigator {
}
