/*
 * Prepares everything the main program needs, in a fixed order, and returns false at the first
 * step that fails so main can stop. It checks the platform, unpacks the doc and ui resources, and
 * reads path settings from the registry. It then sets up the look and feel and the style defaults
 * and loads the properties. Next it checks required user values or asks for them. Last it wires
 * logging, styles and page rendering.
 */
package de.ixvadex.CreativCenter.app;

import de.ixvadex.CreativCenter.AppSetup;
import de.ixvadex.CreativCenter.ArchiveDrivers;
import de.ixvadex.CreativCenter.app.ui.main.ThumbnailRenderer;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.doc.style.DefaultStyles;
import de.ixvadex.doc.style.XmlStyleFactory;
import de.ixvadex.doc.style.page.StyleChoice;
import de.ixvadex.doc.style.page.PageSpread;
import de.ixvadex.doc.page.Page;
import de.ixvadex.style.model.DefaultStyle;
import de.ixvadex.runtime.Archive;
import de.ixvadex.runtime.Environment;
import de.ixvadex.runtime.ResourceContext;

import java.util.Properties;

/**
 * Initialization of program units that has to be done before the application
 * is started.
 */
public class Bootstrap {

    public static boolean initialize(Environment env) {

        if (!OsSupport.isSupportedOs()) {
            System.out.println("rm os f");
            return false;
        }

        ResourceContext context = ResourceContext.getInstance();
        context.setEnvironment(env);

        Archive arch = new Archive(env.getInstallDir(), "custom.dll", ArchiveDrivers.archiveDriver);
        String docPath = "doc";
        if (!arch.unpack(docPath, context)) {
            return false;
        }
        String uiPath = "ui";
        if (!arch.unpack(uiPath, context)) {
            return false;
        }

        // The registry is built from the "ui" properties on the first access of
        // ContextHolder.instance, so here it is read only after both unpack steps have succeeded.
        PathSettings pathSettings = ContextHolder.instance.getCoreComponent();
        PageSpread.sourceDir = pathSettings.getSpreadDir();
        if (!AppSetup.initLookAndFeel()) {
            DebugLog.log("rm awt f", 2, Bootstrap.class);
            return false;
        }

        DefaultStyle.defaultFontDef = pathSettings.getIconsDir();
        DefaultStyle.defaultForeground = pathSettings.getTwipsBorder();
        DefaultStyle.defaultBackground = pathSettings.getInactiveSuffix();

        /* Properties must be loaded */
        if (!AppProperties.loadProperties()) {
            DebugLog.log("rm p f", 2, Bootstrap.class);
            return false;
        }

        // The changes below go to the shared user properties in memory; they reach disk only when
        // AppProperties.validateProperties runs.
        Properties properties = AppProperties.getUserProperties();
        {
            String updateUrl = properties.getProperty("updateURL");
            String checkUrl = properties.getProperty("uploadURLCheck");
            // Both URLs are required; main later copies updateURL and the reseller key into the
            // update request.
            if (updateUrl == null || checkUrl == null) {
                DebugLog.log("urls not set!", 2, CreativCenter.class);
                return false;
            }
        }

        /* On the first run, a launcher batch file is written */
        {
            String prevRun = properties.getProperty("hasRun");
            if (prevRun == null) {
                final String fileLauncher = "c:\\CreativCenter.bat";
                String command = "";
                command += "cd /D " + FileUtils.getCurrentDirectory() + "\r\n";
                command += "start creativcenter.exe %1";
                // hasRun is set only when the batch file was written, so a failed write is tried
                // again on the next start.
                if (FileUtils.writeText(command, fileLauncher)) {
                    properties.setProperty("hasRun", "true");
                }
            }
        }

        {
            String resellerKey = properties.getProperty("resellerKey");
            ResellerKey rkd = new ResellerKey();
            // A missing key also counts as invalid, since isValidKey rejects null; the dialog
            // opens prefilled with the stored value.
            if (!ResellerKey.isValidKey(resellerKey)) {
                String newKey = rkd.askForKey(resellerKey);
                if (!ResellerKey.isValidKey(newKey)) {
                    DebugLog.log("rkey invalid", 3, Bootstrap.class);
                    return false;
                }
                properties.setProperty("resellerKey", newKey);
            }
        }

        {
            /*
             * Fall back to the default book directory if the configured one
             * is not usable.
             */
            String path = AppProperties.getSystemProperties().getProperty(
                    "defaultBookPath");

            // Only a null result triggers the fallback; otherwise the converted path is not
            // written back, and the property keeps its text.
            path = FileUtils.toDirectoryPath(path);
            if (path == null) {
                AppProperties.getSystemProperties().setProperty("defaultBookPath",
                        pathSettings.getMyFilesDir());
                FileUtils.ensureDirectory(pathSettings.getMyFilesDir());
            }
        }

        {
            String logAll = properties.getProperty("logAll");
            // A missing logAll turns file logging off, "true" turns it on, and any other value
            // leaves the flag as it was.
            if (logAll == null) {
                DebugLog.redirectToFile = false;
            } else if ("true".equals(logAll)) {
                DebugLog.redirectToFile = true;
            }
        }
        final String logFile = "log.txt";

        DebugLog.setLogFile(logFile);
        DefaultStyles.setLoader(new XmlStyleFactory());
        // StyleChoice gets the same loader that was just installed in DefaultStyles.
        StyleChoice.archiveDriver = DefaultStyles.getLoader();
        Page.setRenderer(new ThumbnailRenderer());

        String title = "--START--";
        title += DebugLog.formatTimestamp(null);
        DebugLog.log(title, 10, CreativCenter.class);

        return true;
    }
}
