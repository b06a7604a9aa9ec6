package de.ixvadex.CreativCenter.app;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.eclipse.swt.widgets.Display;

import de.ixvadex.CreativCenter.ArchiveDrivers;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.CreativCenter.AppSetup;
import de.ixvadex.CreativCenter.app.ui.main.ThumbnailRenderer;
import de.ixvadex.CreativCenter.app.ui.AppController;
import de.ixvadex.CreativCenter.app.ui.main.MainWindow;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.style.DefaultStyles;
import de.ixvadex.doc.style.XmlStyleFactory;
import de.ixvadex.doc.style.page.PageSpread;
import de.ixvadex.doc.style.page.StyleChoice;
import de.ixvadex.runtime.Archive;
import de.ixvadex.runtime.Environment;
import de.ixvadex.runtime.ResourceContext;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.style.model.DefaultStyle;

/**
 * Opens the main window once per test JVM the way main does behind the installation-key check
 * (Bootstrap's steps after the key, then main's wiring), in the installation folder that is the
 * tests' working directory. The key check itself is not passed: no key is made.
 */
public final class MainWindowFixture {

    private static MainWindow window;

    private static AppServices services;

    private MainWindowFixture() {
    }

    public static synchronized MainWindow open() throws Exception {
        // Reuses the window while its shell lives; once it is closed, the next call builds a new
        // one.
        if (window != null && !window.shell.isDisposed()) {
            return window;
        }
        Environment environment = new Environment(new File(".").getCanonicalPath());
        ResourceContext context = ResourceContext.getInstance();
        context.setEnvironment(environment);
        Archive archive = new Archive(environment.getInstallDir(), "custom.dll", ArchiveDrivers.archiveDriver);
        // The "doc" and "ui" folders must be unpacked before any settings are read from them.
        assertTrue(archive.unpack("doc", context));
        assertTrue(archive.unpack("ui", context));
        PathSettings paths = ContextHolder.instance.getCoreComponent();
        // The static defaults are set before any style or page is built.
        PageSpread.sourceDir = paths.getSpreadDir();
        assertTrue(AppSetup.initLookAndFeel());
        DefaultStyle.defaultFontDef = paths.getIconsDir();
        DefaultStyle.defaultForeground = paths.getTwipsBorder();
        DefaultStyle.defaultBackground = paths.getInactiveSuffix();
        assertTrue(AppProperties.loadProperties());
        // Turns the wizard off so that no extra window opens during the tests.
        AppProperties.getSystemProperties().setProperty("uiShowWizard", "false");
        // A missing or unusable book path falls back to the user files folder, which is created if
        // absent.
        if (FileUtils.toDirectoryPath(AppProperties.getSystemProperties().getProperty("defaultBookPath")) == null) {
            AppProperties.getSystemProperties().setProperty("defaultBookPath", paths.getMyFilesDir());
            FileUtils.ensureDirectory(paths.getMyFilesDir());
        }
        DefaultStyles.setLoader(new XmlStyleFactory());
        StyleChoice.archiveDriver = DefaultStyles.getLoader();
        Page.setRenderer(new ThumbnailRenderer());

        services = MainApplication.notifyItems();
        services.applyProperties(AppProperties.getSystemProperties());
        DebugLog.setErrorListener(new ErrorHandler(services));
        AppController controller = AppController.getInstance();
        controller.setEnvironment(new ContextFactory());
        controller.initialize(services);
        // AppController.start builds the window the same way, then runs the event loop, which
        // the tests run themselves (pump).
        window = new ContextFactory().getAction();
        // The controller keeps its window in a private field, which is set by reflection so that
        // the controller and the tests share one window.
        java.lang.reflect.Field field = AppController.class.getDeclaredField("window");
        field.setAccessible(true);
        field.set(controller, window);
        window.buildWindow();
        pump(500);
        return window;
    }

    public static AppServices services() {
        return services;
    }

    /** Runs the event loop for the given time. */
    public static void pump(long millis) {
        Display display = DisplayManager.getDisplay();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (!display.readAndDispatch()) {
                // The empty timer wakes sleep after 20 ms at most, so the deadline is checked even
                // when no events arrive.
                display.timerExec(20, () -> { });
                display.sleep();
            }
        }
    }

    /** Runs the event loop until the condition holds or the time is up; returns the condition. */
    public static boolean pumpUntil(java.util.function.BooleanSupplier condition, long millis) {
        Display display = DisplayManager.getDisplay();
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before each dispatch, so one that already holds returns at once
        // without pumping.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            if (!display.readAndDispatch()) {
                display.timerExec(20, () -> { });
                display.sleep();
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Takes the default layout and background that a new book's pages get off them again (the
     * cover keeps its cover picture), for the tests whose jobs start from blank pages.
     */
    public static void blankPages(de.ixvadex.doc.Book book) {
        // The pages list is untyped, so each entry is cast to Page.
        for (Object page : book.getContent().getPages()) {
            ((Page) page).getFrames().clear();
            ((Page) page).getBackgroundItems().clear();
        }
        book.getContent().getCover2().prepare();
    }
}
