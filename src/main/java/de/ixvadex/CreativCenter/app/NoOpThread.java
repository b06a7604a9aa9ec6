/*
 * A thread whose run body is empty, so starting it does nothing.
 */
package de.ixvadex.CreativCenter.app;

final class NoOpThread extends Thread {
    @Override
    public final void run() {
    }
}
