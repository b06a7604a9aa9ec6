/*
 * Runs on the display thread: it reads MainController's document state and maximizes the preview
 * only when that state equals 47, otherwise restores it.
 */
package de.ixvadex.CreativCenter.app.ui.main;

final class ShellStateTask implements Runnable
{
  private MainWindow target;
  
  ShellStateTask(MainWindow window) {
    this.target = window;
  }

  public final void run() {
    int state = this.target.eventBus.getDocumentState();

    if (state == 47)
    {
      this.target.setPreviewMaximized(true);
    }
    else
    {
      this.target.setPreviewMaximized(false);
    }
  }
}
