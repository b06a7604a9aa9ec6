package de.ixvadex.CreativCenter.app.core.order;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.HashUtils;
import de.ixvadex.basic.ui.ProgressDialog;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.PathConfig;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.order.ADO;
import de.ixvadex.doc.order.ValidityChecker;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.pagecontent.image.BackgroundPage;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.product.PriceCalculator;
import de.ixvadex.progress.Task;

import de.schlichtherle.io.ArchiveDetector;
import de.schlichtherle.io.DefaultArchiveDetector;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.function.Predicate;

/**
 * The order of the open book: checks the book before it is ordered, prices the order, keeps the
 * order data entered in the wizard and writes the order file.
 * <p>
 * The order file lies next to the book file, named like the book with the order file extension
 * (Path.extensionOrderFile). It is a RAES encrypted ZIP archive written through the ADO archive
 * driver, whose password comes from the program's string table at run time. It holds the book
 * file and the folder of its files under the default name Path.fileOrderFileBookDefaultName, and
 * the order data as "order.&lt;Path.extensionOrderData&gt;" (a properties XML).
 */
public final class OrderExporter extends BaseComponent {

	/**
	 * Progress steps (the messages 10000 to 10002 of the order file entry).
	 */
	public static final int STEP_PREPARE = 10000;
	public static final int STEP_PACK = 10001;
	public static final int STEP_ENCRYPT = 10002;

	/**
	 * Error codes (the messages 10003 to 10008 of the order file entry).
	 */
	public static final int ERROR_NO_BOOK = 10003;
	public static final int ERROR_NOT_SAVED = 10004;
	public static final int ERROR_ORDER_DATA = 10005;
	public static final int ERROR_CREATE = 10006;
	public static final int ERROR_ENCRYPT = 10007;
	public static final int ERROR_NO_ORDER_DATA = 10008;

	/**
	 * The first bytes of a RAES file.
	 */
	private static final String RAES_HEADER = "RAES";

	/**
	 * Keys of the order data sent with the order check and the upload check.
	 */
	private static final String[] QUERY_KEYS = { "resellerKey", "orderNumber", "orderArticlePrice",
			"orderPrice", "orderDiscount", "orderShipping", "orderCoupon", "orderCouponAmount", "orderSum" };

	/**
	 * The book to order.
	 */
	private Book book;

	/**
	 * The order data of the customer data page: the customer's entries and the prices.
	 */
	private Properties properties;

	/**
	 * AppServices passes a history of depth 0, so nothing recorded here can be undone.
	 */
	public OrderExporter(final ActionHistory owner) {
		super(owner);
	}

	// ------------------------------------------------------------ book

	/**
	 * Sets the book to check and to order.
	 */
	public final void setDocument(final Book book) {
		this.book = book;
	}

	/**
	 * Writes the order file of the book (menu entry "Bestelldatei erzeugen"). The task hears the
	 * step (10000 to 10002) as its index and the progress in percent; it ends with
	 * ACTION_PERFORMED, or with ACTION_ERROR and one of the error codes 10003 to 10008 as index.
	 */
	public final void setDocument(final Task task) {
		// The field is read once, so the whole run writes one book even if setDocument(Book)
		// changes it meanwhile.
		final Book current = book;
		// Steps go out through the index and progress through the count, which rises 0, 10, 60,
		// 100.
		task.onIndexChanged(STEP_PREPARE);
		task.onCountChanged(0);
		if (current == null) {
			fail(task, ERROR_NO_BOOK);
			return;
		}
		// Only a book saved to disk can be ordered. A never saved book fails with ERROR_NOT_SAVED.
		final File bookFile = new File(current.getFullName());
		if (!bookFile.isFile()) {
			fail(task, ERROR_NOT_SAVED);
			return;
		}
		// The order data must be set and not empty. It is checked after the book, so the book
		// errors are reported first.
		if (properties == null || properties.isEmpty()) {
			fail(task, ERROR_NO_ORDER_DATA);
			return;
		}
		final PathConfig paths = ConfigRegistry.getInstance().getPathConfig();
		final String orderPath = getOrderFilePath(current);
		// Only the order file extension is treated as an archive, handled by the ADO driver. With
		// ArchiveDetector.NULL as fallback, no other extension is opened as an archive.
		final DefaultArchiveDetector detector = new DefaultArchiveDetector(ArchiveDetector.NULL,
				paths.getExtensionOrderFile(), new ADO());
		final de.schlichtherle.io.File archive = new de.schlichtherle.io.File(orderPath, detector);
		// A new order replaces the last one.
		FileUtils.deleteFile(orderPath);

		final String bookName = paths.getFileOrderFileBookDefaultName();
		final de.schlichtherle.io.File orderData = new de.schlichtherle.io.File(archive,
				"order." + paths.getExtensionOrderData(), detector);
		// The order data goes in first. On failure, abort drops the half written archive before
		// the error is reported.
		if (!writeProperties(orderData)) {
			abort(archive);
			fail(task, ERROR_ORDER_DATA);
			return;
		}
		task.onCountChanged(10);

		task.onIndexChanged(STEP_PACK);
		final de.schlichtherle.io.File bookEntry = new de.schlichtherle.io.File(archive,
				bookName + "." + current.getExtension(), detector);
		// The book is stored under the default name with its own extension, not under its real
		// name.
		if (!bookEntry.copyFrom(bookFile)) {
			abort(archive);
			fail(task, ERROR_CREATE);
			return;
		}
		// A book without a files folder is ordered with its book file alone.
		final File folder = new File(current.getName() + current.getFolderName());
		if (folder.isDirectory()) {
			final de.schlichtherle.io.File folderEntry = new de.schlichtherle.io.File(archive,
					bookName + "_files", detector);
			// Archives among the book's files are copied as plain files.
			if (!folderEntry.copyAllFrom(folder, ArchiveDetector.NULL)) {
				abort(archive);
				fail(task, ERROR_CREATE);
				return;
			}
		}
		task.onCountChanged(60);

		// The archive is compressed and encrypted when it is written out.
		task.onIndexChanged(STEP_ENCRYPT);
		try {
			// Nothing of the archive is final on disk before this unmount. A failure here deletes
			// whatever was written.
			de.schlichtherle.io.File.umount(archive);
		} catch (final IOException e) {
			DebugLog.log("order file " + orderPath + " " + e, 2, this);
			FileUtils.deleteFile(orderPath);
			fail(task, ERROR_ENCRYPT);
			return;
		}
		// A file without the RAES header is deleted and reported as ERROR_ENCRYPT.
		if (!isOrderFile(new File(orderPath))) {
			FileUtils.deleteFile(orderPath);
			fail(task, ERROR_ENCRYPT);
			return;
		}
		task.onCountChanged(100);
		// The index goes back to 0 before ACTION_PERFORMED, so no step or error code is left
		// standing.
		task.onIndexChanged(0);
		task.onEvent(ActionCodes.ACTION_PERFORMED);
	}

	private void fail(final Task task, final int code) {
		DebugLog.log("order file failed " + code, 3, this);
		// The error code is set as index before the event, so it is already in place when
		// ACTION_ERROR is heard.
		task.onIndexChanged(code);
		task.onEvent(ActionCodes.ACTION_ERROR);
	}

	/**
	 * Drops a half written order file.
	 */
	private void abort(final de.schlichtherle.io.File archive) {
		try {
			// The archive is unmounted before its file is deleted. A failing unmount is only
			// logged, and the file is deleted anyway.
			de.schlichtherle.io.File.umount(archive);
		} catch (final IOException e) {
			DebugLog.log(e.toString(), 2, this);
		}
		FileUtils.deleteFile(archive.getPath());
	}

	private boolean writeProperties(final de.schlichtherle.io.File entry) {
		OutputStream out = null;
		try {
			out = new de.schlichtherle.io.FileOutputStream(entry);
			properties.storeToXML(out, "order");
			return true;
		} catch (final IOException e) {
			DebugLog.log(e.toString(), 2, this);
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (final IOException e) {
					DebugLog.log(e.toString(), 2, this);
				}
			}
		}
	}

	/**
	 * The order file of the given book: next to the book file, with the order file extension.
	 */
	private static String getOrderFilePath(final Book book) {
		final PathConfig paths = ConfigRegistry.getInstance().getPathConfig();
		// Both setDocument and findExistingOrderFile use this method, so they always agree on the
		// path.
		return book.getName() + book.getEdition() + "." + paths.getExtensionOrderFile();
	}

	/**
	 * @return the path of the open book's order file if it has been written, else null
	 */
	public final String findExistingOrderFile() {
		final Book current = book;
		if (current == null) {
			return null;
		}
		final String path = getOrderFilePath(current);
		if (!new File(path).isFile()) {
			return null;
		}
		return path;
	}

	/**
	 * The name under which an order file is stored on the server: the time of the order and part
	 * of a hash over the local path, the time and the size, with the file's extension; e.g.
	 * "20090101-120000-ab12cd34.cco".
	 */
	public static String createOrderFileName(final String fileName) {
		final String stamp = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());
		// The current time in the hash makes two names for the same file differ. A missing file
		// counts with size 0.
		final String hash = HashUtils.hash(fileName + ";" + System.currentTimeMillis() + ";"
				+ new File(fileName).length(), "MD5");
		final String extension = FileUtils.getFileExtension(fileName);
		// Only the first 8 characters of the hash are used, so the hash must be at least that
		// long. A null extension gives a name without a dot.
		return stamp + "-" + hash.substring(0, 8) + (extension == null ? "" : "." + extension);
	}

	/**
	 * True if the file exists, has the order file extension and starts with the RAES header.
	 */
	private static boolean isOrderFile(final File file) {
		if (!file.isFile()) {
			return false;
		}
		final String extension = ConfigRegistry.getInstance().getPathConfig().getExtensionOrderFile();
		// The extension is compared ignoring case, so upper and lower case spellings both pass.
		if (extension == null || !extension.equalsIgnoreCase(FileUtils.getFileExtension(file.getName()))) {
			return false;
		}
		final byte[] header = new byte[RAES_HEADER.length()];
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			int read = 0;
			// read may return fewer bytes than asked, so the loop runs until all header bytes are
			// in. A shorter file gives false.
			while (read < header.length) {
				final int n = in.read(header, read, header.length - read);
				if (n < 0) {
					return false;
				}
				read += n;
			}
			// ISO-8859-1 maps each byte to one character, so this compares the bytes one for one.
			return RAES_HEADER.equals(new String(header, "ISO-8859-1"));
		} catch (final IOException e) {
			return false;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (final IOException e) {
					DebugLog.log(e.toString(), 2, OrderExporter.class);
				}
			}
		}
	}

	/**
	 * The query appended to the order check URL and the upload check URL: the file's name on the
	 * server, its size and the order data. Null if the entry is no order file.
	 */
	public final String buildQueryString(final OrderFileEntry entry, final Properties orderProperties) {
		if (entry == null) {
			return null;
		}
		final File file = new File(entry.getOrderFilePath());
		if (!isOrderFile(file)) {
			return null;
		}
		final StringBuilder query = new StringBuilder();
		// The server name is sent, not the local path, and the size is the file's current length,
		// e.g. "file=20090101-120000-ab12cd34.cco&size=2048".
		query.append("file=").append(encode(entry.remoteName));
		query.append("&size=").append(file.length());
		if (orderProperties != null) {
			// Only keys that are set are added, always in QUERY_KEYS order. No leading '?' is
			// added.
			for (int i = 0; i < QUERY_KEYS.length; i++) {
				final String value = orderProperties.getProperty(QUERY_KEYS[i]);
				if (value != null) {
					query.append('&').append(QUERY_KEYS[i]).append('=').append(encode(value));
				}
			}
		}
		return query.toString();
	}

	private static String encode(final String value) {
		try {
			// Every JVM must support UTF-8, so the fallback to the raw value is not expected to
			// run.
			return URLEncoder.encode(value, "UTF-8");
		} catch (final UnsupportedEncodingException e) {
			return value;
		}
	}

	// ------------------------------------------------------------ order data

	public final void setProperties(final Properties properties) {
		this.properties = properties;
	}

	/**
	 * The order data of this session; empty until the customer data page has been left.
	 */
	public final Properties getProperties() {
		if (properties == null) {
			// A fresh empty object is returned each time, so changes to it are not kept. Use
			// setProperties instead.
			return new Properties();
		}
		return properties;
	}

	// ------------------------------------------------------------ prices

	/**
	 * The price of the given number of copies of the book; negative if the book has no valid
	 * product (see PriceCalculator).
	 */
	public final float getTotal(final int copies) {
		final Book current = book;
		if (current == null) {
			// With no book the result is minus the copies, e.g. -3 for 3 copies. It is negative,
			// like a book without a valid product.
			return -1f * copies;
		}
		return PriceCalculator.getPrice(current.getSettings(), copies);
	}

	/**
	 * The discount in percent for the number of copies; 0 if the product catalog gives none.
	 */
	public final float getSurcharge(final float price, final int copies) {
		if (price <= 0) {
			// A price of 0 or below gets no discount, so the negative no-book price passes through
			// unchanged.
			return 0;
		}
		final float discount = PriceCalculator.getDiscount(copies);
		// A negative discount from the catalog counts as 0.
		return discount < 0 ? 0 : discount;
	}

	/**
	 * The shipping cost to the given country for an order of the given value.
	 */
	public final float getRate(final String country, final float price) {
		return PriceCalculator.getShippingCost(country, price);
	}

	/**
	 * The sum of the order: price less discount, plus shipping, less a valid voucher; rounded to
	 * cents and not below 0.
	 */
	public final float computeTotal(final int copies, final String country, final ValidityChecker voucher) {
		final float price = getTotal(copies);
		// For example, a price of 40.00 with a 10 percent discount gives 36.00.
		final float discounted = price * (100f - getSurcharge(price, copies)) / 100f;
		float shipping = getRate(country, price);
		// A negative shipping cost counts as 0.
		if (shipping < 0) {
			shipping = 0;
		}
		float coupon = 0;
		if (voucher != null && voucher.isValid()) {
			// The voucher amount is taken in hundredths, so 500 takes 5.00 off.
			coupon = voucher.getAmount() * 0.01f;
		}
		float total = discounted + shipping - coupon;
		if (total < 0) {
			total = 0;
		}
		// Rounded to cents: 36.00 + 4.95 - 5.00 gives 35.95, and a float such as 35.9499 becomes
		// 35.95.
		return Math.round(total * 100) / 100f;
	}

	// ------------------------------------------------------------ checks

	private List getPages() {
		final Book current = book;
		if (current == null) {
			// No book means no pages, so every check returns an empty list.
			return new ArrayList();
		}
		return current.getChildren();
	}

	/**
	 * Reports the progress of a check running from startPercent over fraction * 100 percent.
	 */
	private static void report(final ProgressDialog progress, final int startPercent, final double fraction,
			final int index, final int count) {
		// Without a dialog, or with no pages to divide by, nothing is reported.
		if (progress == null || count == 0) {
			return;
		}
		// For example, start 20, fraction 0.25, page 2 of 4 gives 20 + 25 * 2 / 4 = 32.5, shown as
		// 32.
		progress.onCountChanged((int) (startPercent + fraction * 100.0 * index / count));
	}

	/**
	 * Titles of the pages holding an item of the given type that the test finds at fault; each
	 * page counted once.
	 */
	private ArrayList collectPages(final ProgressDialog progress, final int startPercent, final double fraction,
			final Class type, final Predicate<Object> fault) {
		final ArrayList result = new ArrayList();
		final List pages = getPages();
		for (int i = 0; i < pages.size(); i++) {
			final Page page = (Page) pages.get(i);
			for (final Iterator it = page.findByType(type).iterator(); it.hasNext();) {
				if (fault.test(it.next())) {
					result.add(page.getTitle());
					// One faulty item is enough, so the rest of the page is skipped and its title
					// appears once.
					break;
				}
			}
			// Progress is reported after every page, faulty or not, so it ends at startPercent +
			// fraction * 100.
			report(progress, startPercent, fraction, i + 1, pages.size());
		}
		return result;
	}

	/**
	 * Pages with a picture under 300 DPI.
	 */
	public final ArrayList collectPagesWithoutOptimalResolution(final ProgressDialog progress,
			final int startPercent, final double fraction) {
		return collectPages(progress, startPercent, fraction, PicturePage.class,
				item -> !((PicturePage) item).isPrintHighRes());
	}

	/**
	 * Pages with a picture under 150 DPI.
	 */
	public final ArrayList collectPagesWithInsufficientResolution(final ProgressDialog progress,
			final int startPercent, final double fraction) {
		return collectPages(progress, startPercent, fraction, PicturePage.class,
				item -> !((PicturePage) item).isPrintable());
	}

	/**
	 * Pages with a text that does not fit its placeholder.
	 */
	public final ArrayList collectPagesWithOverflowingText(final ProgressDialog progress,
			final int startPercent, final double fraction) {
		return collectPages(progress, startPercent, fraction, TextPlaceholder.class,
				item -> !((TextPlaceholder) item).isFilled());
	}

	/**
	 * Pages with a picture or text placeholder that has no content (backgrounds not counted).
	 */
	public final ArrayList collectPagesWithEmptyPlaceholders(final ProgressDialog progress,
			final int startPercent, final double fraction) {
		return collectPages(progress, startPercent, fraction, PageContent.class,
				item -> !(item instanceof BackgroundPage) && ((PageContent) item).isPlaceholder());
	}

	/**
	 * Pages with a placeholder whose picture or text file is gone from disk.
	 */
	public final ArrayList collectMissingFiles(final ProgressDialog progress, final int startPercent,
			final double fraction) {
		return collectPages(progress, startPercent, fraction, PageContent.class,
				item -> !((PageContent) item).isPlaceholder() && !((PageContent) item).hasSource());
	}
}
