package de.ixvadex.CreativCenter.app.order.online;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.CreativCenter.app.core.order.OrderFileEntry;
import de.ixvadex.editor.ActionView;
import de.ixvadex.basic.download.Downloader;
import de.ixvadex.doc.order.OrderArchive;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.pagecache.PageStore;
import de.ixvadex.progress.Task;
import de.ixvadex.progress.TaskListener;
import de.ixvadex.ftp.transfer.ConnectionInfo;
import de.ixvadex.ftp.transfer.FtpTransfer;

import java.io.File;
import java.util.Properties;

import org.eclipse.swt.widgets.Shell;

/**
 * Action handler for the start of the ftp transfer.
 */
public final class OnlineOrderUpload extends ActionView implements TaskListener {
  /**
   * The shell from the main frame GUI,
   * so we can bring our progress dialog into the foreground.
   */
  private final Shell shell;
  /**
   * The order file to upload.
   */
  private final OrderFileEntry orderFile;
  /**
   * The store of pending uploads.
   */
  private final PageStore uploader;
  /**
   * Builds the query string for the order check.
   */
  private final OrderExporter orderFileHandler;
  /**
   * The user settings containing the ftp host and the check address.
   */
  private Properties userProperties = AppProperties.getUserProperties();
  /**
   * Additional order properties used for the check query.
   */
  private Properties orderProperties;
  /**
   * The additional information needed to make a connection to the ftp server.
   */
  private final ConnectionInfo ftpSettings;

  /** α Convenient initialization. */
  public OnlineOrderUpload(ManagedContext context, Shell shell,
                           OrderFileEntry orderFile, Properties additionalProperties) {
    super(context);
    this.shell = shell;
    this.orderFile = orderFile;
    // Both services come from the inherited appContext, which must be an AppServices or these
    // casts fail.
    this.uploader = ((AppServices)document).getSettings();
    this.orderFileHandler = ((AppServices)document).getOrderExporter();
    this.orderProperties = additionalProperties;

    ftpSettings = new ConnectionInfo();
    // A missing "ftpHost" user property leaves host null, and execute then reports CONFIG_ERROR.
    ftpSettings.host     = userProperties.getProperty("ftpHost");
    ftpSettings.username = "web2f2";
    ftpSettings.password = OrderArchive.getText(13);
  }

  // =====================================================================
  // ≡ Override ActionView
  // =====================================================================

  @Override
  public final void reset() {
    // nothing to do here
  }

  public final void execute() {
    // The listener is registered before the checks, so it is attached even when execute stops
    // early.
    Task transferData = getResult();
    transferData.addListener(this);
    if(orderFile == null
        || ftpSettings.host == null
        || ftpSettings.username == null
        || ftpSettings.password == null) {
      finishAction(ActionCodes.ACTION_ERROR, OnlineOrderActionFactory.CONFIG_ERROR);
      return;
    }
    // The path is checked on disk before the transfer; a vanished file is dropped from the upload
    // store.
    final File uploadFile = new File(orderFile.getOrderFilePath());
    if(uploadFile.exists()) {
      FtpTransfer.performTransfer(ftpSettings, transferData, orderFile);
    }
    else {
      uploader.removePage(orderFile);
      finishAction(ActionCodes.ACTION_ERROR, OnlineOrderActionFactory.FILE_MISSING_ERROR);
    }
  }

  // =====================================================================
  // ≡ Listen to the Task events
  // =====================================================================

  /** TaskListener implementation. */
  public final void onTaskChanged(Task transferData) {
    // Events from other tasks are ignored; only this action's own task is handled.
    if(transferData != getResult()) {
      return;
    }
    // Progress events are skipped; store handling and the check request happen once, at the end.
    if(!transferData.isUndone()) {
      // only listen to the end of the transfer.
      return;
    }
    if(shell != null) {
      // bring the dialog to front through the shell
      shell.setActive();
    }
    if(transferData.getAction() != ActionCodes.ACTION_PERFORMED) {
      int error = getResult().getState();
      // Errors 13 and 15 keep the entry in the store so the upload can be resumed; 16, 17 and 18
      // drop it, and any other code leaves the store unchanged.
      if(error == 13
          || error == 15) {
        uploader.addPage(orderFile);
      }
      else if(error == 18
          || error == 16
          || error == 17) {
        uploader.removePage(orderFile);
      }
    }
    else {
      // remove the finished upload from the store
      uploader.removePage(orderFile);

      // don't need to await the response
      String checkUrl = userProperties.getProperty("uploadURLCheck");
      // String.valueOf turns a missing check URL into the text "null" instead of throwing.
      StringBuilder query = new StringBuilder(String.valueOf(checkUrl));
      query.append(this.orderFileHandler.buildQueryString(orderFile, orderProperties));
      // The check result is not read; the request only tells the server the upload has finished.
      Downloader.fetchText(query.toString());
    }
  }
}
