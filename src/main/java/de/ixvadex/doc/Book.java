package de.ixvadex.doc;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.xml.XmlNode;
import de.ixvadex.doc.content.page.CoverPage;
import de.ixvadex.doc.content.page.LastPage;
import de.ixvadex.doc.page.FirstPage;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pages.PageContent;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.Paper;
import de.ixvadex.doc.product.Settings;
import de.ixvadex.doc.style.DefaultStyles;
import de.ixvadex.doc.style.StyleRegistry;
import de.ixvadex.rtf.swing.text.rtf.RtfAttributeHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import javax.swing.text.SimpleAttributeSet;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A photo book: its product settings (format, cover, paper, styles) and its pages, stored as one
 * XML file &lt;directory&gt;&lt;name&gt;.&lt;extension&gt; with a folder
 * &lt;directory&gt;&lt;name&gt;_files for the pictures, texts and thumbnails of its pages.
 */
public class Book implements RootElementTree, XmlNode
{
	private final Settings settings;
	private final PageContent content;
	private final ImageIndexer history = new ImageIndexer();
	/**
	 * An empty directory makes the full name relative to the working directory.
	 */
	private String directory = "";
	private String edition = "book";
	private String extension = "xml";
	/**
	 * Written as "pid" on save and read back on load, so new ids continue after the saved ones.
	 */
	private int idCounter = 0;

	public Book(Settings settings)
	{
		this.settings = settings;
		this.content = new PageContent(this);
	}

	// ----- file names

	/** The directory of the book, with trailing slash. */
	public String getName()
	{
		return directory;
	}

	/** The file name of the book without directory and extension. */
	public String getEdition()
	{
		return edition;
	}

	public String getExtension()
	{
		return extension;
	}

	/** Name of the folder of the book's files, inside the book's directory. */
	public String getFolderName()
	{
		return edition + "_files";
	}

	public String getFullName()
	{
		return directory + edition + "." + extension;
	}

	/** Sets directory, file name and extension; false when a name is empty. */
	public boolean rename(String directory, String edition, String extension)
	{
		// An empty directory or extension is accepted; only a null name or an empty file name is
		// refused.
		if (directory == null || edition == null || edition.length() == 0 || extension == null)
			return false;
		// For example, "a\\b" becomes "a/b/". An empty directory stays empty.
		directory = directory.replace('\\', '/');
		if (directory.length() > 0 && !directory.endsWith("/"))
			directory += "/";
		this.directory = directory;
		this.edition = edition;
		this.extension = extension;
		return true;
	}

	/** Deletes the book file and its folder. */
	public boolean delete()
	{
		// The folder is deleted first; the result reflects only the file deletion.
		FileUtils.deleteFileOrDir(directory + getFolderName());
		return FileUtils.deleteFile(getFullName());
	}

	// ----- pages

	/** Creates the pages for the page count of the settings. */
	public void createPages()
	{
		// The files folder exists before any page is created.
		FileUtils.ensureDirectory(directory + getFolderName());
		content.createPages(settings.getPageCount());
	}

	public PageContent getContent()
	{
		return content;
	}

	public List getChildren()
	{
		return content.getPages();
	}

	public Page getPage(int index)
	{
		return content.getPage(index);
	}

	/** Hands out the next page id (the first is 1). */
	public int nextId()
	{
		// Pre-increment. After loading pid 7, the next id is 8.
		return ++idCounter;
	}

	public ImageIndexer getHistory()
	{
		return history;
	}

	// ----- product settings

	public Settings getSettings()
	{
		return settings;
	}

	public SimpleAttributeSet getTextStyle()
	{
		return settings.getTextStyle();
	}

	public RtfAttributeHandler getRtfStyle()
	{
		return settings.getRtfStyle();
	}

	public Cover getCover()
	{
		return settings.getCover();
	}

	public boolean setCover(Cover cover)
	{
		return settings.setCover(cover);
	}

	public Paper getPaper()
	{
		return settings.getPaper();
	}

	public boolean setPaper(Paper paper)
	{
		return settings.setPaper(paper);
	}

	/** Takes the format of a page (used for scratch books). */
	public boolean setPaper(Format format)
	{
		return settings.setFormat(format);
	}

	public Format getFormat()
	{
		return settings.getFormat();
	}

	public boolean setFormat(Format format)
	{
		return settings.setFormat(format);
	}

	/** The number of book pages the pages hold (two per page, minus the unused halves). */
	public int getPageCount()
	{
		int n = content.getPageCount();
		// Before any pages exist, the settings' count is used.
		if (n == 0)
			return settings.getPageCount();
		// For example, 12 spreads give 2 * (12 - 2) = 20 pages.
		return 2 * (n - 2);
	}

	public boolean setPageCount(int pages)
	{
		// An invalid count is refused before the settings are touched.
		if (!settings.isValidPageCount(pages))
			return false;
		return settings.setPageCount(pages);
	}

	public StyleRegistry getLayout()
	{
		return settings.getLayout();
	}

	public boolean isFolded()
	{
		return settings.isFolded();
	}

	/** The number of spreads (cover included). */
	public int getSheetCount()
	{
		return content.getPageCount();
	}

	public DefaultStyles getPageSetup()
	{
		return settings.getPageSetup();
	}

	public int getTotalPages()
	{
		return settings.getTotalPages();
	}

	public boolean isValidPageCount(int pages)
	{
		return settings.isValidPageCount(pages);
	}

	public int getPageIndex(int pages)
	{
		return settings.getPageIndex(pages);
	}

	public boolean hasSpine()
	{
		return settings.hasSpine();
	}

	// ----- xml

	public String getTagName()
	{
		return "book";
	}

	/** Writes the book element: the settings and all pages. */
	public Element writeTo(Node parent, Document doc)
	{
		Element root = doc.createElement(getTagName());
		// The counter is saved so that ids stay unique across reloads.
		root.setAttribute("pid", String.valueOf(idCounter));
		parent.appendChild(root);
		settings.writeTo(root, doc);
		List pages = content.getPages();
		for (int i = 0; i < pages.size(); i++)
			((Page) pages.get(i)).writeTo(root, doc);
		return root;
	}

	/** The book as the XML document that save writes. */
	public Document toDocument() throws Exception
	{
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		// The document serves as its own parent, so the book element becomes the root.
		writeTo(doc, doc);
		return doc;
	}

	/** Writes the book to its file; false on failure. */
	public boolean save()
	{
		try
		{
			Document doc = toDocument();
			File file = new File(getFullName());
			// getParentFile is null when the full name has no directory part.
			if (file.getParentFile() != null)
				FileUtils.ensureDirectory(file.getParentFile());
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			FileOutputStream out = new FileOutputStream(file);
			try
			{
				t.transform(new DOMSource(doc), new StreamResult(out));
			}
			finally
			{
				// Closed even when transform throws; the exception is then caught and save returns
				// false.
				out.close();
			}
			return true;
		}
		catch (Exception e)
		{
			DebugLog.log("save failed " + getFullName() + " " + e, 1, this);
			return false;
		}
	}

	/**
	 * Reads the book file at the given path into a new book; null when the file cannot be read or
	 * its settings are not valid.
	 */
	public static Book load(String path)
	{
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Namespace awareness is required for getLocalName below, which is null otherwise. The
			// settings lookup uses getNodeName, which works either way.
			dbf.setNamespaceAware(true);
			Document doc = dbf.newDocumentBuilder().parse(new File(path));
			Element root = doc.getDocumentElement();
			Settings settings = new Settings();
			Book book = new Book(settings);
			File file = new File(path);
			String name = file.getName();
			int dot = name.lastIndexOf('.');
			// Without a parent, the directory is left empty, i.e. relative.
			String dir = file.getParent() == null ? "" : file.getParent();
			// The extension starts after the last dot. For example, "album.v2.xml" gives
			// "album.v2" and "xml".
			book.rename(dir, dot < 0 ? name : name.substring(0, dot), dot < 0 ? "" : name.substring(dot + 1));
			// Any exception, invalid settings included, makes load return null.
			book.readFrom(root);
			return book;
		}
		catch (Exception e)
		{
			DebugLog.log("load failed " + path + " " + e, 1, Book.class);
			return null;
		}
	}

	private void readFrom(Element root) throws Exception
	{
		String pid = root.getAttribute("pid");
		// A missing pid leaves the counter at 0. A non-numeric one throws, and load returns null.
		if (pid.length() > 0)
			idCounter = Integer.parseInt(pid);
		NodeList children = root.getChildNodes();
		for (int i = 0; i < children.getLength(); i++)
		{
			Node n = children.item(i);
			if ("settings".equals(n.getNodeName()))
			{
				// Settings are read in a first pass because the pages need the format, so their
				// order in the file does not matter.
				if (!settings.loadFromNode(n, true, true))
					throw new IllegalStateException("settings");
			}
		}
		// Without a settings element, this is the format of a fresh Settings.
		Format format = settings.getFormat();
		for (int i = 0; i < children.getLength(); i++)
		{
			Node n = children.item(i);
			if (!"page".equals(n.getLocalName()))
				continue;
			// Only element children have a local name of "page", so the cast holds.
			String type = ((Element) n).getAttribute("type");
			Page page;
			// A missing or unknown type gives a plain Page.
			if ("cover".equals(type))
				page = new CoverPage(this, n, format);
			else if ("first".equals(type))
				page = new FirstPage(this, n, format);
			else if ("last".equals(type))
				page = new LastPage(this, n, format);
			else
				page = new Page(this, n, format);
			// Pages are added in document order.
			content.addLoadedPage(page);
		}
	}
}
