package de.ixvadex.basic;

import de.ixvadex.basic.ErrorListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

/**
 * DebugLog class that can log to std out or to a logfile, specified by {@link #setLogFile(String)}.
 * The position in sourcecode is logged when running from a source tree.
 * The error level for a Throwable(exception) may be specified (see {@link #reportError(String, Throwable, int)}).
 * Messages up to the threshold level are reported with a stack trace and passed to the error listener, if one is set.
 */
public class DebugLog {

    /**
     * true when the current classes have been read from a source tree. this
     * will cause line numbers to be output
     */
    private static final boolean inSourceTree;

    /**
     * highest level that is logged at all.
     */
    private static int maxLevel;
    /**
     * levels up to this one are reported with a stack trace and passed to the error listener.
     */
    private static int threshold;
    /**
     * When false, log and write return at once; reportError still builds its trace, calls the
     * listener and exits on level 0.
     */
    private static boolean enabled;

    /**
     * flag to switch output between file and stdout.
     */
    public static boolean redirectToFile;
    /**
     * error handler for showing an error dialog
     */
    private static ErrorListener errorListener;

    private static PrintStream output;

    /**
     * Package name prefixes whose messages above the threshold are dropped; messages at or below
     * the threshold are never filtered.
     */
    private static final ArrayList filteredPackages; // debug printing

    static {
        File sourceTree = new File("src");
        inSourceTree = sourceTree.exists() && sourceTree.isDirectory();
        // Outside a source tree only levels 0 and 1 are logged at all; inside one everything up to
        // debugging level 10 passes.
        maxLevel = inSourceTree ? 10 : 1;
        threshold = 1;
        enabled = true;
        redirectToFile = false;
        filteredPackages = new ArrayList();
    }

    public static String hashString(Object o) {
        return "@" + Integer.toHexString(o.hashCode());
    }

    /** dumps the given object to stdout for debugging purposes, logging the caller first. */
    public static void dump(Object o, Object caller) {
        log("dump", 10, caller);
        System.out.println(formatObject(o, ""));
    }

    /**
     * formats the given object for the logfile
     * 
     * @param o
     *            the object
     * @param prefix
     *            the prefix for this object
     * @return the formatted string
     */
    private static String formatObject(Object o, String prefix) {
	String result;
	if (prefix == null)
	    prefix = "|";
	if (o == null)
	    result = prefix + "->object: null";
	else if (Collection.class.isInstance(o)) {
	    // Each element is formatted on its own line; the last one gets a blank continuation
	    // instead of "|" so the tree branch closes.
	    result = prefix + "->Collection(" + ((Collection) o).size() + "): " + o.getClass() + "\r\n";
	    int dumpTotal = ((Collection) o).size();
	    int dumpCount = 0;
	    for (Iterator dumpIter = ((Collection) o).iterator(); dumpIter.hasNext();) {
		Object o1 = dumpIter.next();
		dumpCount++;
		/* the last object gets a closing prefix */
		if (dumpCount == dumpTotal) {
		    result += formatObject(o1, prefix + "   ") + "\r\n";
		    break;
		}
		result += formatObject(o1, prefix + "  |") + "\r\n";
	    }
	} else if (Iterable.class.isInstance(o)) {
	    result = prefix + "->Iterable " + o.getClass() + "\r\n";
	    // This consumes a fresh iterator from the Iterable, so a one-shot Iterable is used up by
	    // dumping it.
	    result += formatObject(((Iterable) o).iterator(), prefix);
	} else if (Iterator.class.isInstance(o)) {
	    result = prefix + "->Iterator: " + o.getClass() + "\r\n";
	    int count = 0;
	    // Dumping drains the given iterator; the caller cannot reuse it afterwards.
	    for (Iterator it = ((Iterator) o); it.hasNext();) {
		Object o1 = it.next();
		count++;
		if (it.hasNext())
		    result += formatObject(o1, prefix + "  |") + "\r\n";
		else {
		    result += formatObject(o1, prefix + "   ") + "\r\n";
		    break;
		}
	    }
	} else if (Hashtable.class.isInstance(o)) {
	    result = prefix + "->HashTable: " + o.getClass() + "\r\n";
	    // Hashtable is tested before Map because it also implements Map; keys come from its
	    // enumeration.
	    for (Enumeration keys = ((Hashtable) o).keys(); keys.hasMoreElements();) {
		Object k = keys.nextElement();
		Object v = ((Hashtable) o).get(k);
                result = result + formatObject(k, prefix + "  |" + "->k:") + "\r\n";
                result = result + formatObject(v, prefix + "  |" + "|->v:") + "\r\n";
	    }
	} else if (Map.class.isInstance(o)) {
	    result = prefix + "->Map: " + o.getClass() + "\r\n";
	    for (Iterator it = ((Map) o).keySet().iterator(); it.hasNext();) {
		Object k = it.next();
		Object v = ((Map) o).get(k);
                result = result + formatObject(k, prefix + "  |" + "->k:") + "\r\n";
                result = result + formatObject(v, prefix + "  |" + "|->v:") + "\r\n";
	    }
	} else if (String.class.isInstance(o))
	    result = prefix + "->String: " + o + "\r\n";
	else
	    result = prefix + "->" + o.getClass() + ": " + o;
	return result;
    }

    /**
     * sets the currently used logfile for debugging and, if {@link #redirectToFile} is set, redirects the default
     * outputs ( {@code  setErr(outstream);} and {@code  setOut(outstream);} )
     * 
     * @param filePath
     *            the path to the logfile
     */
    public static void setLogFile(String filePath) {
        // The previous stream is closed first, so if the new file cannot be opened, output stays
        // pointing at a closed stream.
        if (output != null)
            output.close();

        try {
            File f = new File(filePath);
            // The file is appended to, never truncated; createNewFile only runs when it does not
            // exist yet.
            if (!f.exists() && !f.createNewFile()) {
                System.out.println("cannot create " + filePath);
                return;
            }
            FileOutputStream s = new FileOutputStream(filePath, true);
            output = new PrintStream(s);
        } catch (IOException e) {
            System.err.println("Error writing to file " + filePath + ": " + e);
            return;
        }
        // Redirection is decided at the time of this call; setting redirectToFile later does not
        // move System.out or System.err.
        if (redirectToFile) {
            System.setOut(output);
            System.setErr(output);
        }
    }

    /**
     * log the specified message, if the level is not reduced, the classname of the sender is added.
     * @param message
     *            the message to be logged
     * @param level
     *            the level (0= fatal, 10= debugging)
     * @param cls
     *            the class where the message may be thrown
     */
    public static void log(String message, int level, Class cls) {
	if (!enabled)
	    return;
	if (level > maxLevel)
	    return;
	// Only messages above the threshold are subject to package filtering; both branches then write
	// and report the same way.
	if (level > threshold) {
	    // The class must have a package, since getPackage can return null for classes in the
	    // default package.
	    String p = cls.getPackage().getName();
	    for (Iterator it = filteredPackages.iterator(); it.hasNext();) {
		String filternext = (String) it.next();
		if (p.startsWith(filternext)) {
		    /* messages from filtered packages are not logged */
		    return;
		}
	    }
	    write(message, cls.getName(), redirectToFile ? output : System.out, false);
	    reportStack(message, level);
	} else {
	    write(message, cls.getName(), redirectToFile ? output : System.out, false);
	    reportStack(message, level);
	}
    }

    /**
     * logs the given message, thus also the position in sourcecode with object/class details is printed
     * 
     * @param message
     *            the message to be logged
     * @param level
     *            the loglevel
     * @param o
     *            the object
     */
    public static void log(String message, int level, Object o) {
	if (!enabled)
	    return;
	if (level > maxLevel)
	    return;
	if (level > threshold) {
	    String p = o.getClass().getPackage().getName();
	    for (Iterator it = filteredPackages.iterator(); it.hasNext();) {
		String filternext = (String) it.next();
		if (p.startsWith(filternext)) {
		    return;
		}
	    }
	    // Objects are identified by toString, so a null object fails here with a
	    // NullPointerException.
	    write(message, o.toString(), redirectToFile ? output : System.out, false);
	    reportStack(message, level);
	} else {
	    write(message, o.toString(), redirectToFile ? output : System.out, false);
	    reportStack(message, level);
	}
    }

    /**
     * internal write operation for debug messages
     * 
     * @param s
     *            the message
     * @param loggerIdentifier
     *            the identifier of the logging sender
     * @param p
     *            the stream to write to, stdout if null
     * @param shoulddumpstack
     *            if a timestamp should be written first
     */
    private static void write(String s, String loggerIdentifier, PrintStream p, boolean shoulddumpstack) {
	if (!enabled)
	    return;
	// A null stream happens when redirectToFile is set before setLogFile has opened a file; output
	// then falls back to stdout.
	if (p == null) {
	    System.err.println("no printstream");
	    p = System.out;
	}
	if (shoulddumpstack) {
	    p.append(formatTimestamp(null)).append("\r\n");
	}
	if (inSourceTree) {
	    // The first four frames are skipped before searching for the first frame that is not in
	    // DebugLog or Thread.
	    int lineNumConstant = 4;
	    String line = null;
	    StackTraceElement[] stack = Thread.currentThread().getStackTrace();
	    /* find the first caller outside of this class */
	    for (int i = lineNumConstant, all = stack.length; i < all; i++) {
		String trace = stack[i].getClassName();
		if (DebugLog.class.getName().equals(trace) || Thread.class.getName().equals(trace)) {
		    continue;
		}
		line = '(' + stack[i].getFileName() + ":" + stack[i].getLineNumber() + ") ." + stack[i].getMethodName()
		                + "()";
		break;
	    }
	    line = (line == null ? "   [" + loggerIdentifier + "]:?" : line.substring(0));
	    // The caller position is printed first, followed by "from" and then the logger identifier
	    // on the same line.
	    p.append(line).append("\r\n").append("from");
	}
	p.append("[" + loggerIdentifier + "]:").append("\r\n");

	p.append("   ").append(s).append("\r\n");
    }

    /**
     * logs a message with timestamp to the logfile stream, identified by the string form of the object
     * 
     * @param s
     *            the command
     * @param o
     *            the object
     */
    public static void logObject(String s, Object o) {
	write(s, o.toString(), output, true);
    }

    /**
     * reports the StackTrace for debugging if the level is not above the threshold. "message" will be
     * displayed into the info frame of Exception. It calls {@link #reportError(String, Throwable, int)}.
     * 
     * @param message
     *            the message which is displayed on errors
     * @param level
     *            the level(0=fatal, 1=error, 10=debug)
     */
    private static void reportStack(String message, int level) {
	if (level > threshold)
	    return;
	try {
	    // The exception is thrown and caught only to capture the current stack for reportError.
	    throw new InternalException(message);
	} catch (Exception e) {
	    reportError(message, e, level);
	}
    }

    /**
     * reports an internal error to stdout. if a redirection has been set, it will report it there. If an error
     * listener is set and the level is not above the threshold, it will be shown the error. Level 0 halts the program.
     * 
     * @param message
     *            the message which is displayed on errors
     * @param throwed
     *            the throwed exception
     * @param level
     *            the level(0=fatal, 1=error, 10=debug)
     * @return the stacktrace that is precalculated
     */
    public static String reportError(String message, Throwable throwed, int level) {
	StringBuffer sb = new StringBuffer();
	StackTraceElement[] stack = throwed.getStackTrace();
	if (stack == null) {
	    System.out.println("no stacktrace");
	    return null;
	}
	sb.append("\r\n");
	sb.append(throwed.getClass().toString()).append("\r\n");
	sb.append(throwed.getLocalizedMessage()).append("\r\n");
	for (StackTraceElement e : stack) {
	    String eStr = e.toString();
	    // Trace lines are only shortened outside a source tree; for example
	    // "java.util.ArrayList.get" becomes "j.util.ArrayList.get".
	    if (!inSourceTree && eStr != null) {
		/* shorten common package and class names */
		eStr = eStr.replace("de.ixvadex.", "d.v.");
		eStr = eStr.replace("(Unknown Source)", "(?)");
		eStr = eStr.replace("java.", "j.");
		eStr = eStr.replace("ThreadPoolExecutor", "TPE");
	    }
	    sb.append(eStr);
	    sb.append("\r\n");
	}
	System.err.println("level: " + level + " " + threshold + " " + errorListener);
	// The listener only sees levels up to the threshold, so with threshold 1 only levels 0 and 1
	// open the dialog.
	if (errorListener != null && level <= threshold) {
	    errorListener.showError("Fehler", "Es ist ein Fehler aufgetreten: \r\n" + message + "\r\n"
	                    + throwed.getMessage(), new String(sb), level);
	}
	// The trace is written even when logging is disabled? No: write returns early when disabled,
	// but the level 0 exit below still happens.
	write(new String(sb), message + "\r\n" + "error " + level, redirectToFile ? output : System.out, true);

	// Level 0 always ends the JVM with exit code 1 after the trace has been written and the
	// listener called.
	if (level == 0) {
	    System.err.append("HALT").append("\r\n");
	    System.exit(1);
	}
	return new String(sb);
    }

    /**
     * returns the currently allocated and the maximum available memory in MB.
     */
    public static String memoryUsage() {
	StringBuffer b = new StringBuffer();
	Runtime r = Runtime.getRuntime();
	long total = r.totalMemory();
	long max = r.maxMemory();
	// Integer division in MB truncates, e.g. 268435456 bytes become "256" and 268435455 bytes
	// become "255".
	b.append("Mem:").append(String.valueOf(total / (1024 * 1024))).append(" of ")
	                .append(String.valueOf(max / (1024 * 1024))).append("MB");
	return String.valueOf(b);
    }

    /**
     * gets the requested system property and reads it, this is much fail save
     * 
     * @param propname
     *            the property name(e.g. os.name)
     */
    public static String getSystemProperty(String propname) {
	String r = null;
	try {
	    r = System.getProperty(propname);
	} catch (Exception e) {
	    System.err.println("unable to read sys property " + propname);
	}
	return (r);
    }

    public static void setErrorListener(ErrorListener errorListener) {
	DebugLog.errorListener = errorListener;
    }

    public static String formatTimestamp(String patt) {
	if (patt == null)
	    patt = "yyyy-MM-dd HH.mm.ss.S";
	Date cal = new Date();
	// A new formatter is built per call because SimpleDateFormat is not thread safe.
	SimpleDateFormat sdf = new SimpleDateFormat(patt);
	sdf.setTimeZone(TimeZone.getDefault());
	String format = sdf.format(cal);
	return (format);
    }

    /* logs on debug level 10 */
    public static void logTimestamped(String commnet, Object o) {
	log(commnet, 10, o);
    }

    public static void logClass(String string, Class class1) {
	log(string, 10, class1);
    }

    /* logs on debug level 10, as logClass */
    public static void log(String message, Class cls) {
	logClass(message, cls);
    }

}
