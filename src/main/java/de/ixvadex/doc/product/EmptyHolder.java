/*
 * Declares an empty public class with no fields or methods.
 */
package de.ixvadex.doc.product;

public class EmptyHolder {}
