package de.ixvadex.CreativCenter.burn;

/**
 * A cdrecord device address and its display label, with write speed and burnfree capability.
 */
public class DriveInfo {
    private int speed;
    private boolean burnFreeSupported;
    private String device;
    private String label;

    /**
     * Instantiates a new drive info.
     */
    public DriveInfo(String device, String label) {
        // Speed stays 0 until setSpeed is called.
        speed = 0;
        burnFreeSupported = false;
        this.device = null;
        this.label = null;
        this.device = device;
        this.label = label;
    }

    /**
     * Returns a visual representation for this drive.
     *
     * @return the label
     */
    public final String getLabel() {
        return label;
    }

    /**
     * Marks the drive as supporting burnfree recording.
     */
    public final void enableBurnFree() {
        burnFreeSupported = true;
    }

    /**
     * @return true, if burnfree recording is supported
     */
    protected final boolean supportsBurnFree() {
        return burnFreeSupported;
    }

    /**
     * @return the device
     */
    public final String getDevice() {
        return device;
    }

    /**
     * @return the speed
     */
    public final int getSpeed() {
        return speed;
    }

    /**
     * @return the burnFreeSupported
     */
    final boolean isBurnFree() {
        return burnFreeSupported;
    }

    /**
     * Sets the speed from a transfer rate in kB/s, 176.4 being single speed.
     *
     * @param speed the new speed
     */
    public final void setSpeed(double speed) {
        // Truncates toward zero, e.g. 7056 kB/s / 176.4 = 40, and 300 kB/s gives 1.
        this.speed = (int) (speed / 176.4);
    }

}
