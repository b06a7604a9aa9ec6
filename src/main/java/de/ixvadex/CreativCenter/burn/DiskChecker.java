/*
 * Adds cdrecord-based checks to a drive description: hasDisk runs cdrecord -atip through the
 * shared run script and scans the output for no-disk messages, and buildCommand assembles the
 * write command that BurnTask places after a pipe from mkisofs. Speed and burn-free support are
 * filled in beforehand by CdRecorder.probeDrive.
 */
package de.ixvadex.CreativCenter.burn;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.ProcessOutputReader;
import de.ixvadex.basic.os.OsShell;
import de.ixvadex.settings.PathSettings;

public final class DiskChecker extends DriveInfo {
  private static PathSettings config = AppComponents.getInstance().getCoreComponent();


  public DiskChecker(DriveInfo drive) {
    // Copies device and label only; speed starts at 0 and burn-free off until probeDrive sets
    // them.
    super(drive.getDevice(), drive.getLabel());
  }


  /**
   * Checks if the drive contains a cd to burn.
   */
  public final boolean hasDisk() {
    String command = "./cdrecord/cdrecord --dev=" + getDevice() + " -atip";
    String script = CdRecorder.writeScript(command);
    Process process = OsShell.startProcess(script, config.get3rdPartyDir());
    if (process == null) {
      DebugLog.log((new StringBuilder("failed to run ")).append(script).toString(), 2, de.ixvadex.CreativCenter.burn.CdRecorder.class);
      return false;
    }
    String line = null;
    ProcessOutputReader reader = new ProcessOutputReader(process);
    boolean isStarted = false;
    boolean success = true;
    
    while ((line = reader.readNext()) != null) {
      if (!isStarted)
        isStarted = true;
      System.out.println(line);
      line = line.trim();
      
      // Any one of the three markers makes the result false, and no later line sets it back.
      if (line.startsWith("STDERR cdrecord: No disk / Wrong disk")) {
        DebugLog.log("has no disk1 ", 3, de.ixvadex.CreativCenter.burn.DiskChecker.this);
        success = false;
      }
      
      if (line.startsWith("STDERR cdrecord: Input/Output error")) {
        DebugLog.log("has no disk2 ", 3, de.ixvadex.CreativCenter.burn.DiskChecker.this);
        success = false;
      }
      
      if (line.contains("medium not present")) {
        DebugLog.log("has no disk3", 3, de.ixvadex.CreativCenter.burn.DiskChecker.this);
        success = false;
      }
    }

    try {
      process.waitFor();
    } catch (InterruptedException ex) {
      DebugLog.log(ex.getLocalizedMessage(), 7, de.ixvadex.CreativCenter.burn.DiskChecker.this);
    }
    // The exit code is only logged; the result rests on the output lines alone.
    int result = process.exitValue();
    DebugLog.log((new StringBuilder("Process exited ")).append(result).toString(), 7, de.ixvadex.CreativCenter.burn.DiskChecker.this);
    // Without any output the drive counts as having no disk.
    return isStarted ? success
                     : false;
  }

  /**
   * Builds the cdrecord command line that writes the image read from
   * standard input.
   */
  public final String buildCommand(boolean twoTrack) {
    StringBuffer buf = new StringBuffer();
    buf.append("./cdrecord/cdrecord --dev=");
    buf.append(getDevice());
    buf.append(" --speed=");
    buf.append(getSpeed());
    // The burnfree driver option is added only when the probe saw the buffer-underrun-free line.
    if (supportsBurnFree())
      if (isBurnFree())
        buf.append(" --driveropts=burnfree");
      else
        buf.append(" --driveropts=noburnfree");
    buf.append(" --pad --eject");
    // The closing '-' makes cdrecord read the image from standard input, e.g. ./cdrecord/cdrecord
    // --dev=0,1,0 --speed=40 --driveropts=burnfree --pad --eject -.
    buf.append(" -");
    return buf.toString();
  }
}
