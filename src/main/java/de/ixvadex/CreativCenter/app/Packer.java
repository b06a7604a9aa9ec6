package de.ixvadex.CreativCenter.app;

import de.ixvadex.CreativCenter.ArchiveDrivers;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.runtime.Archive;
import de.ixvadex.runtime.ResourceContext;

/**
 * Packs the program archive custom.dll from the plain resource files. The static initializer
 * builds the component registry from the resource folders of the working directory.
 */
public class Packer {

    static {
        // Loading this class forces the component registry to be created.
        ContextHolder.instance.getCoreComponent();
    }

    /**
     * Packs the resource folders "doc" and "ui" and the file "custom.xml" of the working
     * directory into custom.dll through the program's archive driver. The archive is written into
     * the directory given as first argument (ending with "/"), else into the working directory;
     * an archive already there is replaced. Throws if an entry cannot be packed.
     */
    public static void main(String[] args) {
        ResourceContext context = ResourceContext.getInstance();
        String target = context.getResourcePath("");
        if (args != null && args.length > 0) {
            target = FileUtils.toDirectoryPath(args[0]);
        }
        FileUtils.ensureDirectory(target);
        FileUtils.deleteFile(target + "custom.dll");
        Archive archive = new Archive(target, "custom.dll", ArchiveDrivers.archiveDriver);
        String[] entries = { "doc", "ui", "custom.xml" };
        for (int i = 0; i < entries.length; i++) {
            if (!archive.pack(entries[i], context)) {
                throw new IllegalStateException("pack failed: " + entries[i]);
            }
        }
        System.out.println("packed " + target + "custom.dll");
    }

}
