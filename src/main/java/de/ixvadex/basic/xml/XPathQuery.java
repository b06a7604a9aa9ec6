/*
 * Evaluates XPath expressions against XML files on disk through one lazily created, process-wide
 * instance. selectNode and selectNodes turn a path into an InputSource after checking that the
 * file exists, is a regular file and is readable, then evaluate on the shared XPath object while
 * holding its lock. Each call parses the file again; a bad file or a failing expression is logged
 * and yields null instead of an exception.
 */
package de.ixvadex.basic.xml;

import de.ixvadex.basic.DebugLog;

import java.io.File;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * handles XPath queries from incoming xml files
 * usage:
 * XPathQuery source = XPathQuery.getInstance();
 * Node node = source.selectNode(xquery, path);
 */
public class XPathQuery {
    
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile XPathQuery instance;

    private final XPath xpath;
    
    /**
     * The outer check skips the lock once the instance exists; the inner one, under the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static XPathQuery getInstance() {
        if (instance == null) {
            synchronized (XPathQuery.class) {
                if (instance == null) {
                    instance = new XPathQuery();
                }
            }
        }
        return instance;
    }

    private XPathQuery()
    {
        // XPath objects are not thread-safe, so every use of this single shared instance
        // locks on it.
        xpath = XPathFactory.newInstance().newXPath();
    }
    
    /**
     * A missing path, a directory or an unreadable file is logged and gives null; otherwise the
     * file's URI becomes the system id the parser reads from.
     */
    private InputSource toInputSource(final String fileRef) {
        File file;
        
        if(!((file = new File(fileRef)).exists()) ||
            !(file.isFile()) || 
            !(file.canRead())
        ) {
            DebugLog.log("File not found: " + fileRef, 2, this);
            return null;
        }
        else {
            String uri = file.toURI().toString();
            return new InputSource(uri);
        }
    }
    
    public final Node selectNode(final String xquery, final String path)
    {
        return evaluateNode(xquery, toInputSource(path));
    }
    
    /**
     * The no-node message is logged both when nothing matches and after an exception, so that line
     * alone does not tell the two apart.
     */
    private Node evaluateNode(String xquery, InputSource inputSource)
    {
        if (inputSource == null)
              return null;
        
        Node node = null;
        
        try {
            synchronized (xpath) {
                node = (Node) xpath.evaluate(xquery, inputSource, XPathConstants.NODE);
            }
        } catch(XPathExpressionException e) {
        
        // walk down to the root cause
        Throwable t = e;
        Throwable t2;
        
        // Follows getCause until it returns null, so t ends as the deepest throwable, or e itself
        // when there is no cause.
        while((t2 = t.getCause()) != null) {
            t = t2;
        }
        
        System.out.println("no cause");
        System.out.println("***" + t.getMessage() + " " + inputSource.getSystemId());
        DebugLog.log("XPathExpressionException caught...\r\n" +
                    e.getMessage() + "\r\n" + xquery,
        1, this);
        e.printStackTrace();
        }
      
        if(node == null) {
            DebugLog.log("no node for " + xquery, 3, this);
        }
      
        return node;
    }

    public final NodeList selectNodes(String xPath, String path) {
        return evaluateNodes(xPath, toInputSource(path));
    }
    
    /**
     * Same flow as evaluateNode but asks for a NODESET; an empty match gives an empty NodeList
     * rather than null, so only a failure returns null here.
     */
    private NodeList evaluateNodes(String xquery, InputSource input)
    {
        NodeList nodes = null;
        
        if (input == null) { return null; }

        try {
            synchronized (xpath) {
                nodes = (NodeList) xpath.evaluate(xquery, input, XPathConstants.NODESET);
            }
        } catch(XPathExpressionException e) {
            DebugLog.log("XPathExpressionException caught...\r\n" +
                          e.getMessage() + "\r\n" + xquery,
            1, this);
            
            e.printStackTrace();
           }
    
        return nodes;
    }
    
}
