/*
 * Tests the online order upload end to end against two local Python servers. writeOrderFile opens
 * the main window once, builds a book with a large noisy picture and exports an order file of more
 * than 500000 bytes. Before each test an HTTP server is started on port 8080 and awaited, a test
 * may also start an FTP server on port 21 that shares the upload folder, and after each test every
 * started process is destroyed. checkedEntry runs the resolve and validate steps to get an entry,
 * upload builds the upload and performs it on the program's history, and the assertions compare
 * the uploaded bytes and the HTTP request log.
 */
package de.ixvadex.CreativCenter.app.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.ui.Ui;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.CreativCenter.app.core.order.OrderFileEntry;
import de.ixvadex.CreativCenter.app.order.online.OnlineOrderActionFactory;
import de.ixvadex.CreativCenter.app.order.online.OnlineOrderCommand;
import de.ixvadex.CreativCenter.app.order.online.OnlineOrderUpload;
import de.ixvadex.CreativCenter.app.order.online.ResolveOrderAction;
import de.ixvadex.CreativCenter.app.order.online.UploadQueue;
import de.ixvadex.CreativCenter.app.order.online.ValidateOrderFileAction;
import de.ixvadex.action.history.ThreadedActionHistory;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.doc.Book;

/**
 * The online order ("Bestellung online"): the order file goes to the lab's FTP server, here the
 * stand-in stubs/servers/ftp_server.py on 127.0.0.1:21 (as user.properties' ftpHost), with the
 * checks before and after on stubs/servers/http_server.py (port 8080, as the install's URLs).
 */
public class OnlineOrderTest {

    /**
     * Folder holding the server scripts, taken from the basedir system property, or two levels up
     * when that property is unset.
     */
    private static final String SERVERS = System.getProperty("basedir", "../..") + "/stubs/servers/";

    private static AppServices services;

    private static File orderFile;

    /** The texts of the message boxes the program showed during an upload. */
    private static final List<String> shown = new ArrayList<>();

    /**
     * Every process launched through start, collected so that stopServers can end them after each
     * test.
     */
    private final List<Process> servers = new ArrayList<>();

    /**
     * A fresh folder for each test, passed to both the HTTP and the FTP server.
     */
    private File ftpRoot;

    /**
     * The HTTP server's request log, read afterwards to see which checks the program asked for.
     */
    private File httpLog;

    @BeforeClass
    public static void writeOrderFile() throws Exception {
        // The main window, over which the program shows its messages.
        MainWindowFixture.open();
        services = MainApplication.notifyItems();
        OrderBooks.prepare();
        Book book = OrderBooks.newBook();
        // A noisy picture makes the order file large enough to be cut in the middle.
        assertTrue(OrderBooks.picture(book).setSource(OrderBooks.noisePicture(1000)));
        OrderExporter exporter = services.getOrderExporter();
        exporter.setDocument(book);
        Properties order = new Properties();
        order.setProperty("orderNumber", "1");
        exporter.setProperties(order);
        assertEquals(ActionCodes.ACTION_PERFORMED, OrderBooks.writeOrderFile(exporter));
        // The file the exporter reports as existing after writing. At over 500000 bytes it is well
        // above the 200000 the resume test passes as --cut-after.
        orderFile = new File(exporter.findExistingOrderFile());
        assertTrue(orderFile.length() > 500000);
    }

    @Before
    public void startHttp() throws Exception {
        File root = Files.createTempDirectory("http").toFile();
        httpLog = new File(root, "requests.log");
        ftpRoot = Files.createTempDirectory("ftp").toFile();
        // Besides its own document root and log, the HTTP server is given the FTP folder.
        Process http = start("http_server.py", "--root", root.getPath(), "--port", "8080", "--log", httpLog.getPath(),
                "--ftp-root", ftpRoot.getPath());
        // It prints its port once it listens.
        assertEquals("8080", new BufferedReader(new InputStreamReader(http.getInputStream())).readLine());
    }

    @After
    public void stopServers() throws Exception {
        // Each process is destroyed and then awaited, so it has ended before the next test starts
        // servers on the same ports.
        for (Process server : servers) {
            server.destroy();
            server.waitFor();
        }
    }

    /**
     * Runs a script from SERVERS with python3, records the process for stopServers and passes its
     * error output through. Standard output stays readable, which startHttp relies on.
     */
    private Process start(String script, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList("/usr/bin/python3", SERVERS + script));
        command.addAll(Arrays.asList(args));
        Process server = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        servers.add(server);
        return server;
    }

    /**
     * Starts the FTP server on the local host at port 21, with any extra arguments appended. It
     * then tries to open a socket every 100 ms until a connection succeeds, and fails if the
     * process dies or 10 seconds pass first.
     */
    private void startFtp(String... args) throws Exception {
        List<String> all = new ArrayList<>(Arrays.asList("--root", ftpRoot.getPath(), "--host", "127.0.0.1", "--port", "21"));
        all.addAll(Arrays.asList(args));
        Process ftp = start("ftp_server.py", all.toArray(new String[0]));
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            try (Socket socket = new Socket("127.0.0.1", 21)) {
                return;
            } catch (java.io.IOException e) {
                assertTrue("ftp stand-in did not start", ftp.isAlive() && System.currentTimeMillis() < end);
                Thread.sleep(100);
            }
        }
    }

    /** Builds the upload as the command's chain does and runs it on the program's history until it has finished. */
    private static OnlineOrderUpload upload(OrderFileEntry entry) throws Exception {
        // The command's value is the chain's factory. Resolving a map that holds only the entry
        // under "mri" yields the upload action itself.
        OnlineOrderActionFactory factory = (OnlineOrderActionFactory) new OnlineOrderCommand(services).getValue();
        HashMap map = new HashMap();
        map.put("mri", entry);
        OnlineOrderUpload upload = (OnlineOrderUpload) factory.resolve(map, factory);
        // An error box the program shows is read and closed, as the user would.
        shown.clear();
        // The answer is armed before performing, so any box shown during the upload has its text
        // recorded in shown and is closed with OK.
        Ui.answerMessageBox(SWT.getMessage("SWT_OK"), shown);
        services.getOwner().perform(upload);
        // The history runs the upload while the event loop is pumped for up to 60 seconds until it
        // is idle. A set result then shows that the upload has ended.
        MainWindowFixture.pumpUntil(() -> !services.getOwner().isBusy(), 60000);
        assertNotNull(upload.getResult());
        return upload;
    }

    /** The entry the chain makes for the chosen file, after the server's check of it. */
    private static OrderFileEntry checkedEntry() {
        // Each step reports through the "cbo" listener, and each writes to its own slot, so the
        // assertion requires both the resolve and the validate step to answer ACTION_PERFORMED.
        ActionCodes[] heard = new ActionCodes[2];
        HashMap map = new HashMap();
        map.put("fn", orderFile.getPath());
        map.put("cbo", (ColorListener) code -> heard[0] = code);
        // Both steps work on the same map, starting from the file name under "fn", and afterwards
        // the map holds the entry under "mri".
        new ResolveOrderAction().apply(map);
        map.put("cbo", (ColorListener) code -> heard[1] = code);
        new ValidateOrderFileAction().apply(map);
        assertArrayEquals(new ActionCodes[] {ActionCodes.ACTION_PERFORMED, ActionCodes.ACTION_PERFORMED}, heard);
        return (OrderFileEntry) map.get("mri");
    }

    private void assertArrivedWhole(OrderFileEntry entry) throws Exception {
        // The copy in the FTP folder, named by the entry's remoteName, must match the local order
        // file byte for byte.
        assertArrayEquals(Files.readAllBytes(orderFile.toPath()), Files.readAllBytes(new File(ftpRoot, entry.remoteName).toPath()));
    }

    @Test
    public void orderFileArrivesWholeAndTheServerIsTold() throws Exception {
        startFtp();
        OrderFileEntry entry = checkedEntry();
        OnlineOrderUpload upload = upload(entry);
        assertEquals(ActionCodes.ACTION_PERFORMED, upload.getResult().getAction());
        assertArrivedWhole(entry);
        // After a finished upload, the settings hold no unfinished entries.
        assertTrue(services.getSettings().getPages().isEmpty());
        String requests = new String(Files.readAllBytes(httpLog.toPath()), "UTF-8");
        // The HTTP log must show both the check before and the check after the upload, each for
        // the uploaded name.
        assertTrue(requests, requests.contains("GET /check?file=" + entry.remoteName));
        assertTrue(requests, requests.contains("GET /uploadcheck?file=" + entry.remoteName));
    }

    @Test
    public void interruptedUploadResumesOnTheNextRun() throws Exception {
        // The extra argument makes this server's upload end early. The assertions below expect
        // ACTION_ERROR, state 13 and only part of the file on the server.
        startFtp("--cut-after", "200000");
        OrderFileEntry entry = checkedEntry();
        OnlineOrderUpload first = upload(entry);
        assertEquals(ActionCodes.ACTION_ERROR, first.getResult().getAction());
        assertEquals(13, first.getResult().getState());
        long kept = new File(ftpRoot, entry.remoteName).length();
        assertTrue(kept > 0 && kept < orderFile.length());

        // The unfinished upload is kept in the user properties and read back at the next start.
        assertEquals(Arrays.asList(entry), services.getSettings().getPages());
        // Saving writes the pending entry to the user properties, and a new UploadQueue built on
        // those properties must read back that one entry with the same remote name.
        services.getSettings().save();
        UploadQueue nextRun = new UploadQueue(new ThreadedActionHistory(0), AppProperties.getUserProperties());
        assertEquals(1, nextRun.getPages().size());
        OrderFileEntry resumed = (OrderFileEntry) nextRun.getPages().get(0);
        assertEquals(entry.remoteName, resumed.remoteName);

        // Uploading the read-back entry must finish the file, and the byte comparison checks the
        // kept part and the rest together.
        assertEquals(ActionCodes.ACTION_PERFORMED, upload(resumed).getResult().getAction());
        assertArrivedWhole(resumed);
    }

    @Test
    public void withoutServerTheUserSeesTheUploadError() throws Exception {
        // No FTP server is started in this test, and the entry is built directly without the
        // resolve and validate steps.
        OnlineOrderUpload upload = upload(new OrderFileEntry(orderFile.getPath(), "nowhere.cco", 0L));
        assertEquals(ActionCodes.ACTION_ERROR, upload.getResult().getAction());
        assertEquals(13, upload.getResult().getState());
        // The recorded box texts must include the connection message the user is shown.
        assertTrue(shown.toString(), shown.contains("Die Verbindung wurde unterbrochen. Sie können das Hochladen später fortsetzen."));
    }
}
