/*
 * Tests the update flow against a local Python HTTP server run as a child process. Class setup
 * starts the server with port 0 and parses the port from the first line the server prints. It then
 * sets the user properties' updateURL to that port and only after that builds the catalog that all
 * tests share. Before each test, currentVersion goes back to 2.0.0 and the download folder and
 * marker file are deleted, so every test starts with 2.0.1 on offer. The wizard tests run each
 * step through run, which waits for the step's done code. The automatic-update test wires
 * UpdateProcessor itself and pumps the UI thread until the exit callback fires. The server's
 * request log shows which URLs were fetched.
 */
package de.ixvadex.CreativCenter.app.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.CreativCenter.app.InstallProperties;
import de.ixvadex.CreativCenter.app.MainWindowFixture;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.action.core.Action;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.runtime.AutoUpdateAction;
import de.ixvadex.runtime.Environment;
import de.ixvadex.runtime.ResourceContext;
import de.ixvadex.runtime.UpdateProcessor;

/**
 * The program's update, against the update server's stand-in (stubs/servers/http_server.py on a
 * free loopback port; it offers 2.0.1 to 2.0.0): the update wizard's steps and the automatic update
 * at the start.
 */
public class UpdateTest {

    /**
     * Child process serving root; destroyed after all tests.
     */
    private static Process server;

    /**
     * Temporary directory the server serves from; it also holds the server's requests.log.
     */
    private static Path root;

    /**
     * Built once in setup and shared by every test, so its update list comes from whichever check
     * ran last.
     */
    private static UpdateCatalog catalog;

    @BeforeClass
    public static void startServer() throws Exception {
        root = Files.createTempDirectory("update-server");
        File script = new File(System.getProperty("basedir", "../.."), "stubs/servers/http_server.py");
        // Port 0 leaves the choice of port to the server, and stderr is inherited so server errors
        // appear in the test output.
        server = new ProcessBuilder("/usr/bin/python3", script.getPath(), "--root", root.toString(), "--port", "0",
                "--log", root.resolve("requests.log").toString()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the server prints its first line; if the process exits first, readLine
        // returns null and trim throws.
        int port = Integer.parseInt(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().trim());
        // The user properties as the start reads them, pointed at the stand-in, before UpdateConfig loads.
        ResourceContext.getInstance().setEnvironment(new Environment(new File(".").getCanonicalPath() + "/"));
        InstallProperties.load();
        AppProperties.getUserProperties().setProperty("updateURL", "http://127.0.0.1:" + port + "/update/");
        // Must follow the updateURL change so the catalog's checks go to the local server.
        catalog = MainApplication.notifyItems().getView();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.destroy();
        // Waits at most 10 s, ignores whether the process really ended, then restores the version
        // and files.
        server.waitFor(10, TimeUnit.SECONDS);
        clean();
    }

    @Before
    public void reset() {
        // Without this, a previous install would leave currentVersion at 2.0.1 and no newer
        // version would be offered.
        clean();
    }

    /**
     * Undoes what an install leaves behind: the raised version, the downloaded files in
     * UpdateConfig.updateFolder, and the update-2.0.1.txt file the tests check for.
     */
    private static void clean() {
        AppProperties.getUserProperties().setProperty("currentVersion", "2.0.0");
        FileUtils.deleteDirectory(new File(UpdateConfig.updateFolder));
        new File("update-2.0.1.txt").delete();
    }

    /**
     * Throws if the server has not written its log yet.
     */
    private static String requests() throws Exception {
        return new String(Files.readAllBytes(root.resolve("requests.log")), "UTF-8");
    }

    /** Runs a wizard step's action the way its chain node does: resolved by the step, performed on its engine's history. */
    private static ActionCodes run(EngineContext step) throws Exception {
        // poll returns null after 30 s if the done listener never fires, so a stuck step fails the
        // assertion instead of hanging the test.
        LinkedBlockingQueue<ActionCodes> codes = new LinkedBlockingQueue<>();
        Action action = step.resolveAction(new HashMap(), step);
        action.setDoneListener(codes::add);
        // Performed on the history that owns the step's engine; the code arrives through the
        // listener whether the action finishes on this thread or another.
        step.getEngine().getOwner().perform(action);
        return codes.poll(30, TimeUnit.SECONDS);
    }

    @Test
    public void wizardFindsDownloadsAndInstallsTheNewerVersion() throws Exception {
        // The wizard's page, as UpdateWizard builds it on the catalog; its button fires these steps in turn.
        UpdateCheckPage page = new UpdateCheckPage(catalog);
        // The check asks the server what is offered; the catalog then holds exactly one update,
        // 2.0.1.
        assertEquals(ActionCodes.ACTION_PERFORMED, run((EngineContext) page.getValue()));
        List<String> versions = new ArrayList<>();
        for (UpdateInfo update : catalog.getUpdates()) {
            versions.add(update.getVersion().toString());
        }
        assertEquals(List.of("2.0.1"), versions);

        // After this step the zip in the update folder must equal the served file byte for byte.
        assertEquals(ActionCodes.ACTION_PERFORMED, run(new CheckUpdatesStep(catalog, page)));
        assertArrayEquals(Files.readAllBytes(root.resolve("update/upd-2.0.1.zip")),
                Files.readAllBytes(Paths.get(UpdateConfig.updateFolder, "upd-2.0.1.zip")));

        // Only after this step do the install effects appear: the marker file, currentVersion
        // 2.0.1 and the zip's GET in the log.
        assertEquals(ActionCodes.ACTION_PERFORMED, run(new DownloadStep(catalog, page)));
        assertTrue(new File("update-2.0.1.txt").isFile());
        assertEquals("2.0.1", AppProperties.getUserProperties().getProperty("currentVersion"));
        assertTrue(requests(), requests().contains("GET /update/upd-2.0.1.zip"));
    }

    @Test
    public void downloadOverALongerStaleTempFileGivesTheServedBytes() throws Exception {
        UpdateCheckPage page = new UpdateCheckPage(catalog);
        // Runs the check first so the catalog lists 2.0.1 for the step below.
        assertEquals(ActionCodes.ACTION_PERFORMED, run((EngineContext) page.getValue()));
        // A longer "<target>.tmp" left by an earlier, failed download, where this download writes.
        byte[] served = Files.readAllBytes(root.resolve("update/upd-2.0.1.zip"));
        Path target = Paths.get(UpdateConfig.updateFolder, "upd-2.0.1.zip");
        // All-zero file 4096 bytes longer than the served zip; if the download overwrote it in
        // place, the target would keep 4096 trailing zeros and the byte comparison would fail.
        Files.write(Paths.get(target + ".tmp"), new byte[served.length + 4096]);

        assertEquals(ActionCodes.ACTION_PERFORMED, run(new CheckUpdatesStep(catalog, page)));
        assertArrayEquals(served, Files.readAllBytes(target));
    }

    @Test
    public void automaticUpdateAtTheStartInstallsTheNewerVersionAndRestarts() throws Exception {
        // As main wires it, with 1 s instead of 30 s, and an exit listener that only records.
        LinkedBlockingQueue<String> exits = new LinkedBlockingQueue<>();
        Environment environment = ResourceContext.getInstance().getEnvironment();
        environment.setAutoUpdate(new AutoUpdateAction(environment, 1));
        UpdateProcessor processor = UpdateProcessor.getInstance();
        processor.setEnvironment(environment);
        environment.setCurrentVersion(AppProperties.getUserProperties().getProperty("currentVersion"));
        processor.setRequest("rk:K-1\r\nurl:" + AppProperties.getUserProperties().getProperty("updateURL") + "\r\n");
        // Records both flags as one string, so "true true" means the app was asked to quit and to
        // restart.
        processor.setExitListener((killApp, restart) -> exits.add(killApp + " " + restart));
        // The restart runs on the UI thread.
        MainWindowFixture.pumpUntil(() -> !exits.isEmpty(), 30000);
        // The processor's log serves as the failure message; if pumpUntil timed out, peek returns
        // null and this fails.
        assertEquals(processor.getLog(), "true true", exits.peek());
        assertTrue(new File("update-2.0.1.txt").isFile());
        assertEquals("2.0.1", AppProperties.getUserProperties().getProperty("currentVersion"));
        assertTrue(requests(), requests().contains("GET /update/updates.txt?rk=K-1&url=http%3A%2F%2F127.0.0.1%3A"));
    }
}
