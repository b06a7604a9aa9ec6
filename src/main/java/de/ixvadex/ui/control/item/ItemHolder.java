/*
 * Item group subtype that adds no further members.
 */
package de.ixvadex.ui.control.item;

public interface ItemHolder extends ItemGroup {}
