/*
 * Empty typed scope that only this module's code and inline functions can construct.
 */
package com.melvaro

public class DrawerViewportScope<T> @PublishedApi internal constructor()
