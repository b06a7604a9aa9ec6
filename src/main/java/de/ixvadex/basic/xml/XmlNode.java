package de.ixvadex.basic.xml;

/**
 * an XmlNode is an object that can be written as an XML entry.
 */
public interface XmlNode extends XmlWritable {
  
}
