/*
 * Each cdrecord operation writes its command into one shared run.sh through writeScript, starts
 * the returned script command in the third-party directory and parses the output line by line.
 * listDrives yields DriveInfo entries for CD devices, probeDrive turns one into a DiskChecker with
 * speed and burn-free support, and startBurn hands that DiskChecker to a BurnTask.
 */
package de.ixvadex.CreativCenter.burn;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.feature.CdrecordFeature;
import de.ixvadex.CreativCenter.app.ui.canvas.DocumentPanel;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.ProcessOutputReader;
import de.ixvadex.basic.os.OsShell;
import de.ixvadex.basic.ui.Worker;
import de.ixvadex.settings.PathSettings;

import java.util.ArrayList;

/**
 * Wrapper for the command line tool cdrecord. Lists the drives,
 * queries their capabilities and burns a directory to CD.
 *
 */
public class CdRecorder {
    /**
     * Supplies the directory passed to the OsShell.startProcess calls here and in BurnTask.
     */
    protected static final PathSettings config = AppComponents.getInstance().getCoreComponent();

  /**
   * Burns the given path in a background task.
   */
  public final void startBurn(String path, DiskChecker info) {
    Worker job = new BurnTask(this, path, info);
    // execute comes before start so the task has its listener, here a DocumentPanel, when run
    // reports to it.
    job.execute(new DocumentPanel("Brennen", "Bitte warten", null));
    job.start();
  }

  /**
   * Writes the command to the cdrecord run script.
   *
   * @return the command that runs the script
   */
  public static String writeScript(String command) {
    System.out.println((new StringBuilder("command: ")).append(command).toString());
    // Every call overwrites the same run.sh, so the returned command runs whatever was written
    // last.
    FileUtils.writeText(command, (new StringBuilder(String.valueOf(CdrecordFeature.cdrecordDir))).append("run.sh").toString());
    return "sh.exe ./cdrecord/run.sh";
  }

  /**
   * Queries the capabilities of the given drive. Returns null if
   * cdrecord could not be run or printed nothing.
   */
  public static DiskChecker probeDrive(DriveInfo drive) {
    try {
      String command = "./cdrecord/cdrecord -prcap -dev=" + drive.getDevice();
      String script = writeScript(command);
      Process process = OsShell.startProcess(script, config.get3rdPartyDir());
      if (process == null) {
        DebugLog.log((new StringBuilder("failed to run ")).append(command).toString(), 2, de.ixvadex.CreativCenter.burn.CdRecorder.class);
        return null;
      }
      ProcessOutputReader reader = new ProcessOutputReader(process);
      boolean isStarted = false;
      String line2;
      DiskChecker diskChecker = new DiskChecker(drive);
      String speedPrefixFound = "Maximum write speed:";
      String bufferPrefixFound = "Buffer size in KB:";
      String burnFreePrefix = "Does support Buffer-Underrun-Free recording";
      String line;
      while ((line = reader.readNext()) != null) {
        System.out.println(line);
        if (!isStarted)
          isStarted = true;
        line2 = line.trim();

        if (line2.startsWith(bufferPrefixFound))
          continue;
        if (line2.startsWith(burnFreePrefix)) {
          diskChecker.enableBurnFree();
          continue;
        }
        if (line2.startsWith(speedPrefixFound)) {
          line2 = line2.substring(speedPrefixFound.length());
          line2 = line2.trim();
          // The text up to the first space is read as kB/s and divided by 176.4 in setSpeed, e.g.
          // 'Maximum write speed: 7056 kB/s' gives speed 40; a non-integer or no following space
          // throws, and the catch returns null.
          diskChecker.setSpeed(Integer.parseInt(line2.substring(0, line2.indexOf(' '))));
        }
      }

      reader.cancel();
      // No output at all gives null rather than a checker left at speed 0.
      return isStarted ? diskChecker : null;
    } catch (Exception e) {
      e.printStackTrace();
      DebugLog.log(e.getLocalizedMessage(), 2, de.ixvadex.CreativCenter.burn.CdRecorder.class);
    }
    return null;
  }

  /**
   * Returns the CD drives found on the bus, an empty list when none match, or null if the script
   * process did not start.
   */
  public static ArrayList listDrives() {
    ArrayList list = new ArrayList();
    try {
      String command = writeScript("./cdrecord/cdrecord --scanbus");
      Process process = OsShell.startProcess(command, config.get3rdPartyDir());
      if (process == null) {
        DebugLog.log((new StringBuilder("failed to run ")).append(command).toString(), 2, de.ixvadex.CreativCenter.burn.CdRecorder.class);
        return null;
      }
      ProcessOutputReader reader = new ProcessOutputReader(process);
      for (String line; (line = reader.readNext()) != null; ) {
        // Device lines hold a triple whose first and last commas are two apart, then quoted
        // fields, e.g. 0,1,0 'ABC' 'XYZ' '1.0' Removable CD-ROM: result[0] spans one before to
        // four after the first comma, the quoted values fill result[1] to result[3], the rest
        // fills result[4].
        if (line.lastIndexOf(",") - line.indexOf(",") == 2 && line.indexOf("'") != -1) {
          String result[] = new String[5];
          result[0] = line.substring(line.indexOf(",") - 1, line.indexOf(",") + 4);
          for (int i = 1; i < result.length - 1; i++) {
            line = line.substring(line.indexOf("'") + 1);
            result[i] = line.substring(0, line.indexOf("'")).trim();
            line = line.substring(line.indexOf("'") + 1);
          }

          result[4] = line.trim();
          // Only devices whose trailing text contains CD are kept, labelled e.g. Removable
          // CD-ROM(XYZ).
          if (result[4].indexOf("CD") >= 0)
            list.add(new DriveInfo(result[0], (new StringBuilder(String.valueOf(result[4]))).append('(').append(result[2]).append(')').toString()));
        }
      }
      try {
        process.waitFor();
        return list;
      } catch (InterruptedException ex) {
        DebugLog.logTimestamped(ex.getLocalizedMessage(), de.ixvadex.CreativCenter.burn.CdRecorder.class);
      }
      return list;
    } catch (Exception e) {
      DebugLog.log(e.getMessage(), 2, de.ixvadex.CreativCenter.burn.CdRecorder.class);
    }
    return list;
  }

}
