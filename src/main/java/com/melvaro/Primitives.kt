/*
 * Declares a memberless singleton object and suppresses unused warnings for it.
 */
package com.melvaro

@Suppress("unused")
object Primitives
