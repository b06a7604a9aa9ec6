/*
 * Lays out the parent of the window's canvas host again; RedEyeWindow.onChanged queues it on the
 * SWT display thread.
 */
package de.ixvadex.CreativCenter.app.redeye;

final class LayoutRunnable implements Runnable
{

	private RedEyeWindow window;

	LayoutRunnable(RedEyeWindow redEyeWindow)
	{
		this.window=redEyeWindow;
	}

	public final void run()
	{
		System.out.println("§§ layout");
		this.window.canvasHost.getParent().layout();
	}

}
