/*
 * Keeps the user's own page layouts as items in per-format XML files, each with a JPEG preview.
 * addUserStyle reduces a page to its content names and numbers the new item. It writes the item
 * with writeStyleFile and renders a preview with exportPreview, then reads the item back through
 * the shared NullStyleListener and notifies listeners. deleteStyle removes the matching item from
 * the user style file and deletes the style's file. A scratch book, reconfigured before each use,
 * supplies format and cover for rendering.
 */
package de.ixvadex.CreativCenter.app.commands.page.userlayout;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.book.NotifyingDocument;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.ImageUtil;
import de.ixvadex.basic.dom.XmlUtil;
import de.ixvadex.basic.xml.XPathQuery;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.PathConfig;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.Settings;
import de.ixvadex.doc.style.LayoutStyle;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.ScLayout;
import de.ixvadex.doc.style.StylePathBuilder;
import de.ixvadex.doc.style.page.PageSpread;
import de.ixvadex.doc.style.page.StyleChoice;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class UserStyleManager extends NotifyingDocument implements UserStyleActions {
 
   /**
    * Scratch book used only to render previews. Its format and cover are overwritten before each
    * use, so it carries no state from one call to the next.
    */
   private  Book styleStore;

   private static PathConfig extensionProvider = ConfigRegistry.getInstance().getPathConfig();
   private static PathSettings settings = AppComponents.getInstance().getCoreComponent();
  
   private static final XPathQuery xmlQuery = XPathQuery.getInstance();
   
   private static final NullStyleListener styleListener; 
   static { styleListener = NullStyleListener.getInstance();}

   public UserStyleManager(ActionHistory undoAction) {
	   
      super(undoAction);
      styleStore = new Book( new Settings());
   
		styleStore.rename(settings.getAppDir(), "temp", settings.getTempDir());		
		addNodeListener(styleListener);
   }

  // ---------------------------------------------------------------- add user style
   
	public final void addUserStyle(Page pag) {  
		final String subDir = "layout";
        if (pag == null) {	return;        }

        DebugLog.logObject("add user style from "+pag.getTitle(),this);
        
        Book userBook = pag.getDocument();
		Format prod = userBook.getFormat();
	
		// The scratch book takes the page's format and cover. The format is also passed to
		// buildPath, so each format gets its own file of layouts.
		styleStore.setFormat(prod);       
		styleStore.setCover(userBook.getCover());

		ScLayout scl = convertLayout(pag);
		String filePath = settings.getAppDir()+StylePathBuilder.buildPath(subDir,prod, settings.getUserStyleNameFile());
		// Item names are numbers; the new one is one more than the highest already in the file.
		String itemName = nextItemId(filePath,subDir);
		// XPath locating the new item, for example /layout/item[@name='4']. It is later passed to
		// getItem to read the item back.
		String itemPath = "/"+subDir+"/item[@name=\'"+itemName+"\']";	
		final LayoutStyle ls = new LayoutStyle(filePath,itemPath,getBook(),scl,itemName);
		// If the file cannot be written, no preview is made and listeners are not notified.
		if (!writeStyleFile(ls)) {
			DebugLog.log("write style error",1,this);
			return;
		}
		exportPreview(ls);
		// The property named after the subdirectory is reset before the new item is read back and
		// announced with action code 1.
		findProperty(subDir).reset();
		final LayoutStyle ins = (LayoutStyle)styleListener.getItem(filePath,itemPath,getBook());
		
		notifyNodeChanged(ins,1);
	}
	
	/**
	 * Scans every item element under the subdirectory root and returns one more than the highest
	 * numeric name. It answers "1" when the query returns null, and names that do not parse as
	 * integers are skipped. Example: names "1", "3" and "a" give a maximum of 3, so "4" is
	 * returned. An empty list also gives "1".
	 */
	private String nextItemId(String filePath, String subDir) {
		final String itemPath = "/"+subDir+"/"+"item";
		NodeList sname;
		if ((sname = xmlQuery.selectNodes(itemPath, filePath)) == null) {
			DebugLog.log("nonextsid ",10,this);
			return "1";
		}
		int suffId = 0;
		int max = sname.getLength();
		for (int i = 0; i < max; i ++) {
			Node th = sname.item(i);
			String equStr = th.getAttributes().getNamedItem("name").getNodeValue();
			try {
				int idInt = Integer.parseInt(equStr);
				suffId = Math.max(suffId,idInt);
			} catch (Exception ex) {}
		}
		suffId ++;
		return String.valueOf(suffId);
	}
	
	/**
	 * Keeps the placeholders and extra items of the page, which is all a layout stores.
	 */
	private static ScLayout convertLayout(Page pag) {
		if (pag == null) {	return null;   }
		ScLayout scl = new ScLayout();
		scl.setPlaceholders(collectNames(pag.getFrames()));
		scl.setExtraItems	 (collectNames(pag.getOverlays()));	
		return scl;
	}	
	
	/**
	 * Maps each element, which must be a PageContent, to its content name in list order. An empty
	 * list gives an empty list.
	 */
	private static List collectNames(List plc) {
		List names = new ArrayList();
		Iterator plci = plc.iterator();
		while (plci.hasNext()) {
			PageContent pc= (PageContent)plci.next();
			names.add(pc.getContentName());
		}
		return names;
	}

	// ---------------------------------------------------------------- delete user style
	
	public final void deleteStyle(PageStyle style) {
		if (style == null) {
			DebugLog.log("delete style null",2,this);
			return;
		}
		// Only styles whose file path ends with the user style file name plus the style extension
		// count as user layouts. Any other style is refused and left untouched.
		String normPath = settings.getUserStyleNameFile()+"."+ extensionProvider.getExtensionStyle();
		String filePath = style.getFilePath();
		if (!filePath.endsWith(normPath)) {
			DebugLog.log("no user style",2,this);
			return;
		}
		boolean removed = removeStyleFromFile(style);
		if (!removed) { 
			DebugLog.log("delete style false",2,this);
			return;
		}
		// Resets the property named by the style's element name before notifying, as addUserStyle
		// does for its subdirectory.
		findProperty(style.getElementName()).reset();
		DebugLog.logObject(style+"deleted",this);	
		
		notifyNodeChanged(style,2);
	}
	
	private boolean removeStyleFromFile(PageStyle style) {
		System.out.println("deleteStyle");
		String path = style.getFilePath();
		
		Document doc = null;
		Element bg = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	    boolean success = true;
	    File f = new File(path);
		try {
			// External general and parameter entities are turned off before the style file is
			// parsed.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db;
			db = dbf.newDocumentBuilder();
			// A style file that does not exist holds nothing to remove, so this counts as success.
			if (!f.exists()) {
				DebugLog.log("style not saved",2,this);
				return true;
			}
			doc = db.parse(path);
			bg = doc.getDocumentElement();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			success = false;
		} catch (SAXException e) {
			e.printStackTrace();
			success = false;
		} catch (IOException e) {
			e.printStackTrace();
			success = false;
		}
		if (!success) {
			DebugLog.log("deletStyle error A",1,this);
			return false;
		}
		boolean removed = false;
		NodeList nl = bg.getChildNodes();
		int max = nl.getLength();
		// Only direct children named item are checked. The first whose name attribute equals the
		// style's name is removed and the loop stops, so any later duplicates stay in the file.
		for (int i = 0;i < max; i ++) {
			Node nx = nl.item(i);
			String name = nx.getNodeName();
			if (!"item".equals(name)) continue;
			String nname = nx.getAttributes().getNamedItem("name").getNodeValue();
			if (!nname.equals(style.getName())) continue;
			bg.removeChild(nx);
			removed = true;
			break;
		}
		if (!removed) {
			DebugLog.log("style not found "+bg.getNodeName(),2,this);
			return false;
		}
		success = XmlUtil.writeToFile(doc,f);
		if (!success)  {
			DebugLog.log("deletStyle error B",1,this);
			return false;
		}		   
		// Deletes the path from the style's file name, which is the same path exportPreview writes
		// the preview image to.
		FileUtils.deleteFile(style.getFileName());
		return true;
	}
	
	// ---------------------------------------------------------------- write style 
 
	private synchronized boolean writeStyleFile(PageStyle style) {
	    boolean success = true;
		
	    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		Document doc = null;	
		Element bg = null;
		String path = style.getFilePath();
	    File f = new File(path);
		DebugLog.logObject("save "+path,this);
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db;
			db = dbf.newDocumentBuilder();
			if (f.exists()) {
				doc = db.parse(path);
				bg = doc.getDocumentElement();
			}
			else { 
				String dirPath = FileUtils.getParentPath(path);
				boolean dirOk = FileUtils.ensureDirectory(dirPath);
				if (!dirOk) { return false;}
				boolean noerr = f.createNewFile();
				if (!noerr) { return false;}
				doc =db.newDocument();
				bg = doc.createElement(style.getElementName());		
				bg.setAttribute( "name", "user");
				bg.setAttribute( "displayed_name", "Eigene Layouts");
				doc.appendChild(bg);
			}	
		}
		catch (ParserConfigurationException e) {
			e.printStackTrace();
			success = false;
		} catch (SAXException e) {
			e.printStackTrace();
			success = false;
		} catch (IOException e) {
			e.printStackTrace();
			success = false;
		}  
		if (!success) {
			return false;
		}	
		style.writeTo(bg,doc);	
		
		FileOutputStream fo = null;
		try {
			// Output is indented. The stream is closed in the finally block whether or not the
			// transform succeeds, and any exception returns false.
			Transformer tF =TransformerFactory.newInstance().newTransformer();
			tF.setOutputProperty(OutputKeys.INDENT, "yes");
			Source source = new DOMSource(doc);
			fo = new FileOutputStream(f);
			StreamResult sr = new StreamResult(fo);		
			tF.transform(source, sr);
		}catch (Exception ex) {
			ex.printStackTrace();
			return false;
		} finally {
			if (fo != null) {
				try { fo.close(); } catch (IOException e) { e.printStackTrace(); }
			}
		}
		return true;
	}
	

	// ----------------------------- export preview
	
	public final boolean exportPreview(PageStyle style) {
		// The preview uses the scratch book, given the format and cover of the style's book (the
		// open book, or the book being set up in the wizard) so the page is sized as there.
		styleStore.setFormat(style.getSettings().getFormat());
		styleStore.setCover(style.getSettings().getCover());
		Page pag = new Page(styleStore,styleStore.getFormat());
		pag = style.apply(pag,0);
		// If the style placed no frames, a second style is applied on top: the first style of the
		// first choice under the style set's "bg" entry.
		if (pag.getFrames().size() == 0) {
			PageSpread rootStyle = (PageSpread)style.getStyleSet().getRootNode().getStyleMap().get("bg");
			StyleChoice scb = (StyleChoice)rootStyle.getChildren().get(0);
			PageStyle bgStyle = (PageStyle)scb.getStyles().get(0);
			bgStyle.apply(pag,0);
		}
		
		// Every picture content in the preview is pointed at pic.jpg in the images directory, so
		// its placeholders show a sample image.
		final  String sourcePath = settings.getDirImages();
		final  String picpath = sourcePath+"pic.jpg";
		
		List pc = pag.findByType(PageContent.class);
		Iterator it = pc.iterator();
		while (it.hasNext()) {
			PageContent th = (PageContent)it.next();
			if (PicturePage.class.isInstance(th)) {
				th.setPath(picpath);
			}
		}
		
		BufferedImage im = pag.getThumbnail(60,true); // TODO hart coded

		String fileName = style.getFileName();
		File fr = new File(fileName);
		// Any earlier image at the style's file name is deleted before the new JPEG is written
		// there.
		FileUtils.deleteFile(fileName);
		DebugLog.logObject("writing us img to"+fr.getAbsolutePath(),this);
		ImageUtil.writeImage(im,"jpg",fr);
		return true;
	}
	
}
