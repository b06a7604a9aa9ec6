/*
 * Contract for a store of strings keyed by int code, with name, alias, title and index properties
 * and a way to set a default value.
 */
package de.ixvadex.style.model;

public interface ValueStore {
    public String getValue(int code);

    public String getName();

    public String getAlias();

    public String getTitle();

    public int getIndex();

    public void setName(String v);

    public void setAlias(String v);

    public void setTitle(String v);

    public void setIndex(int val);

    public int putValue(int code, String result);

    public void setDefault(String fontDefinition);
}
