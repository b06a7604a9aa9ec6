package de.ixvadex.CreativCenter.app.update;

/**
 * Serves as the log source of the update list parser.
 */
public class UpdateHolder
{

}
