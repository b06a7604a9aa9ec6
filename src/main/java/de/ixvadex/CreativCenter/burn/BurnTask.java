/*
 * Burns a directory on a worker thread: run pipes the mkisofs output for the path into the drive's
 * cdrecord write command, stores that pipeline as a script through CdRecorder.writeScript and runs
 * it in the third-party directory. runCommand streams the output, forwards progress percentages
 * and the exit code to the listener, and returns the code. The listener is set by execute, so
 * execute must come before start.
 */
package de.ixvadex.CreativCenter.burn;

import de.ixvadex.ActionCodes;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.ProcessOutputReader;
import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.basic.os.OsShell;
import de.ixvadex.basic.ui.Worker;

final class BurnTask extends Worker {
  private final String path;
  private DiskChecker info;
  private String line;
  private ValueListener listener;
  private Process process;
  private boolean started;
  private CdRecorder owner;


  public BurnTask(CdRecorder owner, String path, DiskChecker info) {
    this.info = null;
    this.started = false;
    this.owner = owner;
    this.path = path;
    this.info = info;
  }

  @Override
  public final void run() {
    // Without drive info an error is reported and nothing runs; otherwise exit code 0 reports
    // ACTION_PERFORMED, and any other code, including -1 when no process started, reports
    // ACTION_ERROR.
    if (!(info == null ? true : (runCommand(CdRecorder.writeScript("./cdrecord/mkisofs -A \"CreativCenter\" -V \"vcpicfab2\" -J -R -v '" + escapeSingleQuotes(path) + "'" + " | " + info.buildCommand(
      false)), CdRecorder.config.get3rdPartyDir()) != 0))) {
      listener.onEvent(ActionCodes.ACTION_PERFORMED);
    } else {
      listener.onEvent(ActionCodes.ACTION_ERROR);
    }
  }

  /**
   * Quotes the given text for use inside single quotes of a shell command.
   */
  private static String escapeSingleQuotes(String text) {
    // Each quote becomes '\'' which ends the quoted text, adds an escaped quote and reopens it,
    // e.g. it's becomes it'\''s.
    return text == null ? null : text.replace("'", "'\\''");
  }

  /**
   * Runs the given command in the given directory and returns the exit code
   * of the process.
   */
  private int runCommand(String command, String dir) {
    if (command == null) {
      DebugLog.log("command null", 7, this);
      return 0;
    }
    DebugLog.log((new StringBuilder("command: ")).append(command).toString(), 7, this);
    try {
      process = OsShell.startProcess(command, dir);
    } catch (Exception ex) {
      DebugLog.log(ex.getLocalizedMessage(), 1, this);
    }
    if (process == null) {
      DebugLog.log((new StringBuilder("failed to run ")).append(command).toString(), 2, de.ixvadex.CreativCenter.burn.CdRecorder.class);
      return -1;
    }
    ProcessOutputReader reader = new ProcessOutputReader(process);
    while ((line = reader.readNext()) != null) {
      // A line counts when its first '%' is three characters after its first '.', e.g. '.' at 11
      // and '%' at 14; slices that are not numbers are dropped.
      try {
        // Progress lines carry the percentage in columns 7 to 10
        if (line.indexOf("%") == line.indexOf(".") + 3)
          listener.onCountChanged(Integer.parseInt(line.substring(7, 10).trim()));
      } catch (NumberFormatException e) {
      }
      System.out.println(line);
    }
    try {
      process.waitFor();
    } catch (InterruptedException ex) {
      DebugLog.log(ex.getLocalizedMessage(), 7, this);
    }
    int result = process.exitValue();
    DebugLog.log((new StringBuilder("Process exited ")).append(result).toString(), 7, this);
    listener.onIndexChanged(result);
    listener.onEvent(ActionCodes.ACTION_PERFORMED);
    return result;
  }

  @Override
  public final void execute(ValueListener listener) {
    this.listener = listener;
  }

}
