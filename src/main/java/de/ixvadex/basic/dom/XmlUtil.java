/*
 * Builds empty DOM documents and writes a DOM document to a file as indented XML through a JAXP
 * Transformer. Failures print a stack trace instead of throwing: newDocument2 then returns null
 * and writeToFile returns false.
 */
package de.ixvadex.basic.dom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public final class XmlUtil
{

	public XmlUtil()
	{
	}

    /**
     * Returns a new empty Document from the default factory, or null when no builder can be
     * configured, so callers must check for null.
     */
    public static Document newDocument2() {
        final DocumentBuilderFactory dFactory = DocumentBuilderFactory.newInstance();
        Document document = null;

        try {
            DocumentBuilder documentBuilder = dFactory.newDocumentBuilder();
            document = documentBuilder.newDocument();
        } catch (ParserConfigurationException pce) {
            pce.printStackTrace();
        }

        return document;
    }
    
    /**
     * The name goes to File, so a relative name is resolved against the working directory.
     */
    public static boolean writeToFile(Document doc, final String fileName) {
        return writeToFile(doc, new File(fileName));
    }

    /**
     * Uses the identity transformer, so the tree is copied unchanged apart from indentation; an
     * existing file is overwritten.
     */
    public static boolean writeToFile(Document doc, final File file) {
        boolean success = true;

        try {
            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transf = tFactory.newTransformer();
            transf.setOutputProperty(OutputKeys.INDENT, "yes");
            DOMSource src = new DOMSource(doc);
            // The stream is opened only once the transformer is ready, and the inner finally
            // closes it even when transform fails; a failing close also ends in the IOException
            // branch.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                StreamResult out = new StreamResult(fos);
                transf.transform(src, out);
            } finally {
                fos.close();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            success = false;
        } catch (TransformerException te) {
            te.printStackTrace();
            success = false;
        }
            
        return success;
    }
}
