/*
 * Runs startup: Bootstrap first, then the update machinery, then the services and the controller
 * that shows the user interface. The update processor gets the environment and a request text
 * built from the stored reseller key and update URL. It also gets an ExitHandler that saves the
 * properties before a restart or exit.
 */
package de.ixvadex.CreativCenter.app;

import de.ixvadex.CreativCenter.app.ui.AppController;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.runtime.AutoUpdateAction;
import de.ixvadex.runtime.Environment;
import de.ixvadex.runtime.UpdateProcessor;

/**
 * Central class of the application. Application startup.
 */
public class CreativCenter {
    /**
     * Starts the application.
     * 
     * @param args
     *            process arguments
     */
    public static void main(String[] args) {

        Environment environment = new Environment();
        // Any failed startup step ends main here, before any update or controller setup.
        if (!Bootstrap.initialize(environment)) {
            System.out.println("wtf");
            return;
        }

        final AutoUpdateAction autoUpdAct = new AutoUpdateAction(environment, 30);

        environment.setAutoUpdate(autoUpdAct);
        
        UpdateProcessor updateProcessor = UpdateProcessor.getInstance();
        updateProcessor.setEnvironment(environment);
        
        /*
         * The update request carries the reseller key and the update URL,
         */
        String resellerKey = AppProperties.getUserProperties().getProperty("resellerKey");
        String updRequest = "";
        // Bootstrap already required a valid resellerKey and an updateURL, so neither value is
        // null here; with key ABC39 and URL u the request is "rk:ABC39\r\nurl:u\r\n".
        updRequest += "rk:" + resellerKey + "\r\n";
        updRequest += "url:" + AppProperties.getUserProperties().getProperty("updateURL")
                + "\r\n";
        /*
         * the environment gets the current version number.
         */

        environment.setCurrentVersion(AppProperties.getUserProperties().getProperty("currentVersion"));
        updateProcessor.setRequest(updRequest);

        /* Update handler for actions like restart or shutdown */
        updateProcessor.setExitListener(new ExitHandler());

        /* Optional start argument, passed on to the controller */
        String updateCommand = null;
        if (args != null && args.length > 0) {
            // Only the first argument is kept; it is handed to the controller's start.
            updateCommand = args[0];
        }

        {
            // The thread's run body is empty, so join returns as soon as that body finishes; an
            // interrupt only prints its stack trace, and startup goes on.
            NoOpThread noop = new NoOpThread();
            noop.start();
            try {
                noop.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        AppServices services = MainApplication.notifyItems();
        services.applyProperties(AppProperties.getSystemProperties());

        ContextFactory factory = new ContextFactory();
        ErrorHandler errorHandler = new ErrorHandler(services);
        // The error listener is in place before the controller starts, so errors logged from then
        // on reach the error dialog.
        DebugLog.setErrorListener(errorHandler);
        AppController appController = AppController.getInstance();
        appController.setEnvironment(factory);
        appController.initialize(services);

        appController.start(updateCommand);
    }

}
